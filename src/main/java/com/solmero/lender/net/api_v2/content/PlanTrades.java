/*
 * Holds one page of plan trade results: a record count plus a list of UserPlanTrade entries with
 * ids, note amounts, prices and status. Nothing in these classes assigns a field, so every value
 * stays as it was stored, and callers only read it through getters. A primitive field that was
 * never set reads as 0 or false, and a reference field as null.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class PlanTrades extends Content {
  private static final long serialVersionUID = 1L;
  
  /**
   * This type has the same fields as PlansTrades.UserPlanTrade but is a distinct class, so an
   * instance of one cannot be passed where the other is expected.
   */
  public static class UserPlanTrade extends Content {
    private static final long serialVersionUID = 1L;
    
    @JsonField private long tradeId;
    @JsonField private long loanId;
    @JsonField private String name;
    @JsonField private double noteAmount;
    @JsonField private String noteBuyDate;
    @JsonField private long orderId;
    @JsonField private double outstandingPrincipal;
    @JsonField private double salePrice;
    @JsonField private double sellAmount;
    @JsonField private boolean partialTransfer;
    @JsonField private String loanStatus;
    
    public long getLoanId() {
      return loanId;
    }

    public String getLoanStatus() {
      return loanStatus;
    }

    public String getName() {
      return name;
    }

    public double getNoteAmount() {
      return noteAmount;
    }

    public String getNoteBuyDate() {
      return noteBuyDate;
    }

    public long getOrderId() {
      return orderId;
    }

    public double getOutstandingPrincipal() {
      return outstandingPrincipal;
    }

    public double getSalePrice() {
      return salePrice;
    }

    public double getSellAmount() {
      return sellAmount;
    }

    public long getTradeId() {
      return tradeId;
    }

    public boolean isPartialTransfer() {
      return partialTransfer;
    }
    
  }

  @JsonField private long totalRecords;
  /**
   * Stored apart from totalRecords, and nothing links the two, so the list size need not match the
   * count.
   */
  @JsonField private List<UserPlanTrade> userPlanTrades;
  
  public long getTotalRecords() {
    return totalRecords;
  }
  
  /**
   * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
   * object.
   */
  public List<UserPlanTrade> getUserPlanTrades() {
    return userPlanTrades;
  }
  
}
