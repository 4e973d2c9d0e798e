/*
 * Holds one plan note as annotated fields: amounts, rates, earnings, three ids, a loan count,
 * status text and two flags. It has the same seventeen fields as PlanNotes.Note plus
 * interestCouponInUse. That flag is the only field with a setter, so it is the only value a caller
 * can change.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class PlanNote extends Content {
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

    public double getYesterdayEarnings() {
        return yesterdayEarnings;
    }

    public boolean isAutoInvestOrder() {
        return autoInvestOrder;
    }

    public boolean isInterestCouponInUse() {
        return interestCouponInUse;
    }

    /**
     * The flag is also annotated, unlike Loan's transient needRefresh, and it starts false until
     * set.
     */
    public void setInterestCouponInUse(boolean interestCouponInUse) {
        this.interestCouponInUse = interestCouponInUse;
    }

    @JsonField private boolean autoInvestOrder;
    @JsonField private double committedAmount;
    @JsonField private double intRate;
    @JsonField private double interestEarned;
    @JsonField private double interestReceived;
    @JsonField private double investment;
    /**
     * Kept as text, not parsed.
     */
    @JsonField private String investmentDate;
    /**
     * loanId, orderId and tradeId are separate longs; none is derived from another.
     */
    @JsonField private long loanId;
    @JsonField private String loanStatus;
    /**
     * Stored as given; nothing here compares it with investment or committedAmount.
     */
    @JsonField private double minPartialTransferAmount;
    @JsonField private String name;
    @JsonField private long orderId;
    @JsonField private String paymentStatusText;
    /**
     * The rates are stored as given; no earnings are computed from them here.
     */
    @JsonField private double serviceFeeRate;
    @JsonField private int totalLoanNumber;
    @JsonField private long tradeId;
    @JsonField private double yesterdayEarnings;

    @JsonField private boolean interestCouponInUse;

}
