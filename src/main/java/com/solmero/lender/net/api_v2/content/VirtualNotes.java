package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * Shapes the response that holds the summary totals plus one VirtualNotes$Detail per entry.
 */
public class VirtualNotes extends Content {
    private static final long serialVersionUID = 1L;
    @JsonField
    private double accumulatedIncome;
    /**
     * details is null when the field is missing. Check it before iterating.
     */
    @JsonField
    private List<VirtualNotes$Detail> details;
    @JsonField
    private double experienceAmount;
    @JsonField
    private double incomeOfYesterday;
    @JsonField
    private double incomeToGet;

    public double getAccumulatedIncome() {
        return accumulatedIncome;
    }

    public List<VirtualNotes$Detail> getDetails() {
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
}
