package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's share result; type is the outcome code.
 */
public class ShareEvent {
    public static final int OK = 0;
    public static final int CANCEL = 1;
    public static final int FAIL = 2;

    public final int type;

    public ShareEvent(int type) {
        this.type = type;
    }
}
