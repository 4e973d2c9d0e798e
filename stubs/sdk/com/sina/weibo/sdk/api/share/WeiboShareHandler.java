package com.sina.weibo.sdk.api.share;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Weibo SDK's share API: no Weibo app is reached. Sent requests are kept so a test
 * can read them back with getSentRequests; the result comes back as an intent whose EXTRA_RESULT
 * holds a ShareEvent type, which handleIntent hands to the listener.
 */
public class WeiboShareHandler {
    public static final String EXTRA_RESULT = "weibo_share_result";
    private static final List<WeiboSendRequest> sentRequests = new ArrayList<WeiboSendRequest>();

    private boolean registered;

    public boolean register() {
        registered = true;
        return true;
    }

    public boolean sendRequest(WeiboSendRequest request) {
        if (!registered) {
            return false;
        }
        synchronized (sentRequests) {
            sentRequests.add(request);
        }
        return true;
    }

    public boolean handleIntent(Intent intent, ShareEventListener listener) {
        if (intent == null || !intent.hasExtra(EXTRA_RESULT)) {
            return false;
        }
        listener.onShareEvent(new ShareEvent(intent.getIntExtra(EXTRA_RESULT, ShareEvent.FAIL)));
        return true;
    }

    public static List<WeiboSendRequest> getSentRequests() {
        synchronized (sentRequests) {
            return new ArrayList<WeiboSendRequest>(sentRequests);
        }
    }
}
