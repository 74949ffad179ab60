/*
 * Click callback passing a type code and a list position.
 */
package com.bralevo.xiaoyexb.customview;

/**
 * 我的点击回调
 */

public interface MyClickInterface {
    void myClick(int type, int position);

}
