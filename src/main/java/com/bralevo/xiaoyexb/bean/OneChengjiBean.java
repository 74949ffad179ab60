/*
 * Holds one student's attendance result as a single detailed record plus a list of type-and-time
 * entries. The detailed record carries type, time, score, two ranks, a validity flag with reason,
 * a raw JSON string and leave details. The list items carry only a type and a match time, and the
 * accessors only store and return values.
 */
package com.bralevo.xiaoyexb.bean;

import java.math.BigDecimal;
import java.util.List;

public class OneChengjiBean {

    /**
     * attendance : {"type":1,"times":128.5,"score":95,"ranking":3,"gRanking":10,"isEffective":1,"upJson":"{…}"}
     * attendances : [{"type":1,"matchTime":"2024-03-05 00:00:00"}]
     */

    private AttendanceBean attendance;
    /**
     * Like attendance, this has no initializer and stays null unless the reply sets it, so guard
     * before reading or iterating.
     */
    private List<AttendancesBean> attendances;

    public AttendanceBean getAttendance() {
        return attendance;
    }

    public void setAttendance(AttendanceBean attendance) {
        this.attendance = attendance;
    }

    public List<AttendancesBean> getAttendances() {
        return attendances;
    }

    public void setAttendances(List<AttendancesBean> attendances) {
        this.attendances = attendances;
    }

    /**
     * type 1出勤 2请假 3缺勤 4未排班 5暂停中；times 为秒；levType 1家长 2老师
     */
    public static class AttendanceBean {

        private int type;
        private BigDecimal times;
        private BigDecimal score;
        private int ranking;
        /**
         * Keep the field spelled gRanking to match the sample key. Its accessors are getGranking
         * and setGranking, so a mapper working from accessor names sees a property named granking
         * instead.
         */
        private int gRanking;
        private int isEffective;
        private String effReason;
        /**
         * Holds JSON as a plain String, as the quoted object in the sample shows, so its contents
         * need a second parse before any field inside can be read.
         */
        private String upJson;
        /**
         * reason, levTime and levType are not in the sample, so they stay null or 0 unless the
         * reply includes them.
         */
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

        public int getGranking() {
            return gRanking;
        }

        public void setGranking(int gRanking) {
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

    public static class AttendancesBean {

        private int type;
        /**
         * Kept as text in the sample's date-and-time form, so turning it into a point in time
         * needs parsing.
         */
        private String matchTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }
    }
}
