/*
 * Callback that reports a position and whether it is now checked.
 */
package com.bralevo.xiaoyexb.utils;

/**
 * 选中状态监听
 */
public interface MyClickBq {

    void myClick(int mPosition, boolean isCheck);

}
