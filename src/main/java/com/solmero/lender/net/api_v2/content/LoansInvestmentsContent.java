/*
 * Builds itself by hand from a JSON object. It reads totalRecords, turns each element of the
 * records array into a LoansInvestmentsContentRecords, and fills one
 * LoansInvestmentsContentSummaryData from the summaryData object.
 */
package com.solmero.lender.net.api_v2.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class LoansInvestmentsContent implements JSONDeserializable {
	private static final long serialVersionUID = 1L;

	@Override
	public final void deserialize(JSONObject json) throws JSONException {
		totalRecords = JsonHelper.getInt(json, "totalRecords");
		JSONArray array = JsonHelper.getJsonArray(json, "records");
		// When the helper returns null, records becomes an empty array rather than null, so
		// callers of getRecords can loop over it without a null check.
		if (array == null) {
			records = new LoansInvestmentsContentRecords[0];
		} else {
			records = new LoansInvestmentsContentRecords[array.length()];
			for (int i = 0; i < records.length; ++i) {
				records[i] = new LoansInvestmentsContentRecords();
				// getJSONObject throws JSONException when an element is not an object, which
				// leaves the array partly filled and ends deserialize.
				records[i].deserialize(array.getJSONObject(i));
			}
		}
		summaryData = new LoansInvestmentsContentSummaryData();
		// The summary object is always created, and whatever the helper returns is handed straight
		// to its deserialize.
		summaryData.deserialize(JsonHelper.getJsonObject(json, "summaryData"));
	}

	public final LoansInvestmentsContentRecords[] getRecords() {
		return records;
	}

	public final LoansInvestmentsContentSummaryData getSummaryData() {
		return summaryData;
	}

	public final int getTotalRecords() {
		return totalRecords;
	}

	private LoansInvestmentsContentRecords[] records;
	private LoansInvestmentsContentSummaryData summaryData;
	private int totalRecords;

}
