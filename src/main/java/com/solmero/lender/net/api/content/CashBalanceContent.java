/*
 * Reads the cash balance from the "result" key of the object given to deserialize, not from a
 * "cashBalance" key; it stays 0.0 until deserialize runs.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public final class CashBalanceContent implements JSONDeserializable {
    private static final long serialVersionUID = 1L;
    private double cashBalance;

    @Override
    public final void deserialize(JSONObject json) throws JSONException {
        this.cashBalance = JsonUtils.getDouble(json, "result");
    }

    public final double getCashBalance() {
        return cashBalance;
    }
}
