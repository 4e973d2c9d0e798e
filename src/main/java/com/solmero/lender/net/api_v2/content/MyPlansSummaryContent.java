/*
 * Holds two annotated totals, accumulated earnings and held principal, behind getters, with no
 * logic.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class MyPlansSummaryContent extends Content {
    private static final long serialVersionUID = 1L;

    public double getAccEarnings() {
        return accEarnings;
    }

    public double getHoldPrincipal() {
        return holdPrincipal;
    }

    @JsonField private double accEarnings;
    @JsonField private double holdPrincipal;

}
