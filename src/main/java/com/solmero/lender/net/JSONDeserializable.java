package com.solmero.lender.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A content model that fills itself from the "content" object of an API reply.
 */
public interface JSONDeserializable extends Serializable {
    /**
     * Content.convert calls this on a newly built instance, passing the nested JSON object.
     */
    void deserialize(JSONObject json) throws JSONException;
}
