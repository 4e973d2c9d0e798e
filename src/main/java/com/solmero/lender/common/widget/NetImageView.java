package com.solmero.lender.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import unnamed.ImageLoadCallback;
import unnamed.ImageLoaderProvider;
import unnamed.NetImageLoadListener;

/**
 * Image view that shows the image at a URL, loaded through the app's image loader.
 */
public class NetImageView extends ImageView {
    /** URL asked for last, and the URL whose image is shown. */
    public String url;
    public String displayedUrl;
    public boolean animateOnLoad;
    public Animation loadAnimation;
    private int defaultResId;
    private ImageLoadCallback loadCallback;

    public NetImageView(Context context) {
        this(context, null);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fades from fully transparent to opaque over 300 ms.
        loadAnimation = new AlphaAnimation(0, 1);
        loadAnimation.setDuration(300);
    }

    /** Whether a newly loaded image fades in. */
    public void setFadeIn(boolean fadeIn) {
        animateOnLoad = fadeIn;
    }

    public void setOnImageLoadListener(ImageLoadCallback callback) {
        loadCallback = callback;
    }

    public void setImageUrl(String url) {
        setImageUrl(url, true);
    }

    /** Shows defaultResId until the image arrives, and when it cannot be loaded. */
    public void setImageUrl(String url, int defaultResId) {
        this.defaultResId = defaultResId;
        // The placeholder is set before the request starts, so it shows while the load is pending.
        setImageResource(defaultResId);
        setImageUrl(url, true);
    }

    /** Loads the image; shouldCache false fetches it anew, as for a captcha. */
    public void setImageUrl(String url, boolean shouldCache) {
        this.url = url;
        // A null or empty URL starts no request: the default resource shows, and no URL counts as
        // displayed.
        if (url == null || url.length() == 0) {
            setImageResource(defaultResId);
            displayedUrl = null;
            return;
        }
        // animateOnLoad and defaultResId are passed by value here, so changing them later does not
        // affect a load already started.
        ImageLoaderProvider.getInstance().getLoader().get(url,
                new NetImageLoadListener(this, defaultResId, url, animateOnLoad), 0, 0, shouldCache);
    }

    public static void applyBitmap(NetImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static void setImageResource(NetImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static ImageLoadCallback getLoadCallback(NetImageView view) {
        return view.loadCallback;
    }
}
