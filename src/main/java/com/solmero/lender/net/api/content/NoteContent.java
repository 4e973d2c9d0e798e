/*
 * Carries one note's trading and loan data as typed fields marked with JsonField. The class
 * assigns none of these fields itself and only exposes them through getters, so until something
 * sets them each getter returns 0, false or null. It holds the same four values as
 * SearchSellNoteDetailContentInfo (expireDays, feePct, maxPricePct, minPricePct), next to per-note
 * fields that share names with SearchSellNoteDetailContentNotes, though several of their types
 * differ.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.api_v2.content.Content;

import unnamed.JsonField;

public final class NoteContent extends Content {

    private static final long serialVersionUID = 1L;
    
    /**
     * expirationTime, listingTimeLeft and investmentDate are longs here.
     * SearchSellNoteDetailContentNotes keeps investmentDate as a String, so that value cannot be
     * copied across without conversion.
     */
    @JsonField
    private long expirationTime;
    @JsonField
    private int expireDays;
    @JsonField
    private double feePct;
    /**
     * A long here but a double in SearchSellNoteDetailContentNotes, so casting a value from there
     * into this field drops any fractional part.
     */
    @JsonField
    private long investment;
    @JsonField
    private long investmentDate;
    @JsonField
    private long listingTimeLeft;
    /**
     * loanId and orderId are longs, wider than the int versions in
     * SearchSellNoteDetailContentNotes. Moving a value from here into those fields narrows it and
     * needs a range check.
     */
    @JsonField
    private long loanId;
    @JsonField
    private int loanLength;
    @JsonField
    private String loanStatus;
    /**
     * maxPricePct and minPricePct are stored independently, and nothing in this class relates one
     * to the other.
     */
    @JsonField
    private double maxPricePct;
    @JsonField
    private double minPricePct;
    @JsonField
    private String name;
    @JsonField
    private long orderId;
    @JsonField
    private double outstandingPrincipal;
    @JsonField
    private String paymentStatusText;
    @JsonField
    private double remainingAccruedInterest;
    @JsonField
    private int remainingPaymentsCount;
    @JsonField
    private double salePrice;
    /**
     * tradeId, tradeOwner and salePrice have no counterpart in SearchSellNoteDetailContentNotes.
     */
    @JsonField
    private int tradeId;
    /**
     * Exposed through isTradeOwner, and tradeable through isTradeable, whereas
     * SearchSellNoteDetailContentNotes uses get-prefixed boolean getters.
     */
    @JsonField
    private boolean tradeOwner;
    @JsonField
    private String tradeStatus;
    @JsonField
    private boolean tradeable;

    /**
     * getExpirationTime.
     * 
     * @return long
     */
    public long getExpirationTime() {
        return this.expirationTime;
    }
    
    /**
     * getExpireDays.
     * 
     * @return int
     */
    public int getExpireDays() {
        return this.expireDays;
    }
    
    /**
     * getFeePct.
     * 
     * @return double
     */
    public double getFeePct() {
        return this.feePct;
    }
    
    /**
     * getInvestment.
     * 
     * @return long
     */
    public long getInvestment() {
        return this.investment;
    }
    
    /**
     * getInvestmentDate.
     * 
     * @return long
     */
    public long getInvestmentDate() {
        return this.investmentDate;
    }
    
    /**
     * getListingTimeLeft.
     * 
     * @return long
     */
    public long getListingTimeLeft() {
        return this.listingTimeLeft;
    }
    
    /**
     * getLoanId.
     * 
     * @return long
     */
    public long getLoanId() {
        return this.loanId;
    }
    
    /**
     * getLoanLength.
     * 
     * @return int
     */
    public int getLoanLength() {
        return this.loanLength;
    }
    
    /**
     * getLoanStatus.
     * 
     * @return String
     */
    public String getLoanStatus() {
        return this.loanStatus;
    }
    
    /**
     * getMaxPricePct.
     * 
     * @return double
     */
    public double getMaxPricePct() {
        return this.maxPricePct;
    }
    
    /**
     * getMinPricePct.
     * 
     * @return double
     */
    public double getMinPricePct() {
        return this.minPricePct;
    }
    
    /**
     * getName.
     * 
     * @return String
     */
    public String getName() {
        return this.name;
    }

    /**
     * getOrderId.
     * 
     * @return long
     */
    public long getOrderId() {
        return this.orderId;
    }
    
    /**
     * getOutstandingPrincipal.
     * 
     * @return double
     */
    public double getOutstandingPrincipal() {
        return this.outstandingPrincipal;
    }
    
    /**
     * getPaymentStatusText.
     * 
     * @return String
     */
    public String getPaymentStatusText() {
        return this.paymentStatusText;
    }
    
    /**
     * getRemainingAccruedInterest.
     * 
     * @return double
     */
    public double getRemainingAccruedInterest() {
        return this.remainingAccruedInterest;
    }
    
    /**
     * getRemainingPaymentsCount.
     * 
     * @return int
     */
    public int getRemainingPaymentsCount() {
        return this.remainingPaymentsCount;
    }
    
    /**
     * getSalePrice.
     * 
     * @return double
     */
    public double getSalePrice() {
        return this.salePrice;
    }
    
    /**
     * getTradeId.
     * 
     * @return int
     */
    public int getTradeId() {
        return this.tradeId;
    }
    
    /**
     * getTradeStatus.
     * 
     * @return String
     */
    public String getTradeStatus() {
        return this.tradeStatus;
    }

    /**
     * isTradeOwner.
     * 
     * @return boolean
     */
    public boolean isTradeOwner() {
        return this.tradeOwner;
    }
    
    /**
     * isTradeable.
     * 
     * @return boolean
     */
    public boolean isTradeable() {
        return this.tradeable;
    }
}
