/*
 * Holds one clock-in row: the sequence number, the gap since the previous entry and the entry time
 * as display strings, plus timeLong as a numeric interval from the first clock-in.
 */
package com.bralevo.xiaoyexb.bean;

public class ClockInItemBean {
    private String clockInNum; // 打卡序号
    private String topTime; // 距离上次打卡时间
    private String clockInTime; // 打卡时间
    /**
     * Unlike the string fields, this is a primitive long, so it reads 0 when never set.
     */
    private long timeLong; // 距离首次打卡时间间隔

    public long getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(long timeLong) {
        this.timeLong = timeLong;
    }

    public String getClockInNum() {
        return clockInNum;
    }

    public void setClockInNum(String clockInNum) {
        this.clockInNum = clockInNum;
    }

    public String getTopTime() {
        return topTime;
    }

    public void setTopTime(String topTime) {
        this.topTime = topTime;
    }

    public String getClockInTime() {
        return clockInTime;
    }

    public void setClockInTime(String clockInTime) {
        this.clockInTime = clockInTime;
    }
}
