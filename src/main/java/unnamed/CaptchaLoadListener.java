package unnamed;

import android.graphics.Bitmap;

import com.solmero.lender.ui.account.forgetpassword.AccountForgetPasswordActivity;

/**
 * Image-load callback for the forgotten-password captcha; tells the activity the captcha image is
 * ready.
 */
public class CaptchaLoadListener implements ImageLoadCallback {
    final AccountForgetPasswordActivity activity;

    public CaptchaLoadListener(AccountForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap, boolean fromCache) {
        // Only an image freshly loaded, not one served from the cache, tells the activity the
        // captcha is ready.
        if (!fromCache) {
            AccountForgetPasswordActivity.onCaptchaImageReady(activity);
        }
    }
}
