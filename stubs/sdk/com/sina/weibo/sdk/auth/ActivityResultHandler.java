package com.sina.weibo.sdk.auth;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Weibo SDK's single-sign-on handler: with no Weibo app to switch to, it signs in
 * through its WeiboAuth, so no activity result ever comes back for it.
 */
public class ActivityResultHandler {
    private final WeiboAuth auth;

    public ActivityResultHandler(Activity activity, WeiboAuth auth) {
        this.auth = auth;
    }

    public void authorize(WeiboAuthListener listener) {
        auth.authorize(listener);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
