/*
 * Holds six int values read from the keys A, B, C, D, E and F of one JSON object.
 * LrSummaryContentSummaryValues creates an instance and passes it the loansStatistics sub-object.
 * The getters return the stored values, or 0 before deserialize has run.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class LrSummaryContentSummaryValuesLoansStatistics implements JSONDeserializable {

    private static final long serialVersionUID = 1L;

    private int A;

    private int B;

    private int C;

    private int D;

    private int E;

    private int F;

    @Override
    public final void deserialize(final JSONObject object) throws JSONException {
        // org.json keys are case-sensitive, so only the uppercase letters are read. The assignment
        // order is not alphabetical, but no field depends on another.
        this.A = JsonHelper.getInt(object, "A");
        this.C = JsonHelper.getInt(object, "C");
        this.B = JsonHelper.getInt(object, "B");
        this.E = JsonHelper.getInt(object, "E");
        this.D = JsonHelper.getInt(object, "D");
        this.F = JsonHelper.getInt(object, "F");
    }

    /**
     * @return the A
     */
    public final int getA() {
        return this.A;
    }

    /**
     * @return the B
     */
    public final int getB() {
        return this.B;
    }

    /**
     * @return the C
     */
    public final int getC() {
        return this.C;
    }

    /**
     * @return the D
     */
    public final int getD() {
        return this.D;
    }

    /**
     * @return the E
     */
    public final int getE() {
        return this.E;
    }

    /**
     * @return the F
     */
    public final int getF() {
        return this.F;
    }

}
