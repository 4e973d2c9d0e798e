/*
 * Holds a count plus an array of notes a user has put up for transfer. Each Note has an asking
 * price, a creation date, a rate, a loan id, a status, a name, note and sell amounts, and a
 * partial-transfer flag. All values are read-only through getters.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class TransferedNotes extends Content {
  private static final long serialVersionUID = 1L;

  public static class Note extends Content {
    private static final long serialVersionUID = 1L;

    @JsonField private double askingPrice;
    @JsonField private String createDate;
    @JsonField private double intRate;
    @JsonField private long loanId;
    @JsonField private String loanStatus;
    @JsonField private String name;
    @JsonField private double noteAmount;
    @JsonField private boolean partialTransfer;
    /**
     * Note has no getter that compares sellAmount with noteAmount; a partial transfer is shown
     * only by the partialTransfer flag as stored.
     */
    @JsonField private double sellAmount;

    public double getAskingPrice() {
      return askingPrice;
    }

    public String getCreateDate() {
      return createDate;
    }

    public double getIntRate() {
      return intRate;
    }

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

    public double getSellAmount() {
      return sellAmount;
    }

    public boolean isPartialTransfer() {
      return partialTransfer;
    }

  }

  /**
   * Stored as an array, unlike the List used for records in the sibling classes. It is null if
   * never set.
   */
  @JsonField private Note[] notes;
  @JsonField private int totalRecords;

  /**
   * Returns the array itself, so a caller that writes into it changes this object's notes.
   */
  public Note[] getNotes() {
    return notes;
  }

  public int getTotalRecords() {
    return totalRecords;
  }

}
