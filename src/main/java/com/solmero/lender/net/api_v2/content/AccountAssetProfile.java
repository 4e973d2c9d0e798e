/*
 * Holds the account's asset breakdown, filled by Content.deserialize from reply keys of the same
 * names. The amounts other than totalAssets are doubles that stay 0 when their key is absent or
 * null. principalDetails and lockedAmountDetails are read as nested models and stay null in that
 * case.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Breakdown of the account's assets; total assets is display text as the server gives it.
 */
public class AccountAssetProfile extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as the server's text, so a number sent for this key arrives as its string form.
     */
    @JsonField private String totalAssets;
    @JsonField private double outstandingPrincipal;
    @JsonField private PrincipalProfile principalDetails;
    @JsonField private double lockedAmount;
    /**
     * Null when the reply has no such object, so callers must check it before reading the causes.
     */
    @JsonField private LockedAmountDetails lockedAmountDetails;
    @JsonField private double availableCash;

    public String getTotalAssets() {
        return totalAssets;
    }

    public double getOutstandingPrincipal() {
        return outstandingPrincipal;
    }

    public PrincipalProfile getPrincipalDetails() {
        return principalDetails;
    }

    public double getLockedAmount() {
        return lockedAmount;
    }

    public LockedAmountDetails getLockedAmountDetails() {
        return lockedAmountDetails;
    }

    public double getAvailableCash() {
        return availableCash;
    }

    /**
     * Locked amounts by cause.
     */
    public static class LockedAmountDetails extends Content {
        private static final long serialVersionUID = 1L;

        @JsonField private double planLockedAmount;
        @JsonField private double loanLockedAmount;
        @JsonField private double withdrawLockedAmount;

        public double getPlanLockedAmount() {
            return planLockedAmount;
        }

        public double getLoanLockedAmount() {
            return loanLockedAmount;
        }

        public double getWithdrawLockedAmount() {
            return withdrawLockedAmount;
        }
    }
}
