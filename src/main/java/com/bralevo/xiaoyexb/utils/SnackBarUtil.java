/*
 * Shows a Snackbar for LENGTH_LONG with the title and message combined into one string.
 */
package com.bralevo.xiaoyexb.utils;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * 权限说明提示条
 */
public class SnackBarUtil {

    /**
     * anchor 为 null 时显示在页面内容上
     */
    public static void show(Activity activity, View anchor, String title, String message) {
        View view = anchor != null ? anchor : activity.findViewById(android.R.id.content);
        // The two strings are joined with no separator, so any space or punctuation between them
        // must be part of the title or message.
        Snackbar.make(view, title + message, Snackbar.LENGTH_LONG).show();
    }
}
