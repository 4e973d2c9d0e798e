/*
 * Holds a list of plan items and a separate total record count. Each PlanItem keeps annotated
 * figures for one plan, read through getters only. Nothing is derived here; totalRecords is not
 * computed from the list.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class MyPlansHoldContent extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * Returns the stored list itself, not a copy; it stays null if nothing assigns it.
     */
    public List<PlanItem> getPlanList() {
        return planList;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    /**
     * One plan entry. All its fields are annotated, and the class offers getters but no setters.
     */
    public static class PlanItem extends Content {
        private static final long serialVersionUID = 1L;

        public double getAccEarnings() {
            return accEarnings;
        }

        public double getHoldPrincipal() {
            return holdPrincipal;
        }

        /**
         * The lower and upper limits are separate fields; nothing checks that the lower is not
         * above the upper or that rate lies between them.
         */
        public double getIntRateDownLimit() {
            return intRateDownLimit;
        }

        public double getIntRateUpLimit() {
            return intRateUpLimit;
        }

        /**
         * A long count, while the money figures are doubles.
         */
        public long getInvestNum() {
            return investNum;
        }

        /**
         * Colour kept as raw text.
         */
        public String getPlanColor() {
            return planColor;
        }

        public long getPlanId() {
            return planId;
        }

        public String getPlanName() {
            return planName;
        }

        public double getRate() {
            return rate;
        }

        @JsonField private double accEarnings;
        @JsonField private double holdPrincipal;
        @JsonField private double intRateDownLimit;
        @JsonField private double intRateUpLimit;
        @JsonField private long investNum;
        @JsonField private String planColor;
        @JsonField private long planId;
        @JsonField private String planName;
        @JsonField private double rate;

    }

    @JsonField private List<PlanItem> planList;
    @JsonField private long totalRecords;

}
