/*
 * Holds two string values, number and vers, with plain getters and setters and no logic; both stay
 * null until set.
 */
package com.bralevo.xiaoyexb.bean;

public class AboutUsBean {

    private String number;
    private String vers;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVers() {
        return vers;
    }

    public void setVers(String vers) {
        this.vers = vers;
    }
}
