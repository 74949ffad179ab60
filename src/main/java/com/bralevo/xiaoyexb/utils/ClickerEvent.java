/*
 * Callback that reports a click as a position plus an integer identifier.
 */
package com.bralevo.xiaoyexb.utils;

public interface ClickerEvent {
    //监听实现
    public void myClick(int position, int idName);

}
