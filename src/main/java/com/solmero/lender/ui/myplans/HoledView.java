package com.solmero.lender.ui.myplans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dark guide overlay with a clear round hole of the given radius around the view's own origin, so
 * moving the view to a point uncovers that point.
 */
public class HoledView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;

    public HoledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xB0000000);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A ring wider than the screen, drawn around the hole; the parent must not clip children.
        float cover = 2f * Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        paint.setStrokeWidth(cover);
        // A stroke is centered on its circle, so it covers from radius to radius + cover and
        // leaves the hole clear. With radius 50 and cover 4000 the circle is 2050 and the ring
        // spans 50 to 4050.
        canvas.drawCircle(0, 0, radius + cover / 2, paint);
    }
}
