/*
 * Holds a list of entries under the list key. Each item has an id, a role type, names for school,
 * grade and class, and two fields the sample does not carry. The accessors only store and return
 * values.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class SchoolInfoBean {

    /**
     * list : [{"id":7,"type":1,"name":"张三","sname":"实验小学","gname":"三年级","cname":"2班"}]
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * type 1家长 2老师 3校管；bdState、choose 由客户端设置
     */
    public static class ListBean {

        private int id;
        private int type;
        /**
         * bdState and choose are absent from the sample, so after parsing they hold 0 and false
         * until code sets them.
         */
        private int bdState;
        /**
         * A primitive boolean, so its getter is named isChoose rather than getChoose. Setting it
         * on one item leaves every other item unchanged, so a single-choice list must clear the
         * rest itself.
         */
        private boolean choose;
        private String name;
        private String sname;
        private String gname;
        private String cname;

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

        public int getBdState() {
            return bdState;
        }

        public void setBdState(int bdState) {
            this.bdState = bdState;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }
    }
}
