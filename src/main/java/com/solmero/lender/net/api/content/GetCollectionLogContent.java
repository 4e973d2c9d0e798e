/*
 * Reads the collectionLogVos array of a response into a fixed-size array of log entries and
 * deserializes each element through the entry class. It also reports how many entries were read.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public final class GetCollectionLogContent implements JSONDeserializable {

    private static final long serialVersionUID = 1L;
    
    private GetCollectionLogContentCollectionLogVos[] collectionLogVos;
    
    @Override
    public final void deserialize(JSONObject jsonObject) throws JSONException {

        // A null result becomes an empty array, so after deserialize neither getter meets null and
        // getItemsNumber returns 0.
        JSONArray arrayCollectionLogVos = JsonUtils.optJsonArray(jsonObject, "collectionLogVos");
        if (arrayCollectionLogVos == null) {
            collectionLogVos = new GetCollectionLogContentCollectionLogVos[0];
        } else {
            collectionLogVos = new GetCollectionLogContentCollectionLogVos[arrayCollectionLogVos.length()];
            for (int i = 0; i < collectionLogVos.length; ++i) {
                collectionLogVos[i] = new GetCollectionLogContentCollectionLogVos();
                // getJSONObject throws JSONException on a non-object element, which aborts the
                // loop and leaves the later slots null.
                collectionLogVos[i].deserialize(arrayCollectionLogVos.getJSONObject(i));
            }
        }
    }

    /**
     * @return the collectionLogVos
     */
    public final GetCollectionLogContentCollectionLogVos[] getCollectionLogVos() {
        return collectionLogVos;
    }
    
    /**
     * Reads the array length directly, so deserialize must have run first.
     */
    public final int getItemsNumber() {
        return collectionLogVos.length;
    }
}
