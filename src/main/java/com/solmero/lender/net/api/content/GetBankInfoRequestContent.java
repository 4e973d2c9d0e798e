/*
 * Holds the bank-card details of an account as plain fields marked with JsonField and exposes them
 * through getters. Only status also has a setter, so callers can change the card state locally
 * after it is read.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.api_v2.content.Content;

import unnamed.JsonField;

public class GetBankInfoRequestContent extends Content {

    private static final long serialVersionUID = 1L;
    
    /**
     * Named status code for comparison with the value held in status.
     */
    public static final int BANKCARD_STATUS_UNBOUNDING = 11;

    @JsonField
    private int accountId;

    @JsonField
    private String bankBranch;

    @JsonField
    private String bankCity;

    @JsonField
    private String bankMaskedNum;

    @JsonField
    private String bankName;

    @JsonField
    private String bankProvince;

    @JsonField
    private String cardId;

    @JsonField
    private String holderName;

    @JsonField
    private int status;

    public int getAccountId() {
        return accountId;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankCity() {
        return bankCity;
    }


    public String getBankMaskedNum() {
        return bankMaskedNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public String getCardId() {
        return cardId;
    }

    public String getHolderName() {
        return holderName;
    }

    public int getStatus() {
        return status;
    }
    
    /**
     * Overwrites the value read from the response, and nothing else in the class reacts to the
     * change.
     */
    public void setStatus(int status) {
        this.status = status;
    }


}
