/*
 * Models the home-page reply that tells which role the account is bound as and which school
 * details to show. type selects the role, with 0 meaning unbound. accountInfo carries the school,
 * student, class, latest score and accumulated time. score stays a String so it is displayed as
 * sent, and times is a count of seconds held in a long.
 */
package com.bralevo.xiaoyexb.bean;

public class HomeSchoolInfoBean {

    /**
     * type : 1 (1家长 2老师 3校管 0未绑定)
     * accountInfo : {"sid":"3","sname":"实验小学","schoolImg":"","schoolNotice":"…","stuName":"张三","gname":"三年级","cname":"2班","uploadTime":"2024-03-05 10:20:00","score":"95","times":128}
     */

    private int type;
    /**
     * This stays null when the reply has no accountInfo, so read type first and null-check before
     * using it.
     */
    private AccountInfoBean accountInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AccountInfoBean getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfoBean accountInfo) {
        this.accountInfo = accountInfo;
    }

    /**
     * score 直接显示（String）；times 为秒
     */
    public static class AccountInfoBean {

        /**
         * Unlike the int ids in the other replies, sid is a String, so compare it with equals.
         */
        private String sid;
        private String sname;
        private String schoolImg;
        private String schoolNotice;
        private String stuName;
        private String gname;
        private String cname;
        private String uploadTime;
        /**
         * This is a String, so it is shown as sent. JiaZhangHomeBean's GradesListBean holds score
         * as a float instead, so arithmetic here needs Float.parseFloat first.
         */
        private String score;
        /**
         * This counts seconds: the sample 128 is 128 / 60 = 2 minutes and 128 % 60 = 8 seconds.
         */
        private long times;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getSchoolImg() {
            return schoolImg;
        }

        public void setSchoolImg(String schoolImg) {
            this.schoolImg = schoolImg;
        }

        public String getSchoolNotice() {
            return schoolNotice;
        }

        public void setSchoolNotice(String schoolNotice) {
            this.schoolNotice = schoolNotice;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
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

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public long getTimes() {
            return times;
        }

        public void setTimes(long times) {
            this.times = times;
        }
    }
}
