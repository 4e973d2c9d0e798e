/*
 * Holds a list of investment records on one loan together with a summary and a total count. Each
 * record gives an amount, buy date and user name, and the summary carries one amount; all are
 * read-only through getters.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class LoanInvestments extends Content {

    private static final long serialVersionUID = 1L;
    @JsonField
    private List<LoanInvestments.Record> records;
    @JsonField
    private LoanInvestments.SummaryData summaryData;
    /**
     * A long kept apart from records; nothing ties it to records.size(), and the summary's amount
     * is not computed from the records here.
     */
    @JsonField
    private long totalRecords;

    public List<LoanInvestments.Record> getRecords() {
        return records;
    }

    public LoanInvestments.SummaryData getSummaryData() {
        return summaryData;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

public static class Record extends Content {

        private static final long serialVersionUID = 1L;
        @JsonField
        private double amount;
        @JsonField
        private long buyDate;
        @JsonField
        private String username;

        public double getAmount() {
            return amount;
        }

        public long getBuyDate() {
            return buyDate;
        }

        public String getUsername() {
            return username;
        }

    }

public static class SummaryData extends Content {

        private static final long serialVersionUID = 1L;
        @JsonField
        private double amount;

        public double getAmount() {
            return amount;
        }

    }
}
