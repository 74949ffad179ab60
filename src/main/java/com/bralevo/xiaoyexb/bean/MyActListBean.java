/*
 * Holds a list of activities under the xyActivityList key, each with title, link, time range,
 * state, counts and fee. The item type implements Serializable. MyCreateActListBean reuses it
 * through a subclass and MyFjActListBean uses it directly, so changing its fields changes all
 * three replies.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class MyActListBean {

    /**
     * xyActivityList : [{"id":15,"activityTitle":"…","url":"http://…","startTime":"2024-03-05 08:00:00","endTime":"2024-03-05 18:00:00","state":1,"number":50,"receivdCount":12,"fee":0}]
     */

    private List<XyActivityListBean> xyActivityList;

    public List<XyActivityListBean> getXyActivityList() {
        return xyActivityList;
    }

    public void setXyActivityList(List<XyActivityListBean> xyActivityList) {
        this.xyActivityList = xyActivityList;
    }

    /**
     * state 0待支付 1未开始 2进行中 3已结束
     */
    public static class XyActivityListBean implements Serializable {

        private int id;
        private String activityTitle;
        private String url;
        /**
         * Start and end times stay as text in the sample's year-month-day hour:minute:second form,
         * so ordering or comparing them needs parsing first.
         */
        private String startTime;
        private String endTime;
        /**
         * Not in the sample reply, so it stays null unless sent.
         */
        private String uname;
        private int state;
        /**
         * number and receivdCount are ints that read 0 when absent; the sample has 50 and 12.
         */
        private int number;
        private int receivdCount;
        /**
         * BigDecimal keeps the fee as an exact decimal. Test for zero with
         * compareTo(BigDecimal.ZERO) == 0, because equals also compares scale and treats 0 and
         * 0.00 as different. The field is null when the key is missing.
         */
        private BigDecimal fee;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getReceivdCount() {
            return receivdCount;
        }

        public void setReceivdCount(int receivdCount) {
            this.receivdCount = receivdCount;
        }

        public BigDecimal getFee() {
            return fee;
        }

        public void setFee(BigDecimal fee) {
            this.fee = fee;
        }
    }
}
