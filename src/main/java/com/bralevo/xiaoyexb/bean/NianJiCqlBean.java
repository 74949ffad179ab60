/*
 * Holds a date range as two strings and a list of per-class entries, each with cid, class name
 * cname, and float avaRate and avaPm values. No sorting, ranking or computing happens here.
 * Entries keep the order in which the list was given, and the list is stored and returned by
 * reference.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class NianJiCqlBean {

    /**
     * endTime : 2019-10-23
     * startTime : 2017-01-01
     * avaList : [{"cid":1401,"avaRate":98,"avaPm":280,"cname":"高一一"},{"cid":1402,"avaRate":98,"avaPm":280,"cname":"高一二"},{"cid":1403,"avaRate":98,"avaPm":280,"cname":"高一三"},{"cid":1404,"avaRate":98,"avaPm":280,"cname":"高一四"},{"cid":1405,"avaRate":98,"avaPm":280,"cname":"高一五"},{"cid":1406,"avaRate":98,"avaPm":280,"cname":"高一六"}]
     */

    private String endTime;
    private String startTime;
    /**
     * getAvaList() returns null until setAvaList is called; no empty-list default is created.
     */
    private List<AvaListBean> avaList;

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

    public List<AvaListBean> getAvaList() {
        return avaList;
    }

    public void setAvaList(List<AvaListBean> avaList) {
        this.avaList = avaList;
    }

    /**
     * Both numeric values are primitive floats, so an entry never holds a null rate and an unset
     * one reads 0.0; cname and the outer strings are the only values that can be null.
     */
    public static class AvaListBean {
        /**
         * cid : 1401
         * avaRate : 98
         * avaPm : 280
         * cname : 高一一
         */

        private int cid;
        private float avaRate;
        private float avaPm;
        private String cname;

        public float getAvaPm() {
            return avaPm;
        }

        public void setAvaPm(float avaPm) {
            this.avaPm = avaPm;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public float getAvaRate() {
            return avaRate;
        }

        public void setAvaRate(float avaRate) {
            this.avaRate = avaRate;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

    }
}
