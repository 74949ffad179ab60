/*
 * Models per-account home data: a date range, a list of scores with their match times, and an
 * attendance block. AttendanceBean reuses OneChengjiBean.AttendanceBean and only adds getgRanking,
 * which returns getGranking(). Callers that use either method name therefore read the same grade
 * ranking.
 */
package com.bralevo.xiaoyexb.bean;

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
    /**
     * Attendance is absent from the sample and stays null there, so check it before use.
     */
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
        /**
         * A float here, so the sample 95 becomes 95.0f, while HomeSchoolInfoBean keeps score as a
         * String.
         */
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
     * 同 OneChengjiBean.AttendanceBean，只是年级排名的取值方法名不同
     */
    public static class AttendanceBean extends OneChengjiBean.AttendanceBean {

        /**
         * This adds no field; it only delegates, so the value is whatever the parent class holds.
         */
        public int getgRanking() {
            return getGranking();
        }
    }
}
