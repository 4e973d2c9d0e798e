/*
 * Reads the amount key of the summary object into an int with JsonHelper.getInt and exposes it
 * through getAMOUNT, with no other logic.
 */
package com.solmero.lender.net.api_v2.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class LoansInvestmentsContentSummaryData implements JSONDeserializable {
	private static final long serialVersionUID = 1L;

	@Override
	public final void deserialize(JSONObject json) throws JSONException {
		AMOUNT = JsonHelper.getInt(json, "amount");
	}

	public final int getAMOUNT() {
		return AMOUNT;
	}

	private int AMOUNT;

}
