/*
 * Reloads the captcha on click by setting the captcha image to the URL from
 * CaptchaUrls.getCaptchaUrl(), with false as the second argument of setImageUrl.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.settings.SettingBindNewCallActivity;

public class BindNewCallCaptchaClickListener implements View.OnClickListener {
    public BindNewCallCaptchaClickListener(final SettingBindNewCallActivity activity) {
        this.activity = activity;
    }

    final SettingBindNewCallActivity activity;

    @Override
    public void onClick(View v) {
        SettingBindNewCallActivity.getCaptchaImage(activity).setImageUrl(CaptchaUrls.getCaptchaUrl(), false);
    }
}
