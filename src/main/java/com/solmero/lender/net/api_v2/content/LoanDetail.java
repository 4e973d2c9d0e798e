/*
 * Groups one loan's detail into four nested sections (borrower, credit, loan and verification
 * metadata), each a separate Content subclass held by a field of the outer class. Every class here
 * is read-only through getters, and no setter or constructor is shown. A section the fields never
 * receive stays null, and unfilled primitives read as 0 or false. Boolean getters use the get
 * prefix rather than is, and no getter computes or checks anything; each returns its field
 * unchanged.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class LoanDetail extends Content {

    private static final long serialVersionUID = 1L;
    /**
     * Any of these four sections may be null independently, so reading nested values needs a null
     * check per section; for example, getLoanInfo().getRate() throws NullPointerException when
     * loanInfo is unset.
     */
    @JsonField
    private LoanDetail.BorrowerInfo borrowerInfo;
    @JsonField
    private LoanDetail.CreditInfo creditInfo;
    @JsonField
    private LoanDetail.LoanInfo loanInfo;
    @JsonField
    private LoanDetail.MetadataInfo metadataInfo;

    public LoanDetail.BorrowerInfo getBorrowerInfo() {
        return borrowerInfo;
    }

    public LoanDetail.CreditInfo getCreditInfo() {
        return creditInfo;
    }

    public LoanDetail.LoanInfo getLoanInfo() {
        return loanInfo;
    }

    public LoanDetail.MetadataInfo getMetadataInfo() {
        return metadataInfo;
    }

/**
 * Verification state is kept in two forms, the verified and unverified name arrays and one boolean
 * per check, and nothing here keeps the two forms consistent.
 */
public static class MetadataInfo extends Content {

        private static final long serialVersionUID = 1L;
        /**
         * Either array may be null, and both are returned by reference, so a caller editing them
         * changes this object.
         */
        @JsonField
        private String[] unverified;
        @JsonField
        private String[] verified;

        /**
         * Each flag defaults to false when not written, so a false value cannot tell an item that
         * failed verification from one that was never received.
         */
        @JsonField
        private boolean verifiedWorkEmail;
        @JsonField
        private boolean verifiedWorkPhone;
        @JsonField
        private boolean verifyBankAccount;
        /**
         * Each verifyCom flag covers one item and there is no aggregate, so a caller that needs to
         * know whether all are set must test each getter.
         */
        @JsonField
        private boolean verifyComAssetPaper;
        @JsonField
        private boolean verifyComAssociationArticle;
        @JsonField
        private boolean verifyComCommitmentLetter;
        @JsonField
        private boolean verifyComEletricityBill;

        @JsonField
        private boolean verifyComInvestigation;
        @JsonField
        private boolean verifyComLicence;
        @JsonField
        private boolean verifyComMarketingContract;
        @JsonField
        private boolean verifyComOrganizationCode;
        @JsonField
        private boolean verifyComOtherFile;
        @JsonField
        private boolean verifyComRevenueProof;
        @JsonField
        private boolean verifyComStatement;
        /**
         * The personal checks follow; like the rest, they are independent booleans read through
         * getVerify getters.
         */
        @JsonField
        private boolean verifyCredit;
        @JsonField
        private boolean verifyEducation;

        @JsonField
        private boolean verifyHouse;
        @JsonField
        private boolean verifyHukou;
        @JsonField
        private boolean verifyId;
        @JsonField
        private boolean verifyIncome;
        @JsonField
        private boolean verifyMarriage;

        /**
         * Returns the shared array itself; null means the array was never written, which is
         * distinct from an empty array.
         */
        public String[] getUnverified() {
            return unverified;
        }

        public String[] getVerified() {
            return verified;
        }

        public boolean getVerifiedWorkEmail() {
            return verifiedWorkEmail;
        }

        public boolean getVerifiedWorkPhone() {
            return verifiedWorkPhone;
        }

        public boolean getVerifyBankAccount() {
            return verifyBankAccount;
        }

        public boolean getVerifyComAssetPaper() {
            return verifyComAssetPaper;
        }

        public boolean getVerifyComAssociationArticle() {
            return verifyComAssociationArticle;
        }

        public boolean getVerifyComCommitmentLetter() {
            return verifyComCommitmentLetter;
        }

        public boolean getVerifyComEletricityBill() {
            return verifyComEletricityBill;
        }

        public boolean getVerifyComInvestigation() {
            return verifyComInvestigation;
        }

        public boolean getVerifyComLicence() {
            return verifyComLicence;
        }

        public boolean getVerifyComMarketingContract() {
            return verifyComMarketingContract;
        }

        public boolean getVerifyComOrganizationCode() {
            return verifyComOrganizationCode;
        }

