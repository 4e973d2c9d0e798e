package com.solmero.lender.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FormatUtils;

/**
 * Counts the displayed amount up from zero to a target in steps posted every 100 ms.
 */
public class FlashTextView extends TextView implements Runnable {
    private Handler handler;
    private boolean animating;
    private double displayedValue;
    private double targetValue;

    public FlashTextView(Context context) {
        super(context);
        initHandler(context);
    }
    
    public FlashTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler(context);
    }

    public FlashTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler(context);
    }
    
    private void initHandler(Context context) {
        handler = new Handler();
    }

    /*
     * Steps the displayed value towards the target and reschedules itself until the target is reached
     */
    @Override
    public void run() {
        // Each step adds a tenth of the current target, so 500 shows 50, 100 … 500 over about ten
        // steps. A target at or below zero ends on the first step.
        displayedValue += (targetValue/10);
        // Clamps floating point overshoot to the exact target.
        if (displayedValue >= targetValue) {
            displayedValue = targetValue;
            animating = false;
        } else {
            handler.postDelayed(this, 100);
        }

        this.setText(FormatUtils.formatAmount(displayedValue));
    }

    public void setText(final double amount) {
        // Just setting the value to TextView is the easy way and will be done if these are the same
        if (displayedValue == amount && targetValue == amount) {
            this.setText(FormatUtils.formatAmount(amount));

        // While flashing, only the target is updated
        } else if (animating) {
            // The pending step reads targetValue, so a new amount just redirects the count.
            targetValue = amount;

        // Start flashing when nothing has been displayed yet
        } else if (displayedValue == 0) {
            // Only a view still showing zero animates; later changes are set directly.
            targetValue = amount;
            handler.postDelayed(this, 100);
            animating = true;

        // Otherwise set the value directly
        } else {
            displayedValue = amount;    // Set current to eventually new, before finalization
            targetValue = amount;       // Set target for comparison when finalization kicks in

            this.setText(FormatUtils.formatAmount(amount));
        }
     }
}
