package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's share-result callback.
 */
public interface ShareEventListener {
    void onShareEvent(ShareEvent event);
}
