/*
 * Holds per-bank payment limits filled by Content.deserialize; each element of the data array
 * becomes a Data model.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * Payment limits of each supported bank.
 */
public class BankAmountLimit extends Content {
    private static final long serialVersionUID = 1L;

    @JsonField private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Limits of one bank in yuan.
     */
    public static class Data extends Content {
        private static final long serialVersionUID = 1L;

        @JsonField private String bankName;
        /**
         * These int limits take a fractional reply value truncated toward zero, e.g. 5000.9
         * becomes 5000, and stay 0 when the key is absent or null.
         */
        @JsonField private int maxSingleAmount;
        @JsonField private int maxDayAmount;
        @JsonField private int maxMonthAmount;

        public String getBankName() {
            return bankName;
        }

        public int getMaxSingleAmount() {
            return maxSingleAmount;
        }

        public int getMaxDayAmount() {
            return maxDayAmount;
        }

        public int getMaxMonthAmount() {
            return maxMonthAmount;
        }
    }
}
