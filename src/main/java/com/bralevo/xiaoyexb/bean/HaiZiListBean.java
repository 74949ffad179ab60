/*
 * Models a list reply whose items describe a person with school, grade and class names. Each item
 * carries two ids, the int id and the String accbId, so code acting on an entry must pick the one
 * the target call expects. Both name and stuName exist, but the sample fills only stuName, so name
 * is null there.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class HaiZiListBean {

    /**
     * list : [{"id":7,"accbId":"21","stuName":"张三","sname":"实验小学","gname":"三年级","cname":"2班","sex":1}]
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * id 为学生/老师/校管 id，accbId 为绑定记录 id
     */
    public static class ListBean {

        private int id;
        /**
         * This is a String while id is an int, so compare it with equals.
         */
        private String accbId;
        /**
         * Not part of the sample reply. It defaults to false and changes only this local object.
         */
        private boolean choose;
        private String name;
        private String stuName;
        private String sname;
        private String gname;
        private String cname;
        /**
         * Defaults to 0 when the reply omits it.
         */
        private int sex;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccbId() {
            return accbId;
        }

        public void setAccbId(String accbId) {
            this.accbId = accbId;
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

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }
    }
}
