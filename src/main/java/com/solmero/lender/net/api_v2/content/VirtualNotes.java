/*
 * Carries a set of income totals together with a list of Detail entries. The top-level
 * accumulatedIncome and each Detail's accumulatedIncome are separate fields, and nothing here sums
 * the details, so the total is used exactly as the response gives it. All amounts are doubles and
 * all dates are longs.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * Shapes the response that holds the summary totals plus one VirtualNotes.Detail per entry.
 */
public class VirtualNotes extends Content {
    private static final long serialVersionUID = 1L;
    @JsonField
    private double accumulatedIncome;
    @JsonField
    private List<VirtualNotes.Detail> details;
    @JsonField
    private double experienceAmount;
    @JsonField
    private double incomeOfYesterday;
    @JsonField
    private double incomeToGet;

    public double getAccumulatedIncome() {
        return accumulatedIncome;
    }

    /**
     * Returns the stored list itself, not a copy, and null until a value is bound.
     */
    public List<VirtualNotes.Detail> getDetails() {
        return details;
    }

    public double getExperienceAmount() {
        return experienceAmount;
    }

    public double getIncomeOfYesterday() {
        return incomeOfYesterday;
    }

    public double getIncomeToGet() {
        return incomeToGet;
    }

/**
 * Extends Content like its outer class, so its fields are bound the same way. Its getters return
 * the stored values unchanged, so startDate, endDate and lastPayDate stay raw longs.
 */
public static class Detail extends Content {
    private static final long serialVersionUID = 1L;
    @JsonField
    private double accumulatedIncome;
    @JsonField
    private String activityName;
    @JsonField
    private double amount;
    @JsonField
    private long endDate;
    @JsonField
    private long id;
    @JsonField
    private double interestReceivedlastTime;
    @JsonField
    private long lastPayDate;
    @JsonField
    private double rate;
    @JsonField
    private long startDate;

    public double getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public String getActivityName() {
        return activityName;
    }

    public double getAmount() {
        return amount;
    }

    public long getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public double getInterestReceivedlastTime() {
        return interestReceivedlastTime;
    }

    public long getLastPayDate() {
        return lastPayDate;
    }

    public double getRate() {
        return rate;
    }

    public long getStartDate() {
        return startDate;
    }

}
}
