/*
 * Reads a lender summary as two nested objects, summary first and then summaryValues, each into a
 * fresh instance built from its own key.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class LrSummaryContent implements JSONDeserializable {
	private static final long serialVersionUID = 1L;

	private LrSummaryContentSummary summary;
	private LrSummaryContentSummaryValues summaryValues;

	@Override
	public final void deserialize(final JSONObject object) throws JSONException {
		// Each call replaces both objects. If the summary step throws, summaryValues keeps its
		// earlier value, which is null before the first successful call.
		this.summary = new LrSummaryContentSummary();
		this.summary.deserialize(JsonHelper.getJsonObject(object, "summary"));
		this.summaryValues = new LrSummaryContentSummaryValues();
		this.summaryValues.deserialize(JsonHelper.getJsonObject(object, "summaryValues"));
	}

	public final LrSummaryContentSummary getSummary() {
		return summary;
	}

	public final LrSummaryContentSummaryValues getSummaryValues() {
		return summaryValues;
	}
}
