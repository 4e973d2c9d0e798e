package com.solmero.lender.ui.widget.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.IntPair;

/**
 * Paints and the rect are allocated on every draw.
 */
@SuppressLint("DrawAllocation")
public class PieChartView extends View {
    /**
     * X is a slice weight and Y an ARGB color. Empty by default, so a draw without slices shows
     * nothing.
     */
    private IntPair[] slices = new IntPair[0];
    private float radius;
    private float strokeWidth; // Width of the chart slice
    private float textSize; // Text size of the percentage units

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * Slices are drawn as arcs counter-clockwise, each labelled with its
     * rounded percentage when it is large enough.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        RectF rectf = new RectF();
        rectf.set(this.getWidth() / 2 - radius, this.getHeight() / 2 - radius, this.getWidth() / 2 + radius, this.getHeight() / 2 + radius);

        // With all weights zero every slice is skipped, so nothing divides by sum and no "%" is
        // drawn.
        int sum = 0;
        for (IntPair pair : slices) {
            sum += pair.getX();
        }

        float currentAngle = 0;
        for (IntPair pair : slices) {
            if (pair.getX() != 0) {
                Paint proformaPaint = new Paint();
                proformaPaint.setColor(pair.getY());
                proformaPaint.setStrokeWidth(strokeWidth);
                proformaPaint.setAntiAlias(true);
                proformaPaint.setStrokeCap(Paint.Cap.BUTT);
                proformaPaint.setStyle(Paint.Style.STROKE);

                // Use a paint for text with custom text position (x, y)
                // in cartesian by adjusting the text by a percentage of the text size
                Paint textPaint = new Paint();
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(textSize);

                // Fraction of the whole: 3 of 12 gives 0.25 and a label of 25.
                float angle = pair.getX() * 1f / sum; // Multiply by 1f to retain decimals
                int roundNum = Math.round(100 * angle); // Userfriendly round percentage

                // Half the slice fraction places the label at the slice middle.
                float ratio = angle / 2;

                // Text offsets relative to the middle of the slice
                float textX = ratio + currentAngle;
                // Either branch gives -textSize/2 horizontally and +textSize/2 vertically, roughly
                // centring the label.
                float offsetX = (float) (Math.cos(Math.PI * 2 * textX) > 0.0 ? -textSize / 2 : -(textSize * 1) / 2);
                float offsetY = (float) (Math.sin(Math.PI * 2 * textX) > 0.0 ? textSize / 2 : textSize / 2);

                // Convert circular coordinates to normal cartesian coordinates to be able to position text where we want it
                float textX2 = (float) Math.cos(Math.PI * 2 * textX);
                // Y is subtracted when drawing because canvas y grows downward.
                float textY2 = (float) Math.sin(Math.PI * 2 * textX);

                // Negative angles run counter-clockwise from 3 o'clock, so a first slice of 0.25
                // ends at 12 o'clock.
                canvas.drawArc(rectf, -360f * currentAngle, -360f * angle, false, proformaPaint);
                // The label sits on the arc's centre line, at radius.
                if (roundNum >= 15) {
                    // Only slices of at least 15% get a label
                    canvas.drawText(roundNum + "", this.getWidth() / 2 + radius * textX2 + offsetX, this.getHeight() / 2 - radius * textY2 + offsetY, textPaint);
                }

                // Used for starting angle
                currentAngle += angle;
            }
        }
        Paint textPaint2 = new Paint();
        textPaint2.setColor(Color.GRAY);
        // The "%" is a third larger than the slice labels.
        textPaint2.setTextSize(textSize * 4 / 3);
        if (sum > 0) {
            // Position for percentage symbol in the middle of the chart
            canvas.drawText("%", this.getWidth() / 2 - textSize * 2 / 3, this.getHeight() / 2 + textSize * 2 / 3, textPaint2);
        }
    }
}
