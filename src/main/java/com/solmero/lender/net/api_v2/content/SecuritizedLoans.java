/*
 * Holds one page of listed loan trades. It keeps a count and a list of SecuritizedLoan entries,
 * each describing a loan's amounts, rates, listing times, status texts, payment details and
 * ownership flags. Values are only read through getters, and nothing here computes, converts or
 * checks them, so the listing dates stay doubles, times left stay longs, and unset fields read as
 * 0, false or null.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class SecuritizedLoans extends Content {
  private static final long serialVersionUID = 1L;
  
  /**
   * Mixes primitive and string fields; the primitives read as 0 or false when a value was never
   * set, so a zero loanId cannot be told apart from a missing one here.
   */
  public static class SecuritizedLoan extends Content {
    private static final long serialVersionUID = 1L;
    
    @JsonField private boolean alreadyOwned;
    @JsonField private boolean cashGuaranteed;
    @JsonField private boolean collateralized;
    @JsonField private double committedAmount;
    @JsonField private boolean dailyPaid;
    @JsonField private String description;
    @JsonField private int duration;
    @JsonField private boolean guaranteed;
    @JsonField private double intRate;
    @JsonField private double listingEndDate;
    /**
     * The listing start and end dates are held as doubles while listingTimeLeft and
     * totalListingTime are longs. No code here converts between them, so callers must handle each
     * type as returned.
     */
    @JsonField private double listingStartDate;
    @JsonField private long listingTimeLeft;
    @JsonField private double loanAmount;
    @JsonField private String loanClass;
    @JsonField private long loanId;
    @JsonField private int loanMaturity;
    @JsonField private String loanStatus;
    @JsonField private String loanStatusText;
    @JsonField private String loanTitle;
    @JsonField private String loanType;
    @JsonField private String loanTypeText;
    @JsonField private String name;
    @JsonField private double npDueD;
    @JsonField private double noteSize;
    @JsonField private long orderId;
    @JsonField private double outstandingPrincipal;
    @JsonField private String paymentMethod;
    @JsonField private double principalRecieved;
    @JsonField private int remainingPaymentCount;
    @JsonField private double remainingAccruedInterest;
    @JsonField private double salePrice;
    @JsonField private String subTypeText;
    @JsonField private long totalListingTime;
    /**
     * The tradeId here is an int, while orderId and loanId are longs.
     */
    @JsonField private int tradeId;
    /**
     * The tradeOwner field has no getter in this class. isTradeOwner() reads the separate
     * isTradeOwner field below instead.
     */
    @JsonField private boolean tradeOwner;
    @JsonField private boolean transferable;
    @JsonField private boolean weeklyPaid;

    @JsonField private boolean isTradeOwner;
    @JsonField private int ownerAid;
    
    public double getCommittedAmount() {
      return committedAmount;
    }
    
    public String getDescription() {
      return description;
    }
    
    public int getDuration() {
      return duration;
    }
    
    public double getIntRate() {
      return intRate;
    }
    
    public double getListingEndDate() {
      return listingEndDate;
    }
    
    public double getListingStartDate() {
      return listingStartDate;
    }
    
    public long getListingTimeLeft() {
      return listingTimeLeft;
    }
    
    public double getLoanAmount() {
      return loanAmount;
    }
    
    public String getLoanClass() {
      return loanClass;
    }
    
    public long getLoanId() {
      return loanId;
    }
    
    public int getLoanMaturity() {
      return loanMaturity;
    }
    
    public String getLoanStatus() {
      return loanStatus;
    }
    
    public String getLoanStatusText() {
      return loanStatusText;
    }
    
    public String getLoanTitle() {
      return loanTitle;
    }
    
    public String getLoanType() {
      return loanType;
    }
    
    public String getLoanTypeText() {
      return loanTypeText;
    }
    
    public String getName() {
      return name;
    }
    
    public double getNoteSize() {
      return noteSize;
    }

    public double getNpDueD() {
      return npDueD;
    }

    public long getOrderId() {
      return orderId;
    }

    public double getOutstandingPrincipal() {
      return outstandingPrincipal;
    }

    public String getPaymentMethod() {
      return paymentMethod;
    }

    public double getPrincipalRecieved() {
      return principalRecieved;
    }

    public int getRemainingPaymentCount() {
      return remainingPaymentCount;
    }
    
    public double getRemainingAccruedInterest() {
      return remainingAccruedInterest;
    }

    public double getSalePrice() {
      return salePrice;
    }

    public String getSubTypeText() {
      return subTypeText;
    }

    public long getTotalListingTime() {
      return totalListingTime;
    }

    public int getTradeId() {
      return tradeId;
    }

    public boolean isAlreadyOwned() {
      return alreadyOwned;
    }

    public boolean isCashGuaranteed() {
      return cashGuaranteed;
    }

    public boolean isCollateralized() {
      return collateralized;
    }

    public boolean isDailyPaid() {
      return dailyPaid;
    }

    public boolean isGuaranteed() {
      return guaranteed;
    }

    /**
     * Returns the isTradeOwner field, not tradeOwner. So a value stored only in tradeOwner is not
     * seen here, and the method returns false.
     */
    public boolean isTradeOwner() {
      return isTradeOwner;
    }

    public int getOwnerAid() {
      return ownerAid;
    }

    public boolean isTransferable() {
      return transferable;
    }

    public boolean isWeeklyPaid() {
      return weeklyPaid;
    }
  }

  /**
   * The list is kept under the name tradeList but is exposed through getSecuritizedLoans.
   */
  @JsonField private List<SecuritizedLoan> tradeList;
  @JsonField private int totalRecords;
  
  /**
   * Returns the tradeList reference itself, not a copy, and null if it was never set.
   */
  public List<SecuritizedLoan> getSecuritizedLoans() {
    return tradeList;
  }
  
  public int getTotalRecords() {
    return totalRecords;
  }
  
}
