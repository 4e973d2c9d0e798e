/*
 * Image-load callback for the registration captcha. It notifies the activity through onDialogReady
 * only when the bitmap was freshly fetched, not when it came from cache.
 */
package unnamed;

import android.graphics.Bitmap;

import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBCaptchaLoadListener implements ImageLoadCallback {
    final RegistActivityB activity;

    public RegistBCaptchaLoadListener(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, boolean fromCache) {
        if (!fromCache) {
            RegistActivityB.onDialogReady(this.activity);
        }
    }
}
