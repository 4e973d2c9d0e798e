/*
 * Reads a portfolio summary from a JSON object into twenty fixed fields. These cover loan counts
 * by state, money totals received and accrued, outstanding principal, committed and due amounts,
 * and an asking price. deserialize fills each field from its own key through JsonUtils, reading
 * the counts and some amounts as ints and the rest as doubles. The field names match the JSON keys
 * exactly, upper case included, and each field has a getter built from that name.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonUtils;

public final class GetLenderNotesContentSummaryData implements JSONDeserializable {

    private static final long serialVersionUID = 1L;

    /**
     * Field names copy the response keys verbatim. Renaming a field does not change the key that
     * is read, because each key is spelled out again in deserialize.
     */
    private int CNT_CURRENT;
    private int CNT_DEFAULT;
    private int CNT_GRACE;
    private int CNT_LATE;
    private double COMMITTED_AMOUNT;
    private double DUE_AMNT;
    private double INTEREST_EARNED;
    private double INTEREST_RECEIVED;
    private double LATE_FEES_RECEIVED;
    private int LOANS_COUNT;
    /**
     * LOAN_AMOUNT, LOAN_APP_AMNT and TRADE_ASKING_PRICE are ints, so these fields cannot hold any
     * fractional part the response sends.
     */
    private int LOAN_AMOUNT;
    private int LOAN_APP_AMNT;
    private double MTL_PYMNT;
    private double OUTSTANDING_PRINCIPAL;
    private double PAYMENTS_RECEIVED;
    private double PRINCIPAL_RECEIVED;
    private double PRORATED_INT_ACCRUAL;
    private double SL_FEES_RECEIVED;
    private double SL_FEE_ACCRUAL;
    private int TRADE_ASKING_PRICE;

    @Override
    public final void deserialize(JSONObject jsonObject) throws JSONException {

        // Each of the twenty fields is assigned exactly once below. No read depends on another, so
        // reordering the reads is harmless.
        CNT_LATE = JsonUtils.optInt(jsonObject, "CNT_LATE");
        // Amount fields such as this one go through JsonUtils.optDouble and are stored as doubles.
        PAYMENTS_RECEIVED = JsonUtils.optDouble(jsonObject, "PAYMENTS_RECEIVED");
        TRADE_ASKING_PRICE = JsonUtils.optInt(jsonObject, "TRADE_ASKING_PRICE");
        SL_FEES_RECEIVED = JsonUtils.optDouble(jsonObject, "SL_FEES_RECEIVED");
        CNT_GRACE = JsonUtils.optInt(jsonObject, "CNT_GRACE");
        SL_FEE_ACCRUAL = JsonUtils.optDouble(jsonObject, "SL_FEE_ACCRUAL");
        LATE_FEES_RECEIVED = JsonUtils.optDouble(jsonObject, "LATE_FEES_RECEIVED");
        OUTSTANDING_PRINCIPAL = JsonUtils.optDouble(jsonObject, "OUTSTANDING_PRINCIPAL");
        PRORATED_INT_ACCRUAL = JsonUtils.optDouble(jsonObject, "PRORATED_INT_ACCRUAL");
        INTEREST_EARNED = JsonUtils.optDouble(jsonObject, "INTEREST_EARNED");
        // The four CNT_ counts for late, grace, current and default are read separately from
        // LOANS_COUNT, and the class never checks that they add up to it.
        CNT_CURRENT = JsonUtils.optInt(jsonObject, "CNT_CURRENT");
        INTEREST_RECEIVED = JsonUtils.optDouble(jsonObject, "INTEREST_RECEIVED");
        LOAN_AMOUNT = JsonUtils.optInt(jsonObject, "LOAN_AMOUNT");
        DUE_AMNT = JsonUtils.optDouble(jsonObject, "DUE_AMNT");
        COMMITTED_AMOUNT = JsonUtils.optDouble(jsonObject, "COMMITTED_AMOUNT");
        LOAN_APP_AMNT = JsonUtils.optInt(jsonObject, "LOAN_APP_AMNT");
        MTL_PYMNT = JsonUtils.optDouble(jsonObject, "MTL_PYMNT");
        PRINCIPAL_RECEIVED = JsonUtils.optDouble(jsonObject, "PRINCIPAL_RECEIVED");
        LOANS_COUNT = JsonUtils.optInt(jsonObject, "LOANS_COUNT");
        CNT_DEFAULT = JsonUtils.optInt(jsonObject, "CNT_DEFAULT");
    }

    /**
     * @return the cNT_CURRENT
     */
    public final int getCNT_CURRENT() {
        // Each getter keeps its field's upper-case spelling after get, so getCNT_CURRENT returns
        // CNT_CURRENT.
        return CNT_CURRENT;
    }

    /**
     * @return the cNT_DEFAULT
     */
    public final int getCNT_DEFAULT() {
        return CNT_DEFAULT;
    }

    /**
     * @return the cNT_GRACE
     */
    public final int getCNT_GRACE() {
        return CNT_GRACE;
    }

    /**
     * @return the cNT_LATE
     */
    public final int getCNT_LATE() {
        return CNT_LATE;
    }

    /**
     * @return the cOMMITTED_AMOUNT
     */
    public final double getCOMMITTED_AMOUNT() {
        return COMMITTED_AMOUNT;
    }

    /**
     * @return the dUE_AMNT
     */
    public final double getDUE_AMNT() {
        return DUE_AMNT;
    }

    /**
     * @return the iNTEREST_EARNED
     */
    public final double getINTEREST_EARNED() {
        return INTEREST_EARNED;
    }

    /**
     * @return the iNTEREST_RECEIVED
     */
    public final double getINTEREST_RECEIVED() {
        return INTEREST_RECEIVED;
    }

    /**
     * @return the lATE_FEES_RECEIVED
     */
    public final double getLATE_FEES_RECEIVED() {
        return LATE_FEES_RECEIVED;
    }

    /**
     * @return the lOANS_COUNT
     */
    public final int getLOANS_COUNT() {
        return LOANS_COUNT;
    }

    /**
     * @return the lOAN_AMOUNT
     */
    public final int getLOAN_AMOUNT() {
        return LOAN_AMOUNT;
    }

    /**
     * @return the lOAN_APP_AMNT
     */
    public final int getLOAN_APP_AMNT() {
        return LOAN_APP_AMNT;
    }

    /**
     * @return the mTL_PYMNT
     */
    public final double getMTL_PYMNT() {
        return MTL_PYMNT;
    }

    /**
     * @return the oUTSTANDING_PRINCIPAL
     */
    public final double getOUTSTANDING_PRINCIPAL() {
        return OUTSTANDING_PRINCIPAL;
    }

    /**
     * @return the pAYMENTS_RECEIVED
     */
    public final double getPAYMENTS_RECEIVED() {
        return PAYMENTS_RECEIVED;
    }

    /**
     * @return the pRINCIPAL_RECEIVED
     */
    public final double getPRINCIPAL_RECEIVED() {
        return PRINCIPAL_RECEIVED;
    }

    /**
     * @return the pRORATED_INT_ACCRUAL
     */
    public final double getPRORATED_INT_ACCRUAL() {
        return PRORATED_INT_ACCRUAL;
    }

    /**
     * @return the sL_FEES_RECEIVED
     */
    public final double getSL_FEES_RECEIVED() {
        return SL_FEES_RECEIVED;
    }

    /**
     * @return the sL_FEE_ACCRUAL
     */
    public final double getSL_FEE_ACCRUAL() {
        return SL_FEE_ACCRUAL;
    }

    /**
     * @return the tRADE_ASKING_PRICE
     */
    public final int getTRADE_ASKING_PRICE() {
        return TRADE_ASKING_PRICE;
    }
}
