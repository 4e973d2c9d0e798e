/*
 * Holds one entry of the receiveLast12Month array: four doubles and one String, each read from the
 * uppercase key of the same name. LrSummaryContentSummaryValues builds one instance per array
 * element and calls deserialize on it once.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class LrSummaryContentSummaryValuesReceiveLast12Month implements JSONDeserializable {

    private static final long serialVersionUID = 1L;

    private double INT;

    private double LATEFEE;

    private String MONTH;

    private double PRINCP;

    private double SLFEE;

    @Override
    public final void deserialize(final JSONObject object) throws JSONException {
        // org.json keys are case-sensitive, so a lowercase key such as month would not fill MONTH.
        // MONTH is the only value read as text, and the rest go through getDouble.
        this.PRINCP = JsonHelper.getDouble(object, "PRINCP");
        this.INT = JsonHelper.getDouble(object, "INT");
        this.SLFEE = JsonHelper.getDouble(object, "SLFEE");
        this.LATEFEE = JsonHelper.getDouble(object, "LATEFEE");
        this.MONTH = JsonHelper.getString(object, "MONTH");
    }

    /**
     * @return the INT
     */
    public final double getINT() {
        return INT;
    }

    /**
     * @return the LATEFEE
     */
    public final double getLATEFEE() {
        return LATEFEE;
    }

    /**
     * @return the MONTH
     */
    public final String getMONTH() {
        return MONTH;
    }

    /**
     * @return the PRINCP
     */
    public final double getPRINCP() {
        return PRINCP;
    }

    /**
     * @return the SLFEE
     */
    public final double getSLFEE() {
        return SLFEE;
    }

}
