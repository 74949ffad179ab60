/*
 * Holds grade-level statistics: two overall figures as BigDecimal plus two per-class lists. One
 * list gives average scores with a rank and the other gives rates with a rank, each item keyed by
 * a class id and name. The accessors only store and return values.
 */
package com.bralevo.xiaoyexb.bean;

import java.math.BigDecimal;
import java.util.List;

public class NianJiPingjcjBean {

    /**
     * avgCount : 86.5 (年级平均分)
     * avaCount : 0.9524 (年级出勤率)
     * avgList : [{"cid":12,"cname":"2班","avgScore":88.2,"avgPm":1}]
     * avaList : [{"cid":12,"cname":"2班","avaRate":0.9756,"avaPm":2}]
     */

    private BigDecimal avgCount;
    /**
     * The sample values lie between 0 and 1, for example 0.9524, so showing it as a percent means
     * multiplying by 100 to get 95.24.
     */
    private BigDecimal avaCount;
    private List<AvgListBean> avgList;
    private List<AvaListBean> avaList;

    public BigDecimal getAvgCount() {
        return avgCount;
    }

    public void setAvgCount(BigDecimal avgCount) {
        this.avgCount = avgCount;
    }

    public BigDecimal getAvaCount() {
        return avaCount;
    }

    public void setAvaCount(BigDecimal avaCount) {
        this.avaCount = avaCount;
    }

    public List<AvgListBean> getAvgList() {
        return avgList;
    }

    public void setAvgList(List<AvgListBean> avgList) {
        this.avgList = avgList;
    }

    public List<AvaListBean> getAvaList() {
        return avaList;
    }

    public void setAvaList(List<AvaListBean> avaList) {
        this.avaList = avaList;
    }

    public static class AvgListBean {

        private int cid;
        private String cname;
        /**
         * A float cannot hold most decimals exactly, so 88.2 is stored as a nearby binary value
         * and arithmetic on it can drift, unlike the BigDecimal fields.
         */
        private float avgScore;
        /**
         * Holds a rank as a float, so a sent 1 reads back as 1.0f and needs a cast to int to show
         * as a whole number.
         */
        private float avgPm;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public float getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(float avgScore) {
            this.avgScore = avgScore;
        }

        public float getAvgPm() {
            return avgPm;
        }

        public void setAvgPm(float avgPm) {
            this.avgPm = avgPm;
        }
    }

    public static class AvaListBean {

        private int cid;
        private String cname;
        /**
         * A BigDecimal rate such as 0.9756, while its matching rank avaPm is a float like avgPm.
         */
        private BigDecimal avaRate;
        private float avaPm;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public BigDecimal getAvaRate() {
            return avaRate;
        }

        public void setAvaRate(BigDecimal avaRate) {
            this.avaRate = avaRate;
        }

        public float getAvaPm() {
            return avaPm;
        }

        public void setAvaPm(float avaPm) {
            this.avaPm = avaPm;
        }
    }
}
