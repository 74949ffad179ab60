/*
 * Hides the soft keyboard from the window that holds the given EditText.
 */
package com.bralevo.xiaoyexb.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class KeyBoardUtil {

    public static void closeKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token names that window, and flag 0 hides the keyboard however it
        // was shown.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
