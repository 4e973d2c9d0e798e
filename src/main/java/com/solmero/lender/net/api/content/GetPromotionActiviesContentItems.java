/*
 * Holds one promotion activity, read with org.json opt calls, so deserialize declares no checked
 * exception and does not fail on missing keys. Missing strings become empty and a missing index
 * becomes 0. The getters return the stored values unchanged.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONObject;

public class GetPromotionActiviesContentItems implements
        JSONDeserializable {
    public static final String TYPE_HONG_BAO = "hongbao";
    private static final long  serialVersionUID = 1L;
    private String            imageURL;
    private String            type;
    private String            pubDate;
    private String            link;
    private String            title;
    private int               index;
    private String            shareImageURL;
    private String            description;
    private String            shareLink;
    private String            appText;

    @Override
    public void deserialize(final JSONObject object)  {
		index = object.optInt("index");
		// pubDate is stored and returned as the raw string, with no date formatting.
		pubDate = object.optString("pubDate");
		imageURL = object.optString("imageURL");
		shareImageURL = object.optString("shareImageURL");
		type = object.optString("type");
		link = object.optString("link");
		title = object.optString("title");
		description = object.optString("description");
		shareLink = object.optString("shareLink");
		appText = object.optString("appText");
    }

    public String getAppText() {
        return appText;
    }
    public String getDescription() {
        return description;
    }

    public String getImageURL() {
        return imageURL;
    }

    public int getIndex() {
        return index;
    }

    public String getLink() {
        return link;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getShareImageURL() {
        return shareImageURL;
    }
    public String getShareLink() {
        return shareLink;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
