/*
 * Click callback passing a type, a position and an extra string.
 */
package com.bralevo.xiaoyexb.customview;

public interface MyClickInterfaceTwo {
    void myClick(int type, int position,String string);
}
