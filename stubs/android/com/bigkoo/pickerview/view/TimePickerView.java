// Replaces Android-PickerView's TimePickerView (library not served by any registry here; written from the app's calls):
// wheels for the chosen fields, starting at now; submit hands the picked Date to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener listener;
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          String cancelText, String submitText) {
        super(context, cancelText, submitText);
        this.listener = listener;
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            // type must be set. If setType was never called, the builder passes null and this line
            // throws, whereas the library defaults to year, month and day wheels.
            if (!type[i]) {
                continue;
            }
            wheels[i] = addWheel(UNITS[i]);
            wheels[i].setMinValue(MIN[i]);
            wheels[i].setMaxValue(MAX[i]);
            wheels[i].setValue(calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        if (wheels[0] != null) {
            wheels[0].setOnValueChangedListener(monthChange);
        }
        if (wheels[1] != null) {
            wheels[1].setOnValueChangedListener(monthChange);
        }
        fitDays();
    }

    /** Limits the day wheel to the length of the picked month. */
    private void fitDays() {
        if (wheels[2] == null) {
            return;
        }
        Calendar month = (Calendar) calendar.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[0] != null) {
            month.set(Calendar.YEAR, wheels[0].getValue());
        }
        if (wheels[1] != null) {
            month.set(Calendar.MONTH, wheels[1].getValue() - 1);
        }
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onSubmit(View v) {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                calendar.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        listener.onTimeSelect(calendar.getTime(), v);
    }
}
