/*
 * Result of one punch: status picks the reward kind, and num holds an amount or a voucher name.
 */
package com.bralevo.xiaoyexb.bean;

public class ClockInBean {

    /**
     * status : 1 (0无奖励 1红包 2礼券)
     * num : 0.50 (红包金额或礼券名称)
     */

    private int status;
    /**
     * This is a String because, depending on status, it holds a money amount like "0.50" or a
     * name.
     */
    private String num;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
