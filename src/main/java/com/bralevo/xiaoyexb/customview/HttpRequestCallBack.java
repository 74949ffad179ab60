/*
 * Callback for a network request: a success returns the content string, and a failure returns an
 * error number with raw message bytes.
 */
package com.bralevo.xiaoyexb.customview;

/**
 * 网络请求回调
 */

public interface HttpRequestCallBack {
    void onSuccess(String content);
    void onFailure(int errorNo, byte[] strMsg);
}
