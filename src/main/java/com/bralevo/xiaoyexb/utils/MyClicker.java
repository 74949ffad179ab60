/*
 * Callback that reports a click with the clicked view and its position.
 */
package com.bralevo.xiaoyexb.utils;

import android.view.View;

public interface MyClicker {
    //监听实现
    public void myClick(View view,int position);

}
