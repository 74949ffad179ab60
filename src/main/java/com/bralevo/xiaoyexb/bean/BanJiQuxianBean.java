/*
 * Holds totals for a date range plus two per-day series: avgList pairs each matchTime with an
 * avgCount, and avaList pairs each matchTime with an avaRate, as in the sample above. The range
 * totals are BigDecimal while the per-day values are primitive floats. Dates stay strings such as
 * "2017-10-23" and are not parsed or checked here. Nothing is derived; values only pass through
 * setters and getters, and every reference field is null until set.
 */
package com.bralevo.xiaoyexb.bean;

import java.math.BigDecimal;
import java.util.List;

public class BanJiQuxianBean {

    /**
     * avgCount : 75
     * avaCount : 85
     * startTime : 2017-01-01
     * endTime : 2017-12-31
     * avgList : [{"matchTime":"2017-10-23","avgCount":75},{"matchTime":"2017-10-24","avgCount":76},{"matchTime":"2017-10-25","avgCount":77},{"matchTime":"2017-10-26","avgCount":78},{"matchTime":"2017-10-27","avgCount":79},{"matchTime":"2017-10-28","avgCount":70}]
     * avaList : [{"matchTime":"2017-10-23","avaRate":85},{"matchTime":"2017-10-24","avaRate":86},{"matchTime":"2017-10-25","avaRate":87},{"matchTime":"2017-10-26","avaRate":88},{"matchTime":"2017-10-27","avaRate":89},{"matchTime":"2017-10-28","avaRate":90}]
     */

    private BigDecimal avgCount;
    private BigDecimal avaCount;
    private String startTime;
    private String endTime;
    /**
     * Both lists are stored and returned by reference, with no copy and no empty default, so
     * getAvgList() is null until setAvgList runs.
     */
    private List<AvgListBean> avgList;
    /**
     * Nothing links avaList to avgList; the sample gives both the same six dates, but the two
     * lists may differ in length or order.
     */
    private List<AvaListBean> avaList;

    public BigDecimal getAvgCount() {
        return avgCount;
    }

    public void setAvgCount(BigDecimal avgCount) {
        this.avgCount = avgCount;
    }

    public BigDecimal getAvaCount() {
        return avaCount;
    }

    public void setAvaCount(BigDecimal avaCount) {
        this.avaCount = avaCount;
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

    public List<AvgListBean> getAvgList() {
        return avgList;
    }

    public void setAvgList(List<AvgListBean> avgList) {
        this.avgList = avgList;
    }

    public List<AvaListBean> getAvaList() {
        return avaList;
    }

    public void setAvaList(List<AvaListBean> avaList) {
        this.avaList = avaList;
    }

    /**
     * One point of the average series; avgCount is a primitive float, so an unset value reads 0.0
     * rather than null as the outer BigDecimal avgCount would.
     */
    public static class AvgListBean {
        /**
         * matchTime : 2017-10-23
         * avgCount : 75
         */

        private String matchTime;
        private float avgCount;

        public float getAvgCount() {
            return avgCount;
        }

        public void setAvgCount(float avgCount) {
            this.avgCount = avgCount;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }
    }

    /**
     * One point of the rate series; an unset avaRate likewise reads 0.0.
     */
    public static class AvaListBean {
        /**
         * matchTime : 2017-10-23
         * avaRate : 85
         */

        private String matchTime;
        private float avaRate;

        public float getAvaRate() {
            return avaRate;
        }

        public void setAvaRate(float avaRate) {
            this.avaRate = avaRate;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

    }
}
