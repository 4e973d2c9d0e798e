/*
 * Image-load callback for the first registration screen. It calls onCaptchaImageReady only for
 * freshly downloaded captcha bitmaps and skips bitmaps served from cache.
 */
package unnamed;

import android.graphics.Bitmap;

import com.solmero.lender.ui.account.register.RegistActivity1;

public class RegistCaptchaLoadListener implements ImageLoadCallback {
    final RegistActivity1 activity;

    public RegistCaptchaLoadListener(RegistActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, boolean fromCache) {
        if (!fromCache) {
            RegistActivity1.onCaptchaImageReady(this.activity);
        }
    }
}
