/*
 * Holds eight annotated double amounts on plan investment limits and usage, behind getters only.
 * The field names match PlanCouponInfoContent, which adds a coupon count and setters.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class PlanQuota extends Content {
    private static final long serialVersionUID = 1L;

    @JsonField private double currentMonthInvestedAmount;
    @JsonField private double investedAmount;
    @JsonField private double investmentQuota;
    @JsonField private double maxInvestAmount;
    @JsonField private double maxMonthlyInvestAmount;
    @JsonField private double maxWaitingListInvestAmount;
    @JsonField private double waitingListQuota;
    @JsonField private double waitingListedAmount;

    /**
     * A static method that returns the constant serialVersionUID, 1L, which is the same for every
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public double getCurrentMonthInvestedAmount() {
        return currentMonthInvestedAmount;
    }

    public double getInvestedAmount() {
        return investedAmount;
    }

    /**
     * Stored as given, not computed from the maxima and the invested amounts.
     */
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

}