        public boolean getVerifyComOtherFile() {
            return verifyComOtherFile;
        }

        public boolean getVerifyComRevenueProof() {
            return verifyComRevenueProof;
        }

        public boolean getVerifyComStatement() {
            return verifyComStatement;
        }

        public boolean getVerifyCredit() {
            return verifyCredit;
        }

        public boolean getVerifyEducation() {
            return verifyEducation;
        }

        public boolean getVerifyHouse() {
            return verifyHouse;
        }

        public boolean getVerifyHukou() {
            return verifyHukou;
        }

        public boolean getVerifyId() {
            return verifyId;
        }

        public boolean getVerifyIncome() {
            return verifyIncome;
        }

        public boolean getVerifyMarriage() {
            return verifyMarriage;
        }

    }

/**
 * Every borrower field is a String, including age, so numeric use needs parsing by the caller, and
 * parsing throws NumberFormatException on non-numeric text.
 */
public static class BorrowerInfo extends Content {

        private static final long serialVersionUID = 1L;
        @JsonField
        private String age;
        @JsonField
        private String borrowerGender;
        @JsonField
        private String companyCity;
        @JsonField
        private String companyIndustry;
        @JsonField
        private String companySize;
        @JsonField
        private String companyType;
        @JsonField
        private String jobTime;
        @JsonField
        private String jobTitle;
        @JsonField
        private String marital;
        @JsonField
        private String username;

        public String getAge() {
            return age;
        }

        public String getBorrowerGender() {
            return borrowerGender;
        }

        public String getCompanyCity() {
            return companyCity;
        }

        public String getCompanyIndustry() {
            return companyIndustry;
        }

