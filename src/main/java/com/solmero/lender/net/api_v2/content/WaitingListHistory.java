package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * 排队记录.
 */
public class WaitingListHistory extends Content {

    private static final long serialVersionUID = 1L;
    /**
     * items is null when absent. totalRecords counts every record and need not equal items.size().
     */
    @JsonField
    private List<WaitingListHistory$WaitingListHistoryItem> items;
    @JsonField
    private int totalRecords;

    public List<WaitingListHistory$WaitingListHistoryItem> getItems() {
        return items;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
