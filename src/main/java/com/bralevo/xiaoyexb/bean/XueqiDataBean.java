/*
 * Holds a list of semesters, each with a numeric id, a display name and start and end dates.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class XueqiDataBean {

    /**
     * xySemesters : [{"id":5,"termName":"2023-2024学年第二学期","startTime":"2024-02-26","endTime":"2024-07-05"}]
     */

    private List<XySemestersBean> xySemesters;

    public List<XySemestersBean> getXySemesters() {
        return xySemesters;
    }

    public void setXySemesters(List<XySemestersBean> xySemesters) {
        this.xySemesters = xySemesters;
    }

    public static class XySemestersBean {

        /**
         * A long, unlike the int ids in the other beans here.
         */
        private long id;
        private String termName;
        /**
         * Start and end are kept as raw strings such as "2024-02-26"; nothing here parses or
         * orders them, so any date comparison is left to callers.
         */
        private String startTime;
        private String endTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTermName() {
            return termName;
        }

        public void setTermName(String termName) {
            this.termName = termName;
        }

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
    }
}
