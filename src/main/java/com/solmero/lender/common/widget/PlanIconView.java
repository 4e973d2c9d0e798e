/*
 * Image view for a plan icon. Its static helpers set a bitmap or a drawable resource on a given
 * view and clear its background, so outside code can drive it.
 */
package com.solmero.lender.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Plan icon loaded from a URL: the loaded bitmap replaces the icon's default backgrounds.
 */
public class PlanIconView extends ImageView {
    public String url;
    public String displayedUrl;
    public boolean animateOnLoad;
    public Animation loadAnimation;

    public PlanIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void applyBitmap(PlanIconView view, Bitmap bitmap, String url) {
        view.setImageBitmap(bitmap);
    }

    public static void setImageResource(PlanIconView view, int resId) {
        view.setImageResource(resId);
    }

    public static void resetBackgrounds(PlanIconView view) {
        // Resource 0 removes the background, so only the image set on the view is drawn.
        view.setBackgroundResource(0);
    }
}
