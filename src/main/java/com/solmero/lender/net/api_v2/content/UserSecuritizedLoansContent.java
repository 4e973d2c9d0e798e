/*
 * Holds one page of a user's securitized loans: the notes list of SecuritizedLoan entries and a
 * totalRecords count. The two are separate fields, so totalRecords is not computed from the list
 * and the two need not match. Neither class has setters, so callers can only read the values the
 * response supplied.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * 用户债权转让的数据列表.
 */
public final class UserSecuritizedLoansContent extends Content {
    private static final long serialVersionUID = 1L;
    @JsonField
    private List<UserSecuritizedLoansContent.SecuritizedLoan> notes;
    @JsonField
    private long totalRecords;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this object;
     * it is null until a value is bound.
     */
    public List<UserSecuritizedLoansContent.SecuritizedLoan> getNotes() {
        return notes;
    }

    public long getTotalRecords() {
        return totalRecords;
    }

/**
 * 可转让债权的显示model.
 */
public static class SecuritizedLoan extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * Every SecuritizedLoan field is read-only to callers. Principal, interest, salePrice and
     * intRate are doubles, and the status arrives as two separate strings, loanStatus and
     * loanStatusText.
     */
    @JsonField
    private String loanClass;
    @JsonField
    private long listingTimeLeft;
    @JsonField
    private String loanStatusText;
    @JsonField
    private long npDueD;
    @JsonField
    private String loanStatus;
    @JsonField
    private double outstandingPrincipal;
    @JsonField
    private double remainingAccruedInterest;
    @JsonField
    private int remainingPaymentCount;
    @JsonField
    private long loanId;
    @JsonField
    private String name;
    @JsonField
    private double salePrice;
    @JsonField
    private double intRate;

    public double getIntRate() {
        return intRate;
    }

    public long getListingTimeLeft() {
        return listingTimeLeft;
    }

    public String getLoanClass() {
        return loanClass;
    }

    public long getLoanId() {
        return loanId;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public String getLoanStatusText() {
        return loanStatusText;
    }

    public String getName() {
        return name;
    }

    public long getNpDueD() {
        return npDueD;
    }

    public double getOutstandingPrincipal() {
        return outstandingPrincipal;
    }

    public double getRemainingAccruedInterest() {
        return remainingAccruedInterest;
    }

    public int getRemainingPaymentCount() {
        return remainingPaymentCount;
    }

    public double getSalePrice() {
        return salePrice;
    }
}
}
