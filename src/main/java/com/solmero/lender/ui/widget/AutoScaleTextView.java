package com.solmero.lender.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import solmero.com.R;

import unnamed.FormatUtils;

/**
 * TextView that auto scales down its content size to fit into available bounds.<br/>
 *
 * It also supports for displaying an amount of money, by setting its value with
 * the <code>setText(double)</code> method.
 */
public class AutoScaleTextView extends TextView {
    /**
     * Scratch paint for measuring candidate sizes, so the search never changes the paint the view
     * draws with.
     */
    private Paint measurePaint;

    private float baseTextSize;
    private float minTextSize;
    private float defaultMinTextSize;
    /**
     * Upper bound of the size search. minTextSize is the lower bound and, after a search, the size
     * applied. Both persist between searches.
     */
    private float currentTextSize;

    private boolean autoScale;

    /**
     * Count of trailing characters that setStyledText keeps at defaultTextSizePx.
     */
    private int suffixLength;

    private int defaultTextSizePx;

    /**
     * Changes only the current lower bound; setText(double) restores the value read at
     * construction.
     */
    public void setMinTextSize(float size) {
        minTextSize = size;
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AutoScaleTextView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    /**
     * Read the styled attributes from context as specified by the
     * caller in its layout file.
     *
     * @param context Context that will provide the styleable attributes
     * @param attrs AttributeSet with custom attributes
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Defaults, and the only values when built without an AttributeSet.
        measurePaint = new Paint();
        minTextSize = 20;
        autoScale = false;
        suffixLength = 0;

        // Text size before the custom attributes are read
        defaultTextSizePx = (int) getTextSize();

        // Load the styleable attributes of the custom TextView
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView);
            if (array != null) {
                // Default size -- can be defined in the layout resource
                defaultTextSizePx = array.getDimensionPixelSize(R.styleable.AutoScaleTextView_defaultTextSize, (int) getTextSize());

                // Minimum size -- defined in the layout resource
                minTextSize = array.getDimension(R.styleable.AutoScaleTextView_minTextSize, 20);

                // Number of suffix characters to not scale down e.g. 3 for a '.00' suffix
                suffixLength = array.getInteger(R.styleable.AutoScaleTextView_suffixLength, 0);

                // Auto scale text down flag -- defined in the layout resource
                autoScale = array.getBoolean(R.styleable.AutoScaleTextView_autoScale, false);

                // Try to override the minimum text size with a greater value in order to not
                // jump straight to the minimum size and stop auto scaling at an early stage
                if (getTextSize() != defaultTextSizePx) {
                    minTextSize = Math.max(minTextSize, defaultTextSizePx);
                }

                array.recycle();
            }
        }

        // The search starts from the size in effect after the attributes, and setText(double)
        // returns to these values.
        currentTextSize = getTextSize();
        baseTextSize = currentTextSize;
        defaultMinTextSize = minTextSize;
    }

    /**
     * Auto scale the text down to fit the available bounds.
     *
     * @param text Text whose size will be scaled down
     * @param textWidth Available bounds for drawing text
     */
    private void fitTextToWidth(String text, int textWidth) {
        // Skips scaling when it is off, before layout gives a width, or for empty text. If this
        // runs before readAttributes, autoScale is still false, so measurePaint is not touched.
        if (autoScale && textWidth > 0 && text != null && text.length() != 0) {
            // The bounds narrow in place until within 0.5 px. From 40 and 20, a too-wide 30
            // becomes the upper bound and 25 is tried next. Since the bounds persist, text only
            // shrinks until setText(double) resets them.
            int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();

            // Copy the top-level paint outside the while loop for slight performance improvement
            measurePaint.set(getPaint());

            // Binary search the ideal text size.
            while (currentTextSize - minTextSize > 0.5f) {
                // Calculate the middle value between the upper and the lower limit
                float midTextSize = (currentTextSize + minTextSize) / 2;

                // Set the calculated value in the temporary paint object
                measurePaint.setTextSize(midTextSize);

                // Measure the text with the current value
                if (measurePaint.measureText(text) >= availableWidth) {
                    // Set the new upper bound
                    currentTextSize = midTextSize;
                } else {
                    // Set the new lower bound
                    minTextSize = midTextSize;
                }
            }

            // Set the found ideal size.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        }
    }

    /**
     * Retrieves the available view content width considering additionally padding on the left and right side.
     *
     * @return width available for the view content only
     */
    private int getAvailableWidth() {
        return this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only width changes refit; a height change alone does not.
        if (w != oldw) {
            fitTextToWidth(this.getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Measures the plain string, so a suffix span is measured at the scaled size, not at its
        // span size.
        fitTextToWidth(text.toString(), this.getWidth());
    }

    /**
     * Sets a styled text and scales down the amount part. Unlike the <code>setText</code>
     * override that's formatting and setting the amount value for our currency, this will not
     * reset the minimum auto scaling text size to the default.
     *
     * @param text Styled text that needs scaling
     */
    public void setStyledText(final CharSequence text) {
        if (suffixLength == 0) {
            this.setText(text);
        } else {

            SpannableString string = new SpannableString(text);
            int length = text.length();
            // Text must be at least suffixLength long or setSpan throws. For "1,234.00" with
            // suffixLength 3 the span covers indices 5 to 8, the ".00".
            string.setSpan(new AbsoluteSizeSpan(defaultTextSizePx), length - suffixLength, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            this.setText(string);
        }
    }

    public void setText(final double amount) {
        // Restores both bounds so a new amount can grow back rather than keep a size left by an
        // earlier search.
        this.minTextSize = defaultMinTextSize;
        this.currentTextSize = baseTextSize;

        // Same rule as in readAttributes, applied again because the bounds were just reset.
        if (currentTextSize != defaultTextSizePx) {
            minTextSize = Math.max(minTextSize, defaultTextSizePx);
        }

        this.setStyledText(FormatUtils.formatAmount(amount));
    }
}
