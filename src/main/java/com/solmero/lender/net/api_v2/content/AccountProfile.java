/*
 * Account overview figures filled by Content.deserialize: the three text fields are shown as given
 * and are null for absent keys, while the three cash amounts are doubles that stay 0 then.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Account overview. Today's earnings, total assets and virtual principal are display text as the server gives them.
 */
public class AccountProfile extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * A number sent for this key is turned into its plain string form, not formatted.
     */
    @JsonField private String todayEarnings;
    @JsonField private String totalAssets;
    @JsonField private String virtualPrincipal;
    @JsonField private double availableCash;
    @JsonField private double outstandingPrincipal;
    @JsonField private double lockedAmount;

    public String getTodayEarnings() {
        return todayEarnings;
    }

    public String getTotalAssets() {
        return totalAssets;
    }

    public String getVirtualPrincipal() {
        return virtualPrincipal;
    }

    public double getAvailableCash() {
        return availableCash;
    }

    public double getOutstandingPrincipal() {
        return outstandingPrincipal;
    }

    public double getLockedAmount() {
        return lockedAmount;
    }
}
