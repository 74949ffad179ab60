/*
 * Counts down on a text view, disabling it and showing whole seconds left on each tick, then
 * restoring its earlier text and enabling it at the finish.
 */
package com.bralevo.xiaoyexb.customview;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码按钮的倒计时:计时中不可点并显示剩余秒数,结束后恢复原文字。
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private CharSequence text;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        // Captured at construction, so onFinish restores what the view showed when the timer was
        // built.
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Adding 999 before dividing rounds up: 59001 ms left shows "60s" and 1 ms shows "1s"
        // rather than "0s".
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText(text);
        mTextView.setEnabled(true);
    }
}
