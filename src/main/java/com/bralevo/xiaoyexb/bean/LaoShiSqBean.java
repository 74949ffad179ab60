/*
 * Holds a reply that pairs an access token with one teacher's record, following the sample JSON in
 * the class comment. The accessors only store and return values. Only the nested teacher record
 * implements Serializable, so it, not the wrapper, can be sent through Java serialization.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;

public class LaoShiSqBean {

    /**
     * accessToken : 5b1e…
     * xyTeacher : {"id":4,"accId":"12","cid":12,"gid":3,"name":"李老师","gname":"三年级","cname":"2班","email":"","isBindEmail":0}
     */

    private String accessToken;
    /**
     * Null when the reply carries no xyTeacher object, so check it before reading any teacher
     * field.
     */
    private XyTeacherBean xyTeacher;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public XyTeacherBean getXyTeacher() {
        return xyTeacher;
    }

    public void setXyTeacher(XyTeacherBean xyTeacher) {
        this.xyTeacher = xyTeacher;
    }

    /**
     * isBindEmail 0未绑定 1已绑定
     */
    public static class XyTeacherBean implements Serializable {

        private int id;
        /**
         * Kept as a String while id is an int, matching the quoted value in the sample. Comparing
         * it with numeric ids needs an explicit parse.
         */
        private String accId;
        private int cid;
        private int gid;
        private String name;
        private String gname;
        private String cname;
        /**
         * May arrive as an empty string, as in the sample, so a non-null email does not by itself
         * mean one is set. The isBindEmail flag carries that state.
         */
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

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
