/*
 * Reads one investment record from a JSON object through JsonHelper and exposes the three values.
 * The buy date is kept as text and is not parsed.
 */
package com.solmero.lender.net.api_v2.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class LoansInvestmentsContentRecords implements JSONDeserializable {
	private static final long serialVersionUID = 1L;

	@Override
	public final void deserialize(JSONObject json) throws JSONException {
		username = JsonHelper.getString(json, "username");
		// Read as a double, while the summary amount is read with getInt.
		amount = JsonHelper.getDouble(json, "amount");
		buyDate = JsonHelper.getString(json, "buyDate");
	}

	public final double getAmount() {
		return amount;
	}

	public final String getBuyDate() {
		return buyDate;
	}

	public final String getUsername() {
		return username;
	}

	private String username;
	private double amount;
	private String buyDate;

}
