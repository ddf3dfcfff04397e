/*
 * Turns a TextView into a 60-second countdown. start saves the current text, disables the view and
 * schedules ticks on a Handler; the last tick restores the text and enables the view again.
 */
package com.quatenor.consulting.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 获取验证码倒计时（60秒）
 */
public class CountDownTextView extends TextView {

    private final Handler mHandler = new Handler();
    private CharSequence mText;
    private int mCount;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // start runs the first tick at once, so "60s" shows immediately and 59s down to 1s
            // follow a second apart; the tick after 1s, 60 seconds after the start, restores the
            // saved text.
            if (mCount > 0) {
                setText(mCount + "s");
                mCount--;
                mHandler.postDelayed(this, 1000);
            } else {
                setText(mText);
                setEnabled(true);
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // The text is saved here so that the final tick can put it back.
        mText = getText();
        mCount = 60;
        setEnabled(false);
        mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending tick when the view leaves the window, so the Handler stops calling
        // back into a detached view.
        mHandler.removeCallbacks(mTick);
    }
}
