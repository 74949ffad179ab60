/*
 * Callback that a JavaScript-bridged screen uses to signal going back.
 */
package com.bralevo.xiaoyexb.utils;

public interface JsInteraction{

    // jsActivity 是否关闭
    public void isBack();

}
