/*
 * Reads a promotion list: totalRecords as a count, and each element of the activities array into a
 * new GetPromotionActiviesContentItems, kept in array order.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public class GetPromotionActiviesContent implements JSONDeserializable {
    private static final long               serialVersionUID = 1L;
    private int                             totalRecords;
    private GetPromotionActiviesContentItems[] activities;

    @Override
    public void deserialize(final JSONObject object) throws JSONException {
		// totalRecords is stored as received and is not compared with the array length.
		totalRecords = JsonHelper.getInt(object, "totalRecords");
        JSONArray array = JsonHelper.getJsonArray(object, "activities");
        // When JsonHelper returns no array, activities becomes an empty array, so after
        // deserialize the getter returns that empty array rather than null.
        if (array == null)
        	activities = new GetPromotionActiviesContentItems[0];
        else {
        	activities = new GetPromotionActiviesContentItems[array.length()];
        	for (int i = 0; i < activities.length; i++) {
        		activities[i] = new GetPromotionActiviesContentItems();
        		// getJSONObject throws JSONException for an element that is not an object, which
        		// stops deserialize partway through.
        		activities[i].deserialize(array.getJSONObject(i));
        	}
        }
    }

    public GetPromotionActiviesContentItems[] getPromotionActiviesContentItems() {
        return activities;
    }

    public int getTotal() {
        return totalRecords;
    }
}
