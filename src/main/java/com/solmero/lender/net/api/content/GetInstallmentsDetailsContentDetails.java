/*
 * Stores four string values that deserialize reads from the keys leftUp, leftDown, rightUp and
 * rightDown. Each getter returns its value unchanged.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public final class GetInstallmentsDetailsContentDetails implements JSONDeserializable {

    private static final long serialVersionUID = 1L;

    private String leftDown;
    private String leftUp;
    private String rightDown;
    private String rightUp;
    
    @Override
    public final void deserialize(JSONObject jsonObject) throws JSONException {

        // Each key is read on its own, so a missing one affects only its own field, and the order
        // of the four reads does not matter.
        leftUp = JsonUtils.optString(jsonObject, "leftUp");
        leftDown = JsonUtils.optString(jsonObject, "leftDown");
        rightUp = JsonUtils.optString(jsonObject, "rightUp");
        rightDown = JsonUtils.optString(jsonObject, "rightDown");
    }

    /**
     * @return the leftDown
     */
    public final String getLeftDown() {
        return leftDown;
    }

    /**
     * @return the leftUp
     */
    public final String getLeftUp() {
        return leftUp;
    }

    /**
     * @return the rightDown
     */
    public final String getRightDown() {
        return rightDown;
    }

    /**
     * @return the rightUp
     */
    public final String getRightUp() {
        return rightUp;
    }
}
