package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * One page of investment records with a total count and a summary amount.
 */
public class LoanInvestments extends Content {

    private static final long serialVersionUID = 1L;
    /**
     * Null, not an empty list, when the key is missing.
     */
    @JsonField
    private List<LoanInvestments$Record> records;
    @JsonField
    private LoanInvestments$SummaryData summaryData;
    /**
     * A long here, while InvestLoans uses an int for the same-named count.
     */
    @JsonField
    private long totalRecords;

    public List<LoanInvestments$Record> getRecords() {
        return records;
    }

    public LoanInvestments$SummaryData getSummaryData() {
        return summaryData;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

}
