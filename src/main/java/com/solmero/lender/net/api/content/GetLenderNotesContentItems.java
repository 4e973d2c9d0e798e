/*
 * Describes one lender note: the investment and its dates, the loan it belongs to, interest
 * figures, payment schedule state and trade counts. The fields are marked with JsonField, and the
 * class, which extends Content, has no parsing code of its own. Every field has a read-only
 * getter. interestCouponInUse is the only field that also has a setter, so callers can change it
 * after the note is loaded.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.api_v2.content.Content;

import unnamed.JsonField;

public final class GetLenderNotesContentItems extends Content {

    private static final long serialVersionUID = 1L;
    
    @JsonField
    private boolean autoInvestOrder;
    
    @JsonField
    private double committedAmount;
    
    @JsonField
    private double fundedPercentage;
    
    /**
     * Interest rate kept as a double. The class applies no scaling, so whatever form the response
     * uses reaches the getter unchanged.
     */
    @JsonField
    private double intRate;
    
    @JsonField
    private boolean interestCouponInUse;
    
    @JsonField
    private double interestEarned;
    
    @JsonField
    private double interestReceived;
    
    @JsonField
    private double investment;
    
    @JsonField
    private String investmentDate;
    
    @JsonField
    private String loanClass;
    
    @JsonField
    private long loanId;
    
    @JsonField
    private int loanLength;
    
    @JsonField
    private String loanStatus;
    
    /**
     * Held as a long, with no unit fixed by this class, and returned exactly as stored.
     */
    @JsonField
    private long loanTimeRemaining;
    
    @JsonField
    private String name;
    
    @JsonField
    private double nextPayment;
    
    @JsonField
    private String nextPaymentDate;
    
    @JsonField
    private long orderId;
    
    @JsonField
    private String paymentStatusText;
    
    @JsonField
    private int remainingPaymentsCount;
    
    @JsonField
    private int tradeCount;
    
    /**
     * tradeId is an int, whereas loanId and orderId are longs, so values above 2147483647 cannot
     * be stored in it.
     */
    @JsonField
    private int tradeId;

    /**
     * @return the committedAmount
     */
    public double getCommittedAmount() {
        return committedAmount;
    }

    /**
     * @return the fundedPercentage
     */
    public double getFundedPercentage() {
        return fundedPercentage;
    }

    /**
     * @return the intRate
     */
    public double getIntRate() {
        return intRate;
    }

    /**
     * @return the interestEarned
     */
    public double getInterestEarned() {
        return interestEarned;
    }

    /**
     * @return the interestReceived
     */
    public double getInterestReceived() {
        return interestReceived;
    }

    /**
     * @return the investment
     */
    public double getInvestment() {
        return investment;
    }

    /**
     * @return the investmentDate
     */
    public String getInvestmentDate() {
        return investmentDate;
    }
    
    public String getLoanClass() {
        return loanClass;
    }

    /**
     * @return the loanId
     */
    public long getLoanId() {
        return loanId;
    }

    /**
     * @return the loanLength
     */
    public int getLoanLength() {
        return loanLength;
    }

    /**
     * @return the loanStatus
     */
    public String getLoanStatus() {
        return loanStatus;
    }

    /**
     * @return the loanTimeRemaining
     */
    public long getLoanTimeRemaining() {
        return loanTimeRemaining;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the nextPayment
     */
    public double getNextPayment() {
        return nextPayment;
    }

    /**
     * @return the nextPaymentDate
     */
    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    /**
     * @return the orderId
     */
    public long getOrderId() {
        return orderId;
    }

    /**
     * @return the paymentStatusText
     */
    public String getPaymentStatusText() {
        return paymentStatusText;
    }

    /**
     * @return the remainingPaymentsCount
     */
    public int getRemainingPaymentsCount() {
        return remainingPaymentsCount;
    }
    
    /**
     * A plain count returned as stored; nothing here ties it to tradeId.
     */
    public int getTradeCount() {
        return tradeCount;
    }

    /**
     * @return the tradeId
     */
    public int getTradeId() {
        return tradeId;
    }

    /**
     * @return the autoInvestOrder
     */
    public boolean isAutoInvestOrder() {
        return autoInvestOrder;
    }
    
    public boolean isInterestCouponInUse() {
        return interestCouponInUse;
    }
    
    /**
     * The only setter. It changes only the in-memory note, after which isInterestCouponInUse
     * returns the new value.
     */
    public void setInterestCouponInUse(boolean interestCouponInUse) {
        this.interestCouponInUse = interestCouponInUse;
    }
}
