/*
 * Logs error-level messages under one fixed tag for easy filtering.
 */
package com.bralevo.xiaoyexb.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String text) {
        Log.e("=_=", text);
    }

}
