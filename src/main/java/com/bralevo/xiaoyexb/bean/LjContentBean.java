/*
 * Holds a name and a count as received. couponCount is a String, as quoted in the sample, so any
 * arithmetic on it needs parsing first.
 */
package com.bralevo.xiaoyexb.bean;

/**
 * 礼券 {"name":"…","couponCount":"10"}
 */
public class LjContentBean {

    private String name;
    private String couponCount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }
}
