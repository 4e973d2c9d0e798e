/*
 * Holds one page of plan trades as a record count plus a list of UserPlanTrade entries, each with
 * trade, loan and order ids, note and sale amounts, a partial-transfer flag and a loan status. All
 * fields are only read through getters, with 0, false or null standing in for any value that was
 * never set.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class PlansTrades extends Content {
  private static final long serialVersionUID = 1L;
  
  /**
   * This has the same field set as PlanTrades.UserPlanTrade, but it is its own class, so the two
   * types cannot be used in place of each other.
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
  @JsonField private List<UserPlanTrade> userPlanTrades;
  
  public long getTotalRecords() {
    return totalRecords;
  }
  
  /**
   * Returns the stored list itself, not a copy; the count from getTotalRecords is separate and
   * need not equal its size.
   */
  public List<UserPlanTrade> getUserPlanTrades() {
    return userPlanTrades;
  }
  
}
