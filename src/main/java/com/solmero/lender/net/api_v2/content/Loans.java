/*
 * Holds one page of loans as a list together with a total record count. Each nested Loan stores
 * the annotated fields for one loan and exposes them through plain getters, with no logic of its
 * own. Nothing here derives totalRecords from the list size, so the two values are independent.
 * Apart from the annotated fields, the only state is Loan's needRefresh flag, which callers set
 * and read.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class Loans extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes are seen by every holder
     * of this object; it stays null if nothing assigns the field.
     */
    public List<Loan> getLoans() {
        return loans;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    /**
     * One loan entry. Amounts and rates are doubles, the id and time remaining are longs, and the
     * grade, purpose and repayment method are kept as raw text. None of the fields is validated or
     * recomputed here.
     */
    public static class Loan extends Content {
        private static final long serialVersionUID = 1L;

        @JsonField private boolean alreadyInvestedIn;
        @JsonField private boolean cashGuaranteed;
        @JsonField private boolean collateralized;
        @JsonField private boolean dailyPaid;
        @JsonField private boolean guaranteed;
        @JsonField private double investAmount;
        @JsonField private double loanAmountRequested;
        @JsonField private String loanGrade;
        @JsonField private long loanId;
        @JsonField private int loanLength;
        @JsonField private double loanRate;
        @JsonField private long loanTimeRemaining;
        @JsonField private double loanUnfundedAmount;
        @JsonField private double maxInvestAmount;
        @JsonField private String purpose;
        @JsonField private String repaymentMethod;
        @JsonField private String subTypeText;
        @JsonField private String title;
        @JsonField private boolean transferable;
        @JsonField private boolean weeklyPaid;

        private transient boolean needRefresh;

        public double getInvestAmount() {
            return investAmount;
        }

        public double getLoanAmountRequested() {
            return loanAmountRequested;
        }

        public String getLoanGrade() {
            return loanGrade;
        }

        public long getLoanId() {
            return loanId;
        }

        public int getLoanLength() {
            return loanLength;
        }

        public double getLoanRate() {
            return loanRate;
        }

        public long getLoanTimeRemaining() {
            return loanTimeRemaining;
        }

        public double getLoanUnfundedAmount() {
            return loanUnfundedAmount;
        }

        public double getMaxInvestAmount() {
            return maxInvestAmount;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getRepaymentMethod() {
            return repaymentMethod;
        }

        public String getSubTypeText() {
            return subTypeText;
        }

        public String getTitle() {
            return title;
        }

        public boolean isAlreadyInvestedIn() {
            return alreadyInvestedIn;
        }

        public boolean isCashGuaranteed() {
            return cashGuaranteed;
        }

        public boolean isCollateralized() {
            return collateralized;
        }

        public boolean isDailyPaid() {
            return dailyPaid;
        }

        public boolean isGuaranteed() {
            return guaranteed;
        }

        public boolean isNeedRefresh() {
            return needRefresh;
        }

        public boolean isTransferable() {
            return transferable;
        }

        public boolean isWeeklyPaid() {
            return weeklyPaid;
        }

        /**
         * Only the needRefresh flag has a setter; every annotated loan field is read-only to
         * callers.
         */
        public void setNeedRefresh(boolean needRefresh) {
            this.needRefresh = needRefresh;
        }

    }

    @JsonField private List<Loan> loans;
    /**
     * Stored as given, separate from the list; it is a long, while the list size is an int.
     */
    @JsonField private long totalRecords;

}
