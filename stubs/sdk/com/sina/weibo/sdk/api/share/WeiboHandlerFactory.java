package com.sina.weibo.sdk.api.share;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK's share-API factory.
 */
public class WeiboHandlerFactory {
    public static WeiboShareHandler create(Context context, String appKey) {
        return new WeiboShareHandler();
    }
}
