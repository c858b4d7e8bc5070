/*
 * Countdown for an SMS-code button: every second it rewrites the TextView with the seconds left,
 * and when it finishes it restores the request text and enables the view again.
 */
package com.android.neusoft.rmfy.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.android.neusoft.rmfy.R;

public class SmsCountDownTimer extends CountDownTimer {

    /**
     * Durations in milliseconds for callers to pass as millisInFuture: 60000 and 120000.
     */
    public static long SHORT_DURATION = 60*1000;//60秒
    public static long LONG_DURATION = 120*1000;
    private static long TICK_INTERVAL = 1000;//每隔一秒

    private TextView textView = null;
    private Context context = null;

    public SmsCountDownTimer(Context context, long millisInFuture, TextView textView) {
        super(millisInFuture, TICK_INTERVAL);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onFinish() {
        cancel();
        textView.setTextColor(context.getResources().getColor(R.color.text_news_header));
        textView.setText(R.string.get_sms_code);
        textView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setTextColor(context.getResources().getColor(R.color.text_news_header));
        // Integer division truncates, so 59400 ms left shows "已发送(59s)".
        textView.setText("已发送(" + (millisUntilFinished / 1000) + "s)");//剩余X秒
    }
}
