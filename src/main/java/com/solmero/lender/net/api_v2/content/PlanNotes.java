/*
 * Has no fields or methods of its own and serves only as the enclosing class of the static Note.
 * Unlike Note, it does not extend Content. Note holds the same seventeen annotated fields as
 * PlanNote but has no interestCouponInUse and no setters, so its values are read-only to callers.
 * Because Note is static, it can be created without a PlanNotes instance.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class PlanNotes {

    /**
     * One plan note. Its fields are annotated and offered through getters only, so a caller cannot
     * change any value after the object is filled, unlike PlanNote's coupon flag.
     */
    public static class Note extends Content {
        private static final long serialVersionUID = 1L;

        public double getCommittedAmount() {
            return committedAmount;
        }

        public double getIntRate() {
            return intRate;
        }

        public double getInterestEarned() {
            return interestEarned;
        }

        public double getInterestReceived() {
            return interestReceived;
        }

        public double getInvestment() {
            return investment;
        }

        public String getInvestmentDate() {
            return investmentDate;
        }

        public long getLoanId() {
            return loanId;
        }

        public String getLoanStatus() {
            return loanStatus;
        }

        public double getMinPartialTransferAmount() {
            return minPartialTransferAmount;
        }

        public String getName() {
            return name;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getPaymentStatusText() {
            return paymentStatusText;
        }

        public double getServiceFeeRate() {
            return serviceFeeRate;
        }

        public int getTotalLoanNumber() {
            return totalLoanNumber;
        }

        public long getTradeId() {
            return tradeId;
        }

        /**
         * Stored as given; nothing here derives it from interestEarned or the rates.
         */
        public double getYesterdayEarnings() {
            return yesterdayEarnings;
        }

        /**
         * The only boolean in Note; PlanNote has a second one.
         */
        public boolean isAutoInvestOrder() {
            return autoInvestOrder;
        }

        /**
         * These fields carry the same names and types as PlanNote's, so a change to one class
         * leaves the other as it was.
         */
        @JsonField private boolean autoInvestOrder;
        @JsonField private double committedAmount;
        @JsonField private double intRate;
        @JsonField private double interestEarned;
        @JsonField private double interestReceived;
        @JsonField private double investment;
        @JsonField private String investmentDate;
        /**
         * loanId, orderId and tradeId are independent longs, with no link checked between them.
         */
        @JsonField private long loanId;
        @JsonField private String loanStatus;
        @JsonField private double minPartialTransferAmount;
        @JsonField private String name;
        @JsonField private long orderId;
        @JsonField private String paymentStatusText;
        @JsonField private double serviceFeeRate;
        @JsonField private int totalLoanNumber;
        @JsonField private long tradeId;
        @JsonField private double yesterdayEarnings;

    }
}
