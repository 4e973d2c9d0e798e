package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK's notification-click handler: handleMessage is what the push
 * service calls when the user taps a notification; it hands messages to dealWithCustomAction.
 */
public class UmengNotificationClickHandler {
    public void handleMessage(Context context, UMessage message) {
        // Every message comes here, unlike Umeng, which routes by after_open.
        dealWithCustomAction(context, message);
    }

    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
