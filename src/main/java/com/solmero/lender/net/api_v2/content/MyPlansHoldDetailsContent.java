/*
 * Holds one plan's holdings as a list, plus a loan count, a rate and a total record count. Each
 * HoldItem keeps annotated figures for one holding. Neither class offers setters, and nothing here
 * computes one value from another.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class MyPlansHoldDetailsContent extends Content {
    private static final long serialVersionUID = 1L;

    public List<HoldItem> getHoldingList() {
        return holdingList;
    }

    public long getLoansNum() {
        return loansNum;
    }

    public double getRate() {
        return rate;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    /**
     * One holding. The buy date and the holding days are longs, and the partial trade and status
     * are text.
     */
    public static class HoldItem extends Content {

        public double getAccEarnings() {
            return accEarnings;
        }

        /**
         * A long here, unlike the String buyDate read in LoansInvestmentsContentRecords.
         */
        public long getBuyDate() {
            return buyDate;
        }

        public double getHoldPrincipal() {
            return holdPrincipal;
        }

        /**
         * Stored as given, not computed from buyDate.
         */
        public long getHoldingDays() {
            return holdingDays;
        }

        public long getLpId() {
            return lpId;
        }

        /**
         * Text rather than a boolean, so callers compare its contents.
         */
        public String getPartialTrade() {
            return partialTrade;
        }

        public String getStatus() {
            return status;
        }

        public boolean isFreeTransferable() {
            return freeTransferable;
        }

        @JsonField private double accEarnings;
        @JsonField private long buyDate;
        @JsonField private boolean freeTransferable;
        @JsonField private double holdPrincipal;
        @JsonField private long holdingDays;
        @JsonField private long lpId;
        @JsonField private String partialTrade;
        @JsonField private String status;

    }

    @JsonField private List<HoldItem> holdingList;
    @JsonField private long loansNum;
    @JsonField private double rate;
    @JsonField private long totalRecords;

}
