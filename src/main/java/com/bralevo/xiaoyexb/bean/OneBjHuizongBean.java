/*
 * Wraps one map object with summary figures for a class id (cid): int counts and schoolRank, plus
 * BigDecimal averages, rates and pm values. Its MapBean has the same fields as
 * LaoshiHomeBean.MapBean plus schoolRank, but the two are distinct types. Nothing is computed.
 * getMap() is null until setMap runs, so reads through it need the map set first.
 */
package com.bralevo.xiaoyexb.bean;

import java.math.BigDecimal;

public class OneBjHuizongBean {

    /**
     * map : {"absCount":2,"leaveCount":0,"absRate":0.01,"avgCount":214.32,"schoolRank":1,"avaCount":1115,"avaRate":53.76,"avaPm":46.24,"cid":1401,"avgPm":185.76}
     */

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * BigDecimal fields start at BigDecimal.ZERO and ints at 0, so a figure the source omits reads
     * as zero rather than null. A small value such as the sample's absRate 0.01 is held exactly as
     * a decimal.
     */
    public static class MapBean {
        /**
         * absCount : 2
         * leaveCount : 0
         * absRate : 0.01
         * avgCount : 214.32
         * schoolRank : 1
         * avaCount : 1115
         * avaRate : 53.76
         * avaPm : 46.24
         * cid : 1401
         * avgPm : 185.76
         */

        private int absCount;
        /**
         * schoolRank is a primitive int, so an unset rank reads as 0, and a caller cannot tell
         * that apart from a supplied 0.
         */
        private int schoolRank;
        private BigDecimal absRate=BigDecimal.ZERO;
        private int leaveCount;
        private BigDecimal avgCount=BigDecimal.ZERO;
        private int avaCount;
        private BigDecimal avaRate=BigDecimal.ZERO;
        private BigDecimal avaPm=BigDecimal.ZERO;
        /**
         * cid is also a primitive int and reads 0 when never set.
         */
        private int cid;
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

        public int getSchoolRank() {
            return schoolRank;
        }

        public void setSchoolRank(int schoolRank) {
            this.schoolRank = schoolRank;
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
