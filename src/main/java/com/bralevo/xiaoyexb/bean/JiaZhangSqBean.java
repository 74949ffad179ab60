/*
 * Holds a reply that pairs an access token with one student's record, in the shape of the sample
 * JSON in the class comment. Each field is set and read through plain accessors with no logic or
 * checks. The outer object is not Serializable while the nested record is, so the record alone can
 * be passed through Java serialization.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;

public class JiaZhangSqBean {

    /**
     * accessToken : 5b1e…
     * xyParent : {"id":7,"gid":3,"cid":12,"sex":1,"stuName":"张三","stuNo":"20240107","chNumber":"CH0007","gname":"三年级","cname":"2班"}
     */

    private String accessToken;
    /**
     * Stays null when the reply has no xyParent object, so callers must check it before reading
     * any student field.
     */
    private XyParentBean xyParent;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public XyParentBean getXyParent() {
        return xyParent;
    }

    public void setXyParent(XyParentBean xyParent) {
        this.xyParent = xyParent;
    }

    /**
     * id 为学生 id；sex 1男 2女
     */
    public static class XyParentBean implements Serializable {

        /**
         * Primitive int fields read 0 when their key is missing, so a 0 in id, gid, cid or sex
         * cannot be told apart from an absent value.
         */
        private int id;
        private int gid;
        private int cid;
        private int sex;
        private String stuName;
        private String stuNo;
        private String chNumber;
        /**
         * Not present in the sample reply, so it stays null unless the server sends it.
         */
        private String sname;
        private String gname;
        private String cname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }

        public String getChNumber() {
            return chNumber;
        }

        public void setChNumber(String chNumber) {
            this.chNumber = chNumber;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }
    }
}
