/*
 * Models a list reply. Each item holds a title, text, images, a creation time and an optional
 * reply with its own time, and readStatus shows whether that reply exists. Only the item class is
 * Serializable, so a single item can be passed on its own while the list wrapper cannot.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;
import java.util.List;

public class FkListBean {

    /**
     * list : [{"id":3,"title":"…","memo":"…","imgUrl":"","createDate":"2024-03-05 10:20:00","readStatus":1}]
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * readStatus 1未回复 2已回复；imgUrl 逗号分隔
     */
    public static class ListBean implements Serializable {

        private int id;
        private String title;
        private String memo;
        /**
         * Images come as one comma-separated string. Java's "".split(",") returns one empty
         * element, not zero, so filter out empty entries after splitting.
         */
        private String imgUrl;
        private String createDate;
        private String feedback;
        /**
         * feedback and backDate are absent from the sample item and stay null there, so check for
         * null before showing them.
         */
        private String backDate;
        /**
         * Defaults to 0 when missing, which matches neither 1 nor 2.
         */
        private int readStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getBackDate() {
            return backDate;
        }

        public void setBackDate(String backDate) {
            this.backDate = backDate;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }
    }
}
