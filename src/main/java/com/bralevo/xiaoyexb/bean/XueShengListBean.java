/*
 * Holds one page of a student list: a total count plus the entries, each entry a flat record with
 * getters and setters. The per-entry choose flag is not among the fields in the sample payload and
 * defaults to false.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;
import java.util.List;

public class XueShengListBean {

    /**
     * total : 45
     * xyStudentList : [{"id":7,"gid":3,"sex":1,"name":"张三","stuNo":"20240107","chNumber":"CH0007"}]
     */

    private int total;
    /**
     * May be null if never set; total is a separate int and is not derived from the list size, so
     * the two can differ, e.g. total 45 with a page of 10 entries.
     */
    private List<XyStudentListBean> xyStudentList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<XyStudentListBean> getXyStudentList() {
        return xyStudentList;
    }

    public void setXyStudentList(List<XyStudentListBean> xyStudentList) {
        this.xyStudentList = xyStudentList;
    }

    /**
     * Serializable so an entry can be passed where serialization is required; every field is an
     * int, String or boolean, which serialize as they are.
     */
    public static class XyStudentListBean implements Serializable {

        private int id;
        private int gid;
        private int sex;
        private String name;
        private String stuNo;
        private String chNumber;
        /**
         * Defaults to false and is read through isChoose rather than getChoose.
         */
        private boolean choose;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }

        public String getChNumber() {
            return chNumber;
        }

        public void setChNumber(String chNumber) {
            this.chNumber = chNumber;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
