/*
 * Reads the "target" and "authStatus" strings of a phone verification reply through JsonUtils and
 * exposes them through getters; both stay null until deserialize runs.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public class AuthenticatePhoneVerificationContent implements JSONDeserializable {
    private static final long serialVersionUID = 1L;
    private String target;
    private String authStatus;

    @Override
    public final void deserialize(JSONObject json) throws JSONException {
        target = JsonUtils.getString(json, "target");
        authStatus = JsonUtils.getString(json, "authStatus");
    }

    public final String getAuthStatus() {
        return authStatus;
    }

    public final String getTarget() {
        return target;
    }
}
