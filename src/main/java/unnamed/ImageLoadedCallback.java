/*
 * Resets the bind screen's captcha state after an image arrives, but only when the bitmap was
 * freshly loaded. A bitmap served from cache leaves the state unchanged, and the bitmap itself is
 * never read.
 */
package unnamed;

import android.graphics.Bitmap;

import com.solmero.lender.ui.settings.SettingBindNewCallActivity;

public class ImageLoadedCallback implements ImageLoadCallback {
    final SettingBindNewCallActivity activity;

    public ImageLoadedCallback(final SettingBindNewCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, boolean fromCache) {
        if( !fromCache ){
            SettingBindNewCallActivity.resetCaptcha(activity);
        }
    }

}