        public String getCompanySize() {
            return companySize;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getJobTime() {
            return jobTime;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public String getMarital() {
            return marital;
        }

        public String getUsername() {
            return username;
        }

    }

/**
 * The largest section, holding amounts, dates, flags and text about the loan itself; each field is
 * independent, with no derived or cross-checked values.
 */
public static class LoanInfo extends Content {

        private static final long serialVersionUID = 1L;
        /**
         * amount, fundingReceived, loanAmtRemaining and loanUnfundedAmount are separate doubles,
         * and none is computed from another here, so amount minus fundingReceived is not
         * guaranteed to equal loanUnfundedAmount.
         */
        @JsonField
        private double amount;
        @JsonField
        private String borrowerDescription;
        @JsonField
        private boolean cashGuaranteed;
        @JsonField
        private boolean collateralized;
        @JsonField
        private boolean dailyPaid;
        @JsonField
        private String description;
        /**
         * Each time appears twice, as a long date and as a String form, kept separately and not
         * converted either way here.
         */
        @JsonField
        private long expirationDate;
        @JsonField
        private String expirationTime;
        /**
         * expired is stored rather than derived from expirationDate, so it reflects only the value
         * written.
         */
        @JsonField
        private boolean expired;
        /**
         * Stored, not computed from fundingReceived and amount, and no scale (fraction or percent)
         * is fixed in this class.
         */
        @JsonField
        private double fundingPercentage;
        @JsonField
        private double fundingReceived;
        @JsonField
        private String grade;
        @JsonField
        private boolean guaranteed;
        @JsonField
        private boolean hasCreditHistory;
        /**
         * This is its own flag; nothing ties it to submissionDate being non-zero.
         */
        @JsonField
        private boolean hasSubmissionDate;
        /**
         * inFunding and notinFunding are two separate booleans that are not kept opposite, so both
         * can read true or both false.
         */
        @JsonField
        private boolean inFunding;
        @JsonField
        private int investorCount;
        /**
         * issued and issuedDate are separate, and issuedDate is not cleared or checked when issued
         * is false.
         */
        @JsonField
        private boolean issued;
        @JsonField
        private long issuedDate;
        @JsonField
        private double loanAmtRemaining;
        @JsonField
        private long loanId;
        /**
         * loanLength and loanLengthYear are stored side by side, and no conversion links them.
         */
        @JsonField
        private int loanLength;
        @JsonField
        private int loanLengthYear;
        @JsonField
        private String loanStatus;
        /**
         * Stored, not computed from expirationDate and a clock.
         */
        @JsonField
        private long loanTimeRemaining;
        /**
         * Type, subtype and purpose each come as a code plus a Text field; both halves are
         * separate strings, so no mapping from code to text happens here.
         */
        @JsonField
        private String loanType;
        @JsonField
        private String loanTypeText;
        @JsonField
        private double loanUnfundedAmount;
        /**
         * The investment bounds are taken as given; nothing checks that minInvestAmount is at most
         * maxInvestAmount or that either fits within loanUnfundedAmount.
         */
        @JsonField
        private double maxInvestAmount;
        @JsonField
        private double minInvestAmount;
        @JsonField
        private boolean nonProfit;
        @JsonField
        private boolean notinFunding;
        /**
         * Kept apart from loanLength and not derived from it.
         */
        @JsonField
        private int numberPayments;
        @JsonField
        private boolean pendingReview;
        @JsonField
        private String purpose;
        @JsonField
        private String purposeText;
        /**
         * A double with no scale fixed in this class.
         */
        @JsonField
        private double rate;
        @JsonField
        private boolean relisted;
        @JsonField
        private double repaymentAmount;
        /**
         * Free text; no enum limits its values.
         */
        @JsonField
        private String repaymentMethod;
        @JsonField
        private String reviewStatus;
        @JsonField
        private String status;
        @JsonField
        private String subType;
        @JsonField
        private String subTypeText;
        /**
         * submissionDate and submissionTime repeat the date-plus-text pattern of expirationDate
         * and expirationTime.
         */
        @JsonField
        private long submissionDate;
        @JsonField
        private String submissionTime;
        @JsonField
        private String title;
        /**
         * transferable, dailyPaid and weeklyPaid are independent flags, and this class does not
         * make them mutually exclusive.
         */
        @JsonField
        private boolean transferable;
        @JsonField
        private boolean weeklyPaid;

        /**
         * Each getter returns its field as stored; unfilled doubles and longs read 0 and strings
         * read null.
         */
        public double getAmount() {
            return amount;
        }

        public String getBorrowerDescription() {
            return borrowerDescription;
        }

        public boolean getCashGuaranteed() {
            return cashGuaranteed;
        }

        public boolean getCollateralized() {
            return collateralized;
        }

        public boolean getDailyPaid() {
            return dailyPaid;
        }

        public String getDescription() {
            return description;
        }

        public long getExpirationDate() {
            return expirationDate;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public boolean getExpired() {
            return expired;
        }

        public double getFundingPercentage() {
            return fundingPercentage;
        }

        public double getFundingReceived() {
            return fundingReceived;
        }

        public String getGrade() {
            return grade;
        }

        public boolean getGuaranteed() {
            return guaranteed;
        }

        public boolean getHasCreditHistory() {
            return hasCreditHistory;
        }

        public boolean getHasSubmissionDate() {
            return hasSubmissionDate;
        }

        public boolean getInFunding() {
            return inFunding;
        }

        public int getInvestorCount() {
            return investorCount;
        }

        public boolean getIssued() {
            return issued;
        }

        public long getIssuedDate() {
            return issuedDate;
        }

        public double getLoanAmtRemaining() {
            return loanAmtRemaining;
        }

        public long getLoanId() {
            return loanId;
        }

        public int getLoanLength() {
            return loanLength;
        }

        public int getLoanLengthYear() {
            return loanLengthYear;
        }

        public String getLoanStatus() {
            return loanStatus;
        }

        public long getLoanTimeRemaining() {
            return loanTimeRemaining;
        }

        public String getLoanType() {
            return loanType;
        }

        public String getLoanTypeText() {
            return loanTypeText;
        }

        public double getLoanUnfundedAmount() {
            return loanUnfundedAmount;
        }

        public double getMaxInvestAmount() {
            return maxInvestAmount;
        }

        public double getMinInvestAmount() {
            return minInvestAmount;
        }

        public boolean getNonProfit() {
            return nonProfit;
        }

        public boolean getNotinFunding() {
            return notinFunding;
        }

        public int getNumberPayments() {
            return numberPayments;
        }

        public boolean getPendingReview() {
            return pendingReview;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getPurposeText() {
            return purposeText;
        }

        public double getRate() {
            return rate;
        }

        public boolean getRelisted() {
            return relisted;
        }

        public double getRepaymentAmount() {
            return repaymentAmount;
        }

        public String getRepaymentMethod() {
            return repaymentMethod;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public String getStatus() {
            return status;
        }

        public String getSubType() {
            return subType;
        }

        public String getSubTypeText() {
            return subTypeText;
        }

        public long getSubmissionDate() {
            return submissionDate;
        }

        public String getSubmissionTime() {
            return submissionTime;
        }

        public String getTitle() {
            return title;
        }

        public boolean getTransferable() {
            return transferable;
        }

        public boolean getWeeklyPaid() {
            return weeklyPaid;
        }

    }

/**
 * The only section with a single field; the whole section may still be null when unset, which is
 * separate from monthlyIncome reading 0.
 */
public static class CreditInfo extends Content {

        private static final long serialVersionUID = 1L;
        @JsonField
        private double monthlyIncome;

        /**
         * Returns 0 both when the income is zero and when it was never written.
         */
        public double getMonthlyIncome() {
            return monthlyIncome;
        }

    }
}
