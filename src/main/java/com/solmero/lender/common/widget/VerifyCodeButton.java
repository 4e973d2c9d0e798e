package com.solmero.lender.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import solmero.com.R;

/**
 * Button that fetches a verification code: after a send it stays disabled for a minute, counting
 * down, then shows its own text again.
 */
public class VerifyCodeButton extends Button {
    private static final long COUNTDOWN_MS = 60000;
    private CountDownTimer timer;
    private CharSequence text;

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountdown() {
        // Stopping first restores the label before it is saved, so a repeat call saves the
        // button's own text and not a countdown string, and no two timers run.
        stopCountdown();
        text = getText();
        setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 59400 ms shows 59.
                setText(getContext().getString(R.string.regist_fetchVerifyCodeAgainIn, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                stopCountdown();
            }
        }.start();
    }

    public void startCountDown() {
        startCountdown();
    }

    /** Ends a running countdown and makes the button usable again. */
    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            // The text is restored only if a timer ran; the button is re-enabled either way.
            setText(text);
        }
        setEnabled(true);
    }

    public void cancelCountDown() {
        stopCountdown();
    }

    /** Stops the timer when the screen goes away. */
    public void release() {
        // Cancels without restoring the text or re-enabling, for teardown.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
