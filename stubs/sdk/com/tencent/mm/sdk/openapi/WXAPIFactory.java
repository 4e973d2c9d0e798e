package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeChat SDK: no WeChat app is reached; every request sent through an API handle
 * is kept so a test can read it back with getSentRequests.
 */
public class WXAPIFactory {
    private static final List<SendMessageToWX.Req> sentRequests = new ArrayList<SendMessageToWX.Req>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Always true, whatever the id; the WeChat SDK returns false when WeChat is not
                // installed.
                return true;
            }

            @Override
            public boolean sendReq(SendMessageToWX.Req req) {
                synchronized (sentRequests) {
                    sentRequests.add(req);
                }
                return true;
            }
        };
    }

    public static List<SendMessageToWX.Req> getSentRequests() {
        synchronized (sentRequests) {
            return new ArrayList<SendMessageToWX.Req>(sentRequests);
        }
    }
}
