package com.bralevo.xiaoyexb.bean;

import java.math.BigDecimal;
import java.util.List;

public class JiaZhangHomeBean {

    /**
     * startTime : 2024-03-01
     * endTime : 2024-03-31
     * gradesList : [{"matchTime":"2024-03-05","score":95}]
     */

    private String startTime;
    private String endTime;
    private List<GradesListBean> gradesList;
    private AttendanceBean attendance;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<GradesListBean> getGradesList() {
        return gradesList;
    }

    public void setGradesList(List<GradesListBean> gradesList) {
        this.gradesList = gradesList;
    }

    public AttendanceBean getAttendance() {
        return attendance;
    }

    public void setAttendance(AttendanceBean attendance) {
        this.attendance = attendance;
    }

    public static class GradesListBean {

        private String matchTime;
        private float score;

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }

    /**
     * 同 OneChengjiBean.AttendanceBean
     */
    public static class AttendanceBean {

        private int type;
        private BigDecimal times;
        private BigDecimal score;
        private int ranking;
        private int gRanking;
        private int isEffective;
        private String effReason;
        private String upJson;
        private String reason;
        private String levTime;
        private int levType;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public BigDecimal getTimes() {
            return times;
        }

        public void setTimes(BigDecimal times) {
            this.times = times;
        }

        public BigDecimal getScore() {
            return score;
        }

        public void setScore(BigDecimal score) {
            this.score = score;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getgRanking() {
            return gRanking;
        }

        public void setgRanking(int gRanking) {
            this.gRanking = gRanking;
        }

        public int getIsEffective() {
            return isEffective;
        }

        public void setIsEffective(int isEffective) {
            this.isEffective = isEffective;
        }

        public String getEffReason() {
            return effReason;
        }

        public void setEffReason(String effReason) {
            this.effReason = effReason;
        }

        public String getUpJson() {
            return upJson;
        }

        public void setUpJson(String upJson) {
            this.upJson = upJson;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getLevTime() {
            return levTime;
        }

        public void setLevTime(String levTime) {
            this.levTime = levTime;
        }

        public int getLevType() {
            return levType;
        }

        public void setLevType(int levType) {
            this.levType = levType;
        }
    }
}
