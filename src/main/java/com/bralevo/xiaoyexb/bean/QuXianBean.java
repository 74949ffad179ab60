/*
 * Holds one point as a float score and a long time value. The long keeps values past the int
 * range, and both fields default to 0.
 */
package com.bralevo.xiaoyexb.bean;

/**
 * 曲线上的一个点（客户端使用）
 */
public class QuXianBean {

    private float score;
    private long intTime;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public long getIntTime() {
        return intTime;
    }

    public void setIntTime(long intTime) {
        this.intTime = intTime;
    }
}
