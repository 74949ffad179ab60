/*
 * Shows the remaining countdown time across four text views. Every countDownInterval milliseconds
 * onTick converts the remaining milliseconds to whole seconds and formats them with TimeUtil. It
 * then spreads the parts over the day, time, minute and second views, and onFinish sets all four
 * to "00".
 */
package com.bralevo.xiaoyexb.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class AuctionTimerUtils extends CountDownTimer {

    private TextView dayView, timeView, minuteView, secondView;
    private Context mContext;

    public AuctionTimerUtils(Context context, TextView dayView, TextView timeView, TextView minuteView, TextView secondView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.timeView = timeView;
        this.minuteView = minuteView;
        this.dayView = dayView;
        this.secondView = secondView;
        this.mContext = context;
    }

    @Override
    public void onTick(long l) {
        // Integer division drops the sub-second part, so 90500 ms becomes 90 s. The "-"-joined
        // result must have at least four parts, or the indexing below fails.
        String time = TimeUtil.secondToTime(l / 1000);
        String[] split = time.split("-");
        // Pads each part to two characters: "7" becomes "07", "12" stays.
        if (split[0].length() <= 1) {
            split[0] = "0" + split[0];
        }
        if (split[1].length() <= 1) {
            split[1] = "0" + split[1];
        }
        if (split[2].length() <= 1) {
            split[2] = "0" + split[2];
        }
        if (split[3].length() <= 1) {
            split[3] = "0" + split[3];
        }

        dayView.setText(split[0]);
        timeView.setText(split[1]);
        minuteView.setText(split[2]);
        secondView.setText(split[3]);
    }

    @Override
    public void onFinish() {
        dayView.setText("00");
        timeView.setText("00");
        minuteView.setText("00");
        secondView.setText("00");
    }
}
