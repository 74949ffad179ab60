/*
 * Carries a single account id, kept as a string rather than a number.
 */
package com.bralevo.xiaoyexb.bean;

public class WjpwdSmsBean {

    /**
     * accId : 12
     */

    private String accId;

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }
}
