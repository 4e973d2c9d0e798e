/*
 * Holds one news item read from a JSON object. deserialize copies nine keys through JsonHelper
 * into fields of the same names, and the getters return them unchanged, except getPubDate, which
 * formats the stored date each time it is called.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FormatUtils;
import unnamed.JsonHelper;

public final class GetNewsAndBannersContentNews implements
        JSONDeserializable {
    private static final long serialVersionUID = 1L;
    private String            title;
    private String            link;
    private String            pubDate;
    private String            lastBuildDate;
    private String            author;
    private String            description;
    private String            imageURL;
    private int               index;
    private String            guid;

    @Override
    public final void deserialize(final JSONObject object)
            throws JSONException {
        // Every field is overwritten from the key of the same name, so a second deserialize
        // replaces all values; index is the only numeric field.
        index = JsonHelper.getInt(object, "index");
        description = JsonHelper.getString(object, "description");
        pubDate = JsonHelper.getString(object, "pubDate");
        author = JsonHelper.getString(object, "author");
        imageURL = JsonHelper.getString(object, "imageURL");
        title = JsonHelper.getString(object, "title");
        lastBuildDate = JsonHelper.getString(object, "lastBuildDate");
        link = JsonHelper.getString(object, "link");
        guid = JsonHelper.getString(object, "guid");
    }

    public final String getAuthor() {
        return author;
    }

    public final String getDescription() {
        return description;
    }

    public final String getGuid() {
        return guid;
    }

    public final String getImageURL() {
        return imageURL;
    }

    public final int getIndex() {
        return index;
    }

    public final String getLastBuildDate() {
        return lastBuildDate;
    }

    public final String getLink() {
        return link;
    }

    public final String getPubDate() {
        // The raw pubDate string stays stored and is passed to FormatUtils.formatHttpDate on every
        // call, while lastBuildDate is returned without formatting.
        return FormatUtils.formatHttpDate(pubDate);
    }

    public final String getTitle() {
        return title;
    }
}
