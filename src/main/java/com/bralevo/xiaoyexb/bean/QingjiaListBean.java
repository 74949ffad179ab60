/*
 * Holds a leave list under xyActivityList. Each item carries an int id, type and status plus
 * creation time, student name, reason and start text. The item type is also the parent of
 * LaoshiQingjiaListBean's item, so fields added here appear in both lists.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class QingjiaListBean {

    /**
     * xyActivityList : [{"id":9,"type":1,"status":1,"createTime":"2024-03-05 10:20:00","stuName":"张三","reason":"感冒","startTime":"2024-03-06,2024-03-07"}]
     */

    private List<XyActivityListBean> xyActivityList;

    public List<XyActivityListBean> getXyActivityList() {
        return xyActivityList;
    }

    public void setXyActivityList(List<XyActivityListBean> xyActivityList) {
        this.xyActivityList = xyActivityList;
    }

    /**
     * type 1家长 2老师；status 1请假中 2已结束 3已撤销
     */
    public static class XyActivityListBean {

        private int id;
        /**
         * type and status are ints that read 0 when their keys are missing, a value outside the
         * codes listed above.
         */
        private int type;
        private int status;
        private String createTime;
        private String stuName;
        private String reason;
        /**
         * The sample holds several dates joined by commas, so split(",") yields one string per
         * listed date, and a single date yields a one-element array.
         */
        private String startTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
