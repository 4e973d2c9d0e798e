package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the Weibo sign-in service: no Weibo server or app is reached. authorize signs in the
 * account whose uid is in signedInUid (a test may change it) and hands back a fresh access token.
 */
public class WeiboAuth {
    /** The Weibo account that signs in; a test sets another uid to act as another user. */
    public static String signedInUid = "1000000001";
    /** Token lifetime handed back, in seconds. */
    private static final long EXPIRES_IN = 30L * 24 * 3600;

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
    }

    public void authorize(WeiboAuthListener listener) {
        Bundle values = new Bundle();
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", String.valueOf(EXPIRES_IN));
        values.putString("uid", signedInUid);
        listener.onComplete(values);
    }
}
