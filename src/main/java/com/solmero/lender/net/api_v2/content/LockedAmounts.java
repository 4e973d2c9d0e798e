/*
 * Holds four annotated double amounts, a locked total plus locked loan, plan and withdraw amounts,
 * behind read-only getters. Nothing here checks that lockedAmount equals the sum of the other
 * three.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class LockedAmounts extends Content {
    private static final long serialVersionUID = 1L;

    public double getLockedAmount() {
        return lockedAmount;
    }

    public double getLockedLoanAmount() {
        return lockedLoanAmount;
    }

    public double getLockedPlanAmount() {
        return lockedPlanAmount;
    }

    public double getLockedWithdrawAmount() {
        return lockedWithdrawAmount;
    }

    @JsonField private double lockedAmount;
    @JsonField private double lockedLoanAmount;
    @JsonField private double lockedPlanAmount;
    @JsonField private double lockedWithdrawAmount;

}
