/*
 * Holds four values from the info sub-object of SearchSellNoteDetailContent: expireDays as an int,
 * and feePct, maxPricePct and minPricePct as doubles. JsonHelper reads each one under the key of
 * the same name.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class SearchSellNoteDetailContentInfo implements JSONDeserializable {

    private static final long serialVersionUID = 1L;

    private int expireDays;

    private double feePct;

    private double maxPricePct;

    private double minPricePct;

    @Override
    public final void deserialize(final JSONObject object) throws JSONException {
        // No range or ordering check is made, so a minPricePct above maxPricePct is stored as
        // given.
        this.expireDays = JsonHelper.getInt(object, "expireDays");
        this.feePct = JsonHelper.getDouble(object, "feePct");
        this.maxPricePct = JsonHelper.getDouble(object, "maxPricePct");
        this.minPricePct = JsonHelper.getDouble(object, "minPricePct");
    }

    /**
     * @return the expireDays
     */
    public final int getExpireDays() {
        return this.expireDays;
    }

    /**
     * @return the feePct
     */
    public final double getFeePct() {
        return this.feePct;
    }

    /**
     * @return the maxPricePct
     */
    public final double getMaxPricePct() {
        return this.maxPricePct;
    }

    /**
     * @return the minPricePct
     */
    public final double getMinPricePct() {
        return this.minPricePct;
    }

}
