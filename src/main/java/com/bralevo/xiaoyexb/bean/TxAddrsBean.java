/*
 * Holds an address lookup reply as an int status and a nested result with one address string; the
 * accessors carry no logic.
 */
package com.bralevo.xiaoyexb.bean;

public class TxAddrsBean {

    /**
     * 腾讯地图逆地址解析
     * status : 0
     * result : {"address":"北京市东城区…"}
     */

    private int status;
    /**
     * Null when the reply has no result object, so check it before calling getAddress.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
