package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's image share object.
 */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;

    public void setImagePath(String path) {
        this.imagePath = path;
    }
}
