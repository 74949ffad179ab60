/*
 * Stores the application Context statically, never the caller's own context, so the field holds no
 * Activity.
 */
package com.bralevo.xiaoyexb.utils;

import android.content.Context;

/**
 * 记录用于提示的应用 Context
 */
public class Toasts {

    private static Context context;

    public static void register(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
