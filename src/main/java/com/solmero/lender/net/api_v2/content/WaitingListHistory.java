/*
 * Holds one page of waiting-list history items and a separately bound totalRecords count. Each
 * WaitingListHistoryItem carries an amount, long timestamps, the loan id and a status typed as an
 * enum rather than a string, so callers compare enum constants, not text.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * 排队记录.
 */
public class WaitingListHistory extends Content {

    private static final long serialVersionUID = 1L;
    @JsonField
    private List<WaitingListHistory.WaitingListHistoryItem> items;
    @JsonField
    private int totalRecords;

    /**
     * Returns the stored list itself, not a copy, and null until a value is bound.
     */
    public List<WaitingListHistory.WaitingListHistoryItem> getItems() {
        return items;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

/** 排队记录列表项. */
public static class WaitingListHistoryItem extends Content {
    private static final long serialVersionUID = 1L;
    @JsonField
    private double amount;
    @JsonField
    private long createD;
    @JsonField
    private long id;
    @JsonField
    private long loanId;
    @JsonField
    private String name;
    /**
     * status binds to the ContentEnums.WaitingListHistoryStatus enum. Any value the JSON binder
     * cannot map is handled by that binder, not here.
     */
    @JsonField
    private ContentEnums.WaitingListHistoryStatus status;
    @JsonField
    private long statusD;

    /**
     * Static accessor for the serialVersionUID constant, which is 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public double getAmount() {
        return amount;
    }

    public long getCreateD() {
        return createD;
    }

    public long getId() {
        return id;
    }

    public long getLoanId() {
        return loanId;
    }

    public String getName() {
        return name;
    }

    public ContentEnums.WaitingListHistoryStatus getStatus() {
        return status;
    }

    public long getStatusD() {
        return statusD;
    }
}
}
