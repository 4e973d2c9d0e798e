/*
 * Holds a plan's investment limits and usage. It has amounts invested overall and this month,
 * quotas and maxima, waiting-list figures, and a count of available interest coupons, all
 * annotated. It has the same eight double fields as PlanQuota plus the coupon count, and unlike
 * PlanQuota it has a setter for every field. No setter checks its input, so negative amounts or
 * counts are stored as given.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class PlanCouponInfoContent extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * The only int field; the rest are doubles.
     */
    @JsonField private int availableInteretCouponNumber;
    @JsonField private double currentMonthInvestedAmount;
    @JsonField private double investedAmount;
    /**
     * The quota and the maxima are independent values; nothing relates investmentQuota to
     * maxInvestAmount minus investedAmount.
     */
    @JsonField private double investmentQuota;
    @JsonField private double maxInvestAmount;
    @JsonField private double maxMonthlyInvestAmount;
    /**
     * Waiting-list limits are kept apart from the direct investment limits.
     */
    @JsonField private double maxWaitingListInvestAmount;
    @JsonField private double waitingListQuota;
    @JsonField private double waitingListedAmount;

    public int getAvailableInteretCouponNumber() {
        return availableInteretCouponNumber;
    }

    public double getCurrentMonthInvestedAmount() {
        return currentMonthInvestedAmount;
    }

    public double getInvestedAmount() {
        return investedAmount;
    }

    public double getInvestmentQuota() {
        return investmentQuota;
    }

    public double getMaxInvestAmount() {
        return maxInvestAmount;
    }

    public double getMaxMonthlyInvestAmount() {
        return maxMonthlyInvestAmount;
    }

    public double getMaxWaitingListInvestAmount() {
        return maxWaitingListInvestAmount;
    }

    public double getWaitingListQuota() {
        return waitingListQuota;
    }

    public double getWaitingListedAmount() {
        return waitingListedAmount;
    }

    /**
     * Each setter replaces one field only and updates nothing related. For example, raising
     * investedAmount from 100 to 150 leaves investmentQuota at whatever it held.
     */
    public void setAvailableInteretCouponNumber(int availableInteretCouponNumber) {
        this.availableInteretCouponNumber = availableInteretCouponNumber;
    }

    public void setCurrentMonthInvestedAmount(double currentMonthInvestedAmount) {
        this.currentMonthInvestedAmount = currentMonthInvestedAmount;
    }

    public void setInvestedAmount(double investedAmount) {
        this.investedAmount = investedAmount;
    }

    public void setInvestmentQuota(double investmentQuota) {
        this.investmentQuota = investmentQuota;
    }

    public void setMaxInvestAmount(double maxInvestAmount) {
        this.maxInvestAmount = maxInvestAmount;
    }

    public void setMaxMonthlyInvestAmount(double maxMonthlyInvestAmount) {
        this.maxMonthlyInvestAmount = maxMonthlyInvestAmount;
    }

    public void setMaxWaitingListInvestAmount(double maxWaitingListInvestAmount) {
        this.maxWaitingListInvestAmount = maxWaitingListInvestAmount;
    }

    public void setWaitingListQuota(double waitingListQuota) {
        this.waitingListQuota = waitingListQuota;
    }

    public void setWaitingListedAmount(double waitingListedAmount) {
        this.waitingListedAmount = waitingListedAmount;
    }

}
