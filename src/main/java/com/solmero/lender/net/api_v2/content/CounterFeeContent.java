/*
 * Holds the withdrawal fee rule decoded from JSON: the outer object wraps one Data object, read
 * through getData, whose three annotated fields are filled by deserialization and returned as
 * stored.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * The withdrawal fee rule.
 */
public class CounterFeeContent extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * Stays null unless deserialization fills it, and getData returns it without a check.
     */
    @JsonField private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Whether a fee applies, free withdrawals left and the fee.
     */
    public static class Data extends Content {
        private static final long serialVersionUID = 1L;

        @JsonField private boolean visible;
        @JsonField private int balanceNum;
        @JsonField private double withdrawFee;

        public boolean isVisible() {
            return visible;
        }

        public int getBalanceNum() {
            return balanceNum;
        }

        public double getWithdrawFee() {
            return withdrawFee;
        }
    }
}
