/*
 * Holds one collection-log entry: action, date and details. deserialize reads each as a string
 * from its JSON object, and the getters return them unchanged.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public final class GetCollectionLogContentCollectionLogVos implements JSONDeserializable {

    private static final long serialVersionUID = 1L;
    
    private String action;
    private String date;
    private String details;

    @Override
    public final void deserialize(JSONObject jsonObject) throws JSONException {

        // Each field is read on its own, and whatever JsonUtils.optString yields for a missing key
        // is stored as it is.
        action = JsonUtils.optString(jsonObject, "action");
        date = JsonUtils.optString(jsonObject, "date");
        details = JsonUtils.optString(jsonObject, "details");
    }

    /**
     * @return the action
     */
    public final String getAction() {
        return action;
    }

    /**
     * @return the date
     */
    public final String getDate() {
        return date;
    }

    /**
     * @return the details
     */
    public final String getDetails() {
        return details;
    }
}
