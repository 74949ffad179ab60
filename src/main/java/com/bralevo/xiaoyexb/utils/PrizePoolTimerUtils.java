/*
 * Counts down a prize pool's remaining time on three TextViews. Each tick turns the remaining
 * milliseconds into day, hour, minute and second parts with TimeUtil.secondToTime and writes them
 * zero-padded. onFinish shows 00 in each view.
 */
package com.bralevo.xiaoyexb.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 奖池倒计时，显示时、分、秒（天数折算进小时）
 */
public class PrizePoolTimerUtils extends CountDownTimer {

    private TextView hourView, minuteView, secondView;
    private Context mContext;

    public PrizePoolTimerUtils(Context context, TextView hourView, TextView minuteView, TextView secondView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.hourView = hourView;
        this.minuteView = minuteView;
        this.secondView = secondView;
        this.mContext = context;
    }

    @Override
    public void onTick(long l) {
        // Milliseconds are truncated to whole seconds, e.g. 90061999 ms becomes 90061 s, which
        // gives "1-1-1-1".
        String[] s = TimeUtil.secondToTime(l / 1000).split("-");
        // For example, 1 day and 1 hour give 25, so the hour field can exceed 23 and grow past two
        // digits.
        String hour = String.valueOf(Long.parseLong(s[0]) * 24 + Long.parseLong(s[1]));
        // Only single digits are padded: "5" becomes "05", and "125" stays as it is.
        hourView.setText(hour.length() <= 1 ? "0" + hour : hour);
        minuteView.setText(s[2].length() <= 1 ? "0" + s[2] : s[2]);
        secondView.setText(s[3].length() <= 1 ? "0" + s[3] : s[3]);
    }

    @Override
    public void onFinish() {
        hourView.setText("00");
        minuteView.setText("00");
        secondView.setText("00");
    }
}
