package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * 用户债权转让的数据列表.
 */
public final class UserSecuritizedLoansContent extends Content {
    private static final long serialVersionUID = 1L;
    @JsonField
    private List<UserSecuritizedLoansContent$SecuritizedLoan> notes;
    /**
     * totalRecords is kept apart from notes, so callers should not take it to equal notes.size().
     */
    @JsonField
    private long totalRecords;

    /**
     * Returns the list exactly as deserialized. It is null when the response carries no notes
     * field.
     */
    public List<UserSecuritizedLoansContent$SecuritizedLoan> getNotes() {
        return notes;
    }

    public long getTotalRecords() {
        return totalRecords;
    }
}
