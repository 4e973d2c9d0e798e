/*
 * Reads one classification entry from a JSON object, namely its name, a count and a text color
 * string, and exposes the three values read-only.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public final class GetLenderNotesContentClassifyList implements JSONDeserializable {

    private static final long serialVersionUID = 1L;
    
    private int classifyCount;
    private String classifyName;
    private String textColor;

    @Override
    public final void deserialize(JSONObject jsonObject) throws JSONException {

        textColor = JsonUtils.optString(jsonObject, "textColor");
        // The only numeric field. It is read as an int, so the getter returns a whole count.
        classifyCount = JsonUtils.optInt(jsonObject, "classifyCount");
        classifyName = JsonUtils.optString(jsonObject, "classifyName");
    }

    /**
     * @return the classifyCount
     */
    public final int getClassifyCount() {
        return classifyCount;
    }

    /**
     * @return the classifyName
     */
    public final String getClassifyName() {
        return classifyName;
    }

    /**
     * @return the textColor
     */
    public final String getTextColor() {
        return textColor;
    }
}
