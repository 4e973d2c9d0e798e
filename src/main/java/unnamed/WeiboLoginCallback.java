/*
 * Receives the Weibo SDK's OAuth result. When the session is valid and access_token, expires_in
 * and uid are all present, it passes them to the registered WeiboLoginListener with the platform
 * tag "WEIBO"; every other outcome is only logged.
 */
package unnamed;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboLoginCallback implements WeiboAuthListener {

    private WeiboLoginListener listener;

    public WeiboLoginCallback() {
    }

    /**
     * Optional; with no listener set, a successful login is still logged but not passed on.
     */
    public void setListener(WeiboLoginListener loginListener) {
        this.listener = loginListener;
    }

    @Override
    public void onComplete(Bundle values) {
        // The raw strings from the Bundle are forwarded, not the parsed token object; an invalid
        // session logs the bundle's "code" entry instead.
        if (Oauth2AccessToken.parseAccessToken(values).isSessionValid()) {
            String token = values.getString("access_token");
            String expiresIn = values.getString("expires_in");
            String uid = values.getString("uid");

            if (token != null && expiresIn != null && uid != null) {
                if (listener != null) {
                    listener.onLoginSuccess("WEIBO", token, expiresIn, uid);
                }

                AppLog.logInfo("WEIBO", "Weibo login successfully.");
            } else {
                AppLog.logErrorMessage("WEIBO", "Weibo login fails.");
            }
        } else {
            AppLog.logErrorMessage("WEIBO", values.getString("code"));
        }
    }

    @Override
    public void onWeiboException(WeiboException wbException) {
        AppLog.logErrorWithThrowable("WEIBO", "Weibo login failed.", wbException);
    }

    @Override
    public void onCancel() {
        AppLog.logWarning("WEIBO", "Weibo login cancelled.");
    }
}
