/*
 * Holds three waiting-list totals: a history count, a pending count and a pending amount. Each
 * field has a setter as well as a getter, so code can overwrite the bound values after parsing.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * 排队中的汇总信息
 */
public class WaitingSummary extends Content {
    private static final long serialVersionUID = 1L;
    @JsonField
    private int historyCount;
    @JsonField
    private double pendingAmount;
    @JsonField
    private int pendingCount;

    public int getHistoryCount() {
        return historyCount;
    }

    public double getPendingAmount() {
        return pendingAmount;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public void setHistoryCount(int historyCount) {
        this.historyCount = historyCount;
    }

    public void setPendingAmount(double pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }
}
