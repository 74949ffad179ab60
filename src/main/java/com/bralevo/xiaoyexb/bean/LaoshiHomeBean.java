/*
 * Wraps a single map object holding one set of figures for a class id (cid): counts as ints, and
 * averages, rates and pm values as BigDecimal. The outer object only holds a reference to MapBean.
 * Every figure is read through getMap(), which is null until setMap is called, so chained reads
 * such as getMap().getAvaRate() need the map set first. No values are derived here.
 */
package com.bralevo.xiaoyexb.bean;

import java.math.BigDecimal;

public class LaoshiHomeBean {

    /**
     * map : {"cid":27043,"absRate":2.45,"leaveCount":0,"avgCount":13.06,"avaCount":128,"avaRate":52.24,"avaPm":49.92,"absCount":5}
     */

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * Each BigDecimal field starts at BigDecimal.ZERO and each int at 0, so a field that is never
     * set reads as zero rather than null; passing null to a setter still replaces the zero.
     */
    public static class MapBean {
        /**
         * cid : 27043
         * absRate : 2.45
         * leaveCount : 0
         * avgCount : 13.06
         * avaCount : 128
         * avaRate : 52.24
         * avaPm : 49.92
         * absCount : 5
         */

        private int cid;
        private BigDecimal absRate=BigDecimal.ZERO;
        private int leaveCount;
        private BigDecimal avgCount=BigDecimal.ZERO;
        private int avaCount;
        private BigDecimal avaRate=BigDecimal.ZERO;
        private BigDecimal avaPm=BigDecimal.ZERO;
        private int absCount;
        /**
         * avgPm has no key in the sample above, so when the source leaves it out the getter
         * returns the zero default.
         */
        private BigDecimal avgPm=BigDecimal.ZERO;

        public BigDecimal getAbsRate() {
            return absRate;
        }

        public void setAbsRate(BigDecimal absRate) {
            this.absRate = absRate;
        }

        public BigDecimal getAvgPm() {
            return avgPm;
        }

        public void setAvgPm(BigDecimal avgPm) {
            this.avgPm = avgPm;
        }

        public int getLeaveCount() {
            return leaveCount;
        }

        public void setLeaveCount(int leaveCount) {
            this.leaveCount = leaveCount;
        }

        public BigDecimal getAvgCount() {
            return avgCount;
        }

        public void setAvgCount(BigDecimal avgCount) {
            this.avgCount = avgCount;
        }

        public BigDecimal getAvaPm() {
            return avaPm;
        }

        public void setAvaPm(BigDecimal avaPm) {
            this.avaPm = avaPm;
        }

        public int getAvaCount() {
            return avaCount;
        }

        public void setAvaCount(int avaCount) {
            this.avaCount = avaCount;
        }

        public BigDecimal getAvaRate() {
            return avaRate;
        }

        public void setAvaRate(BigDecimal avaRate) {
            this.avaRate = avaRate;
        }

        public int getAbsCount() {
            return absCount;
        }

        public void setAbsCount(int absCount) {
            this.absCount = absCount;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }
    }
}
