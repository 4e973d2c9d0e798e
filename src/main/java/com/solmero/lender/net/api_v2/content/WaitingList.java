package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * 排队中
 */
public class WaitingList extends Content {
    private static final long serialVersionUID = 1L;
    /**
     * items is null when absent. totalRecords is an int here, unlike the long in
     * UserSecuritizedLoansContent.
     */
    @JsonField
    private List<WaitingList$WaitingListItem> items;
    @JsonField
    private int totalRecords;

    public List<WaitingList$WaitingListItem> getItems() {
        return items;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

}
