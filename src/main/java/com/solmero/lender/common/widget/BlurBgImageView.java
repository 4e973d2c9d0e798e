package com.solmero.lender.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Background image view that fills itself with an already blurred bitmap.
 */
public class BlurBgImageView extends ImageView {
    public BlurBgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills the view keeping the image's proportions and trims what overflows.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setImage(Bitmap bitmap) {
        // The bitmap must come already blurred; nothing here blurs it.
        setImageBitmap(bitmap);
    }
}
