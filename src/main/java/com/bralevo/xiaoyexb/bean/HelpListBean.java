/*
 * Models a help-list reply in which each entry holds an id, a title and content text. helpList has
 * no default value, so it stays null until parsing or setHelpList fills it. Check it before
 * iterating.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class HelpListBean {

    /**
     * helpList : [{"id":1,"title":"如何绑定学生？","content":"…"}]
     */

    private List<HelpCenterListBean> helpList;

    public List<HelpCenterListBean> getHelpList() {
        return helpList;
    }

    public void setHelpList(List<HelpCenterListBean> helpList) {
        this.helpList = helpList;
    }

    public static class HelpCenterListBean {

        private int id;
        private String title;
        private String content;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
