/*
 * Drives a countdown that shows the remaining time in four text views. On each tick onTick turns
 * the remaining milliseconds into whole seconds and formats them through TimeUtil. It splits the
 * result on "-" and writes the parts in order to the day, time, minute and second views; onFinish
 * resets each view to "00".
 */
package com.bralevo.xiaoyexb.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 盒子倒计时，显示天、时、分、秒
 */
public class BoxTimerUtils extends CountDownTimer {

    private TextView dayView, minuteView, secondView, timeView;
    private Context mContext;

    public BoxTimerUtils(Context context, TextView dayView ,TextView timeView,  TextView minuteView, TextView secondView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.timeView = timeView;
        this.minuteView = minuteView;
        this.dayView = dayView;
        this.secondView = secondView;
        this.mContext = context;
    }

    @Override
    public void onTick(long l) {
        String secondToTime = TimeUtil.secondToTime(l / 1000);
        String[] s = secondToTime.split("-");

        // A single-digit or empty part gets a leading zero, so "3" shows as "03" and "45" is kept.
        if (s[0].length() <= 1) {
            s[0] = "0" + s[0];
        }
        if (s[1].length() <= 1) {
            s[1] = "0" + s[1];
        }
        if (s[2].length() <= 1) {
            s[2] = "0" + s[2];
        }
        if (s[3].length() <= 1) {
            s[3] = "0" + s[3];
        }
        dayView.setText(s[0]);
        timeView.setText(s[1]);
        minuteView.setText(s[2]);
        secondView.setText(s[3]);

    }

    @Override
    public void onFinish() {
        dayView.setText("00");
        timeView.setText("00");
        minuteView.setText("00");
        secondView.setText("00");
    }
}
