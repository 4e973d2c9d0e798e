package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Four sections are each mapped to their own class; any may be null if the key is absent.
 */
public class LoanDetail extends Content {

    private static final long serialVersionUID = 1L;
    @JsonField
    private LoanDetail$BorrowerInfo borrowerInfo;
    @JsonField
    private LoanDetail$CreditInfo creditInfo;
    @JsonField
    private LoanDetail$LoanInfo loanInfo;
    @JsonField
    private LoanDetail$MetadataInfo metadataInfo;

    /**
     * May be null; check before reading borrower fields.
     */
    public LoanDetail$BorrowerInfo getBorrowerInfo() {
        return borrowerInfo;
    }

    public LoanDetail$CreditInfo getCreditInfo() {
        return creditInfo;
    }

    public LoanDetail$LoanInfo getLoanInfo() {
        return loanInfo;
    }

    public LoanDetail$MetadataInfo getMetadataInfo() {
        return metadataInfo;
    }

}
