package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's share-message request.
 */
public class SendMessageToWX {
    public static class Req {
        /** Send to one chat. */
        public static final int WXSceneSession = 0;
        /** Post to the Moments timeline. */
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
