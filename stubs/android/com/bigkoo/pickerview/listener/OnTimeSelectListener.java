// Replaces Android-PickerView's OnTimeSelectListener (library not served by any registry here; written from the
// app's calls).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
