/*
 * Carries two figures, accumulated earnings and the available virtual principal amount, through
 * getters only, so they keep whatever the response supplied.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * 投抵.
 */
public class VirtualPrincipalContent extends Content {
    private static final long serialVersionUID = 1L;
    @JsonField
    private double accumulatedEarnings;
    @JsonField
    private double availableVirtualPrincipalAmount;

    public double getAccumulatedEarnings() {
        return accumulatedEarnings;
    }

    public double getAvailableVirtualPrincipalAmount() {
        return availableVirtualPrincipalAmount;
    }
}
