/*
 * Holds a list of join records, each with an amount, a buy date as a long and a username, plus a
 * total record count. Only getters are offered.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class PlanJoinedRecordsContent extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the field named records, and getTotalrecords below has a lowercase r, so getter and
     * field names differ.
     */
    public List<JoinedRecords> getJoinedRecords() {
        return records;
    }

    public long getTotalrecords() {
        return totalRecords;
    }

    public static class JoinedRecords extends Content {
        private static final long serialVersionUID = 1L;

        public double getAmount() {
            return amount;
        }

        public long getBuyDate() {
            return buyDate;
        }

        public String getUsername() {
            return username;
        }

        @JsonField private double amount;
        /**
         * A long here, unlike the String buyDate in LoansInvestmentsContentRecords.
         */
        @JsonField private long buyDate;
        @JsonField private String username;

    }

    @JsonField private List<JoinedRecords> records;
    @JsonField private long totalRecords;

}
