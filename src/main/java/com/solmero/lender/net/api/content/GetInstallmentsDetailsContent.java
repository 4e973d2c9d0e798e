/*
 * Carries an investment's installment schedule along with its summary figures: current and total
 * installment numbers, invested amount, remaining principal, status and tags. The fields are
 * marked with JsonField, and this class has no parsing code of its own. The getters return the
 * fields as stored.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.api_v2.content.Content;
import com.solmero.lender.net.api_v2.content.InstallmentsDetails;

import java.util.List;

import unnamed.JsonField;

public final class GetInstallmentsDetailsContent extends Content {

    private static final long serialVersionUID = 1L;
    
    @JsonField
    private int currentNumber;
    
    @JsonField
    private double investmentAmount;
    
    @JsonField
    private int loanNumber;
    
    @JsonField
    private double principalBalance;
    
    /**
     * List of InstallmentsDetails entries. Its getter is named getInstallmentsDetails rather than
     * after the field and, unlike the other getters, is not final.
     */
    @JsonField
    private List<InstallmentsDetails> installments;
    
    @JsonField
    private String status;
    
    /**
     * The getter returns this array itself, so any change a caller makes to it shows up in later
     * reads.
     */
    @JsonField
    private String[] loanTags;

    /**
     * @return the currentNumber
     */
    public final int getCurrentNumber() {
        return currentNumber;
    }

    /**
     * @return the installments
     */
    public List<InstallmentsDetails> getInstallmentsDetails() {
        return installments;
    }

    /**
     * @return the investmentAmount
     */
    public final double getInvestmentAmount() {
        return investmentAmount;
    }

    /**
     * @return the loanNumber
     */
    public final int getLoanNumber() {
        return loanNumber;
    }

    /**
     * @return the loanTags
     */
    public final String[] getLoanTags() {
        return loanTags;
    }

    /**
     * @return the principalBalance
     */
    public final double getPrincipalBalance() {
        return principalBalance;
    }

    /**
     * @return the status
     */
    public final String getStatus() {
        return status;
    }
}
