/*
 * Holds the login reply: a token plus the member's id, mobile and name, with plain accessors. The
 * class implements Serializable, so the whole object can be passed through Java serialization.
 */
package com.bralevo.xiaoyexb.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    /**
     * token : 9f2c0d...
     * memberId : 1024
     * memberMobile : 13800000000
     * memberName : 小叶
     */

    private String token;
    private int memberId;
    /**
     * Kept as a String so leading zeros and any formatting survive. memberId, by contrast, is an
     * int that reads 0 when missing.
     */
    private String memberMobile;
    private String memberName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
