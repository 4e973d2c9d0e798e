/*
 * Holds one page of waiting-list items and a totalRecords count that is bound on its own, not
 * taken from the list size. Each WaitingListItem mixes bound fields with two that binding leaves
 * alone: percent, which callers fill through setPercent, and the transient isCanceled flag.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * 排队中
 */
public class WaitingList extends Content {
    private static final long serialVersionUID = 1L;
    @JsonField
    private List<WaitingList.WaitingListItem> items;
    @JsonField
    private int totalRecords;

    public List<WaitingList.WaitingListItem> getItems() {
        return items;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

/**
 * 排队中列表.
 */
public static class WaitingListItem extends Content {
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
    private float percent;
    @JsonField
    private int userRank;
    @JsonField
    private double waitingListUserAmount;
    @JsonField
    private int waitingListUserCount;
    /**
     * Public, so any code holding the item can flip it; being transient, it is skipped by Java
     * serialization if that is used, and a restored copy reads false.
     */
    public transient boolean isCanceled = false;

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

    public float getPercent() {
        return percent;
    }

    public int getUserRank() {
        return userRank;
    }

    public double getWaitingListUserAmount() {
        return waitingListUserAmount;
    }

    public int getWaitingListUserCount() {
        return waitingListUserCount;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }
}
}
