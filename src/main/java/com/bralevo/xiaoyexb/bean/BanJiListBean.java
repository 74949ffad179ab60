/*
 * Models a class-list reply in which each entry names a class along with its grade and school
 * names. The choose flag is not part of the sample reply. It defaults to false after parsing and
 * marks an item on the same objects the list displays.
 */
package com.bralevo.xiaoyexb.bean;

import java.util.List;

public class BanJiListBean {

    /**
     * xyClassinfos : [{"cid":12,"gid":3,"cname":"2班","gname":"三年级","sname":"实验小学"}]
     */

    private List<XyClassinfosBean> xyClassinfos;

    public List<XyClassinfosBean> getXyClassinfos() {
        return xyClassinfos;
    }

    public void setXyClassinfos(List<XyClassinfosBean> xyClassinfos) {
        this.xyClassinfos = xyClassinfos;
    }

    public static class XyClassinfosBean {

        /**
         * In the sample, cid 12 goes with cname "2班" and gid 3 with gname "三年级".
         */
        private int cid;
        private int gid;
        private String cname;
        private String gname;
        private String sname;
        /**
         * Toggling this changes only this object, never the server's data.
         */
        private boolean choose;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getGname() {
            return gname;
        }

        public void setGname(String gname) {
            this.gname = gname;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
