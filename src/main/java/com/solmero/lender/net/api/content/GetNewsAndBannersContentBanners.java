/*
 * Holds one banner's display data: title, description, image URL, link, author, guid, publication
 * and build dates, and an integer index. deserialize reads these from a JSON object with the same
 * keys, and final getters return them unchanged.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public final class GetNewsAndBannersContentBanners implements JSONDeserializable {

    private static final long serialVersionUID = 1L;
    
    private String author;
    private String description;
    private String guid;
    private String imageURL;
    /**
     * The only numeric field. It is read as an int, and the class itself does not use it to order
     * banners.
     */
    private int index;
    private String lastBuildDate;
    private String link;
    private String pubDate;
    private String title;

    @Override
    public final void deserialize(JSONObject jsonObject) throws JSONException {

        // Each key fills only its own field, so a missing key leaves the other fields intact.
        // Dates stay strings, and no parsing or format check happens here.
        index = JsonUtils.optInt(jsonObject, "index");
        description = JsonUtils.optString(jsonObject, "description");
        pubDate = JsonUtils.optString(jsonObject, "pubDate");
        author = JsonUtils.optString(jsonObject, "author");
        imageURL = JsonUtils.optString(jsonObject, "imageURL");
        title = JsonUtils.optString(jsonObject, "title");
        lastBuildDate = JsonUtils.optString(jsonObject, "lastBuildDate");
        link = JsonUtils.optString(jsonObject, "link");
        guid = JsonUtils.optString(jsonObject, "guid");
    }

    /**
     * @return the author
     */
    public final String getAuthor() {
        return author;
    }

    /**
     * @return the description
     */
    public final String getDescription() {
        return description;
    }

    /**
     * @return the guid
     */
    public final String getGuid() {
        return guid;
    }

    /**
     * @return the imageURL
     */
    public final String getImageURL() {
        // Returns the image address exactly as read, without any check that it is a well-formed
        // URL.
        return imageURL;
    }

    /**
     * @return the index
     */
    public final int getIndex() {
        return index;
    }

    /**
     * @return the lastBuildDate
     */
    public final String getLastBuildDate() {
        return lastBuildDate;
    }

    /**
     * @return the link
     */
    public final String getLink() {
        return link;
    }

    /**
     * @return the pubDate
     */
    public final String getPubDate() {
        return pubDate;
    }

    /**
     * @return the title
     */
    public final String getTitle() {
        return title;
    }
}
