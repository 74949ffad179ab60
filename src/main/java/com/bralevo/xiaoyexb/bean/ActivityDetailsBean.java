/*
 * Models the activity-detail reply shown in the sample below. Everything sits under map, so
 * callers read through getMap(). MapBean holds the activity, its punch points, a count, the
 * sign-up state and a range. XyActivityBean inherits the list-item fields and adds payment and
 * reward amounts. Every nested class is Serializable, so the whole tree can travel as one
 * Serializable extra in an Intent or Bundle.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Nested types must stay Serializable too; otherwise serializing this object throws
 * NotSerializableException.
 */
public class ActivityDetailsBean implements Serializable {

    /**
     * map : {"xyActivity":{"id":15,"activityTitle":"…","state":2,"fee":0,…},
     *        "xyPunchClockList":[{"id":3,"number":5,"pname":"打卡点1","latitude":"39.9","longitude":"116.4","punchType":2}],
     *        "xyPunchClockCount":3,"xySignupSatus":1,"rate":100}
     */

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * xySignupSatus 1已报名 2未报名；rate 打卡范围（米）
     */
    public static class MapBean implements Serializable {

        private XyActivityBean xyActivity;
        /**
         * Each entry is one punch point, and its punchType shows whether the user has already
         * punched there.
         */
        private List<XyPunchClockListBean> xyPunchClockList;
        /**
         * The server sends this count on its own. Nothing here derives it from xyPunchClockList's
         * size.
         */
        private int xyPunchClockCount;
        /**
         * An unset value stays 0, which is neither of the two defined states.
         */
        private int xySignupSatus;
        /**
         * This is a radius in metres. With the sample value 100, a user 120 m from a point is out
         * of range.
         */
        private int rate;

        public XyActivityBean getXyActivity() {
            return xyActivity;
        }

        public void setXyActivity(XyActivityBean xyActivity) {
            this.xyActivity = xyActivity;
        }

        public List<XyPunchClockListBean> getXyPunchClockList() {
            return xyPunchClockList;
        }

        public void setXyPunchClockList(List<XyPunchClockListBean> xyPunchClockList) {
            this.xyPunchClockList = xyPunchClockList;
        }

        public int getXyPunchClockCount() {
            return xyPunchClockCount;
        }

        public void setXyPunchClockCount(int xyPunchClockCount) {
            this.xyPunchClockCount = xyPunchClockCount;
        }

        public int getXySignupSatus() {
            return xySignupSatus;
        }

        public void setXySignupSatus(int xySignupSatus) {
            this.xySignupSatus = xySignupSatus;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        /**
         * state 1未开始 2进行中 3已结束；rewardType 1红包 2礼券；url 逗号分隔
         */
        public static class XyActivityBean extends MyActListBean.XyActivityListBean {

            private String coupon;
            private String paySn;
            private int rewardType;
            /**
             * Money fields use BigDecimal, so an amount such as 0.10 is kept exactly. Use
             * BigDecimal's add and subtract rather than converting to double.
             */
            private BigDecimal clockMoney;
            private BigDecimal receivedMoney;
            /**
             * When the reply omits one of these amounts it stays null, unlike the int fields,
             * which default to 0.
             */
            private BigDecimal remnantMoney;
            private BigDecimal payTotal;

            public String getCoupon() {
                return coupon;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }

            public String getPaySn() {
                return paySn;
            }

            public void setPaySn(String paySn) {
                this.paySn = paySn;
            }

            public int getRewardType() {
                return rewardType;
            }

            public void setRewardType(int rewardType) {
                this.rewardType = rewardType;
            }

            public BigDecimal getClockMoney() {
                return clockMoney;
            }

            public void setClockMoney(BigDecimal clockMoney) {
                this.clockMoney = clockMoney;
            }

            public BigDecimal getReceivedMoney() {
                return receivedMoney;
            }

            public void setReceivedMoney(BigDecimal receivedMoney) {
                this.receivedMoney = receivedMoney;
            }

            public BigDecimal getRemnantMoney() {
                return remnantMoney;
            }

            public void setRemnantMoney(BigDecimal remnantMoney) {
                this.remnantMoney = remnantMoney;
            }

            public BigDecimal getPayTotal() {
                return payTotal;
            }

            public void setPayTotal(BigDecimal payTotal) {
                this.payTotal = payTotal;
            }
        }

        /**
         * punchType 1已打卡 2未打卡
         */
        public static class XyPunchClockListBean implements Serializable {

            private int id;
            private int number;
            private String pname;
            private String paddress;
            /**
             * Coordinates arrive as strings such as "39.9". Double.parseDouble turns them into
             * numbers and throws on a null, empty or malformed value.
             */
            private String latitude;
            private String longitude;
            /**
             * Defaults to 0 when missing, which matches neither 1 nor 2.
             */
            private int punchType;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getPname() {
                return pname;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public String getPaddress() {
                return paddress;
            }

            public void setPaddress(String paddress) {
                this.paddress = paddress;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public int getPunchType() {
                return punchType;
            }

            public void setPunchType(int punchType) {
                this.punchType = punchType;
            }
        }
    }
}
