/*
 * Generic envelope around an API reply, where T is the payload type, for example
 * BaseBean<ClockInBean>.
 */
package com.bralevo.xiaoyexb.bean;

/**
 * 接口返回外层 {"code":8008,"msg":"操作成功","data":{...}}
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    /**
     * This stays null when the reply has no data, so check code and null before use.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
