/*
 * Draws a ring-shaped pie chart. setChartData stores a list of fractional values and a parallel
 * list of color resource ids, builds one fill paint per slice and requests a redraw. onSizeChanged
 * records the view width as the chart's diameter. onDraw sweeps the slices clockwise from the top
 * inside that square, then covers the middle with a white disc.
 */
package com.solmero.lender.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class PanelPieChart extends View {
    /**
     * Each element is read as a Double and multiplied by 360, so 0.25 gives a 90 degree slice;
     * while the list is null, onDraw draws nothing, not even the white background.
     */
    private List values;
    /**
     * Integer color resource ids, matched to values by index, so there must be at least as many
     * entries as values.
     */
    private List colors;

    private Paint[] slicePaints;
    private Paint centerPaint = null;

    private int chartSize;
    
    public PanelPieChart(Context context) {
        super(context);
    }

    public PanelPieChart(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    }

    public PanelPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PanelPieChart(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    private void initPaints() {
    	// Rebuilt on every setChartData call, so paint i always belongs to value i.
    	slicePaints = new Paint[values.size()];
		for (int i = 0; i < values.size(); i ++) {
			slicePaints[i] = new Paint();
			slicePaints[i].setColor(getResources().getColor((Integer) colors.get(i)));
			slicePaints[i].setStyle(Paint.Style.FILL);
			slicePaints[i].setAntiAlias(true);
		}
		
		centerPaint = new Paint();
		centerPaint.setColor(Color.WHITE);
		centerPaint.setStyle(Paint.Style.FILL);
		centerPaint.setAntiAlias(true);
    }

	@Override
    public void onDraw(Canvas canvas) {
        float half = this.chartSize / 2;              // Half width
        float start = 0;                              // Starting angle to read value in iterator

        if (this.values != null) {
            canvas.save();
            canvas.rotate(-90, half, half);   // Start at north position in circle
            canvas.drawColor(Color.WHITE);

            for (int i=0; i<this.values.size(); i++) {
            	double value = 360 * (double) this.values.get(i);
                // Zero values are skipped, so start does not advance for them and their paint is
                // never used.
                if (value != 0) {
                	// Rounds the sweep to two decimals, e.g. 0.3333 gives 119.988, then 11999 /
                	// 100 = 119.99 degrees.
                	float angle = Math.round(value * 100) / 100F;
                	RectF slice = new RectF(0, 0, this.chartSize, this.chartSize);
                    canvas.drawArc(slice, start, angle, true, slicePaints[i]);
                    start += angle;
                }
            }

            // A white disc of radius chartSize / 3 over the slices turns the pie into a ring;
            // restore then undoes the rotation.
            canvas.drawCircle(half, half, this.chartSize / 3, centerPaint);
            canvas.restore();
        }
    }

    /**
     * This is only to determine the square size.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This is always the width as this is the circles diameter
        this.chartSize = w;
    }

    public void setChartData(List values, List colors) {
    	this.values = values;
    	this.colors = colors;
    	
    	initPaints();
    	
        // Redraw the circle
        this.invalidate();
    }
}
