package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Cash figures used by withdrawal.
 */
public class AssetProfile extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the reply lacks userAsset, so check it before reading amounts.
     */
    @JsonField private UserAsset userAsset;

    public UserAsset getUserAsset() {
        return userAsset;
    }

    /**
     * Available cash and the part of it that may be withdrawn.
     */
    public static class UserAsset extends Content {
        private static final long serialVersionUID = 1L;

        /**
         * Reads as 0.0 when absent.
         */
        @JsonField private double availableWithdrawCash;
        @JsonField private double availableCash;

        public double getAvailableWithdrawCash() {
            return availableWithdrawCash;
        }

        public double getAvailableCash() {
            return availableCash;
        }
    }
}
