/*
 * Gathers the values entered across the steps of creating an activity into one object. Each field
 * is a String, so this class never parses or checks numeric input such as fee, clockMoney or
 * championMoney. Those checks must happen before the setters are called. Being Serializable lets
 * the partly filled object pass between step pages as one extra.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;

/**
 * 创建活动各步骤填写的参数
 */
public class CreateActRequestBean implements Serializable {

    private String activityTitle;
    /**
     * No time format is checked here; callers must agree on one when they set these.
     */
    private String startTime;
    private String endTime;
    private String number;
    private String fee;
    private String isFee;
    private String url;
    /**
     * Stored as a String here, while XyActivityBean reads rewardType as an int. In that model, 1
     * means red packet and 2 means gift voucher.
     */
    private String rewardType;
    private String championMoney;
    private String championTitle;
    /**
     * Kept as a String, whereas the detail and point models use int types.
     */
    private String punchType;
    private String clockMoney;
    private String coupon;
    private String punchAddress;
    private String punchAddressSize;
    /**
     * Coordinates are strings here, as in XyPunchClockListBean, but doubles in DkPointBean. Moving
     * values between them needs Double.parseDouble or String.valueOf.
     */
    private String latitude;
    private String longitude;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getIsFee() {
        return isFee;
    }

    public void setIsFee(String isFee) {
        this.isFee = isFee;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getChampionMoney() {
        return championMoney;
    }

    public void setChampionMoney(String championMoney) {
        this.championMoney = championMoney;
    }

    public String getChampionTitle() {
        return championTitle;
    }

    public void setChampionTitle(String championTitle) {
        this.championTitle = championTitle;
    }

    public String getPunchType() {
        return punchType;
    }

    public void setPunchType(String punchType) {
        this.punchType = punchType;
    }

    public String getClockMoney() {
        return clockMoney;
    }

    public void setClockMoney(String clockMoney) {
        this.clockMoney = clockMoney;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getPunchAddress() {
        return punchAddress;
    }

    public void setPunchAddress(String punchAddress) {
        this.punchAddress = punchAddress;
    }

    public String getPunchAddressSize() {
        return punchAddressSize;
    }

    public void setPunchAddressSize(String punchAddressSize) {
        this.punchAddressSize = punchAddressSize;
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
}
