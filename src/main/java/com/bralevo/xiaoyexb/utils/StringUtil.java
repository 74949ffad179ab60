/*
 * Static helpers: an emptiness check that treats null as empty, removal of trailing zeros after a
 * decimal point, and hiding of an activity's soft keyboard.
 */
package com.bralevo.xiaoyexb.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 去掉多余的 0 和小数点，如 "12500.0" → "12500"，"2.50" → "2.5"
     */
    public static String subZeroAndDot(String s) {
        // indexOf > 0 needs a dot after the first character, so "12500" keeps its zeros and a
        // string such as ".50" is returned unchanged.
        if (s != null && s.indexOf(".") > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * 关闭软键盘
     */
    public static void Closekeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When no view has focus, the decor view still carries the activity's window token.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
