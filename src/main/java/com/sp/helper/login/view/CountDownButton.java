/*
 * start creates one CountDownTimer held in mTimer; onTick rewrites the text each second, onFinish
 * clears mTimer and restores the saved text and enabled state, and detaching from the window
 * cancels the timer.
 */
package com.sp.helper.login.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.sp.helper.login.R;

/**
 * The get-code button of the bind-phone screen. {@link #start()} disables it and counts down the
 * seconds until a new code may be asked for, then gives it back its text.
 */
public class CountDownButton extends AppCompatButton {
    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private CountDownTimer mTimer;
    private CharSequence mNormalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // A non-null mTimer means a countdown is running, so repeated taps do not restart it.
        if (mTimer != null) {
            return;
        }
        mNormalText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,400 ms left shows 60 and 400 ms left shows 1.
                setText(getContext().getString(R.string.login_count_down, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mNormalText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            // cancel does not call onFinish, so the button keeps its countdown text and stays
            // disabled.
            mTimer.cancel();
            mTimer = null;
        }
    }
}
