/*
 * Static re-login hook that receives a context and an integer code.
 */
package com.bralevo.xiaoyexb.utils;

import android.content.Context;

public class AgainLoginUtil {

    public static void againLogin(Context context, int code) {
    }
}
