/*
 * Holds a reply that pairs an access token with one school manager's record, shaped like the
 * sample JSON in the class comment. The accessors carry no logic. Only the nested record
 * implements Serializable, so it can travel through Java serialization on its own.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;

public class ManageSqBean {

    /**
     * accessToken : 5b1e…
     * xySchoolManage : {"id":2,"accId":"15","gid":"3","sname":"实验小学","gradeName":"三年","nickName":"王主任","email":"","isBindEmail":0}
     */

    private String accessToken;
    /**
     * Null when the reply has no xySchoolManage object, so check it before use.
     */
    private XySchoolManageBean xySchoolManage;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public XySchoolManageBean getXySchoolManage() {
        return xySchoolManage;
    }

    public void setXySchoolManage(XySchoolManageBean xySchoolManage) {
        this.xySchoolManage = xySchoolManage;
    }

    /**
     * gid 为 String：切换年级时由 Intent 字符串写回
     */
    public static class XySchoolManageBean implements Serializable {

        private int id;
        private String accId;
        /**
         * A String, unlike the int gid in the other beans. For example, the quoted "3" must go
         * through Integer.parseInt to equal a grade id of 3, and a non-numeric value throws
         * NumberFormatException.
         */
        private String gid;
        private String sname;
        /**
         * Read from the gradeName key, not gname as in the other beans, so a mapper must use this
         * exact name.
         */
        private String gradeName;
        private String nickName;
        private String email;
        private int isBindEmail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccId() {
            return accId;
        }

        public void setAccId(String accId) {
            this.accId = accId;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getIsBindEmail() {
            return isBindEmail;
        }

        public void setIsBindEmail(int isBindEmail) {
            this.isBindEmail = isBindEmail;
        }
    }
}
