/*
 * Holds the notice list under the messageList key. Each item carries an int id, a title, a body
 * and a creation time, all stored and returned by plain accessors with no checks.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class NoticeBean {

    /**
     * messageList : [{"id":1,"noticeTitle":"…","noticeContent":"…","createTime":"2024-03-05 10:20:00"}]
     */

    private List<MessageListBean> messageList;

    /**
     * The field has no initializer, so this returns null until setMessageList is called; guard
     * before iterating.
     */
    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<MessageListBean> messageList) {
        this.messageList = messageList;
    }

    public static class MessageListBean {

        private int id;
        private String noticeTitle;
        private String noticeContent;
        /**
         * Kept as text in the sample's date-and-time form. Sorting by it as a String only orders
         * correctly while every value uses that same fixed-width form.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
