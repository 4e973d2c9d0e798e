/*
 * Lists the user's auto-reinvested plans and the total record count, filled by
 * Content.deserialize. Each userPlanList entry becomes a UserPlan read from its own JSON object.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * Plans whose repayments the user reinvests automatically.
 */
public class AutoReinvestments extends Content {
    private static final long serialVersionUID = 1L;

    @JsonField private List<UserPlan> userPlanList;
    /**
     * Stays 0 when the key is absent, whatever the list holds.
     */
    @JsonField private long totalRecords;

    public List<UserPlan> getUserPlanList() {
        return userPlanList;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

    /**
     * A plan the user holds and its principal.
     */
    public static class UserPlan extends Content {
        private static final long serialVersionUID = 1L;

        @JsonField private String planName;
        @JsonField private double holdPrincipal;

        public String getPlanName() {
            return planName;
        }

        public double getHoldPrincipal() {
            return holdPrincipal;
        }
    }
}
