/*
 * Wraps one map object with summary figures: int counts, two int ranks gradesRank and classRank,
 * and BigDecimal absRate, avgScore, avaRate and avaPm. Unlike OneBjHuizongBean's map, it has no
 * cid, avgCount, avgPm or schoolRank, and it adds avgScore and the two ranks. getMap() is null
 * until setMap runs; nothing is derived here.
 */
package com.bralevo.xiaoyexb.bean;

import java.math.BigDecimal;

public class OneHuizongBean {

    /**
     * map : {"absCount":434,"leaveCount":0,"absRate":53.27,"gradesRank":2,"avgScore":22.4,"avaCount":377,"avaRate":46.24,"avaPm":23.08,"classRank":1}
     */

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * BigDecimal fields default to BigDecimal.ZERO and ints to 0, so the getters return zero
     * instead of null for any figure that was never set.
     */
    public static class MapBean {
        /**
         * absCount : 434
         * leaveCount : 0
         * absRate : 53.27
         * gradesRank : 2
         * avgScore : 22.4
         * avaCount : 377
         * avaRate : 46.24
         * avaPm : 23.08
         * classRank : 1
         */

        private int absCount;
        private int leaveCount;
        private BigDecimal absRate=BigDecimal.ZERO;
        /**
         * Both ranks are primitive ints, so a missing gradesRank or classRank reads as 0 and
         * cannot be told apart from a supplied 0.
         */
        private int gradesRank;
        private BigDecimal avgScore=BigDecimal.ZERO;
        private int avaCount;
        private BigDecimal avaRate=BigDecimal.ZERO;
        private BigDecimal avaPm=BigDecimal.ZERO;
        private int classRank;

        public BigDecimal getAbsRate() {
            return absRate;
        }

        public void setAbsRate(BigDecimal absRate) {
            this.absRate = absRate;
        }

        public int getLeaveCount() {
            return leaveCount;
        }

        public void setLeaveCount(int leaveCount) {
            this.leaveCount = leaveCount;
        }

        public int getGradesRank() {
            return gradesRank;
        }

        public void setGradesRank(int gradesRank) {
            this.gradesRank = gradesRank;
        }

        public BigDecimal getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(BigDecimal avgScore) {
            this.avgScore = avgScore;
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

        public int getClassRank() {
            return classRank;
        }

        public void setClassRank(int classRank) {
            this.classRank = classRank;
        }
    }
}
