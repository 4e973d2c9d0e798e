package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Boolean getters use the "get" prefix rather than "is", so callers and the binding see getExpired
 * and similar names.
 */
public class LoanDetail$LoanInfo extends Content {

        private static final long serialVersionUID = 1L;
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
         * The expiry appears twice, as a long and as the string expirationTime; nothing here keeps
         * the two consistent.
         */
        @JsonField
        private long expirationDate;
        @JsonField
        private String expirationTime;
        @JsonField
        private boolean expired;
        /**
         * Percentage and received amount come separately from the server; neither is computed from
         * amount here.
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
         * Flags whether submissionDate is present; when false the long stays at 0.
         */
        @JsonField
        private boolean hasSubmissionDate;
        /**
         * inFunding and notinFunding are separate fields, and nothing here ties one to being the
         * inverse of the other.
         */
        @JsonField
        private boolean inFunding;
        @JsonField
        private int investorCount;
        @JsonField
        private boolean issued;
        @JsonField
        private long issuedDate;
        /**
         * loanAmtRemaining and loanUnfundedAmount are two separate keys; neither is derived from
         * the other here.
         */
        @JsonField
        private double loanAmtRemaining;
        @JsonField
        private long loanId;
        /**
         * loanLength and loanLengthYear are stored separately; no conversion between them happens
         * in this class.
         */
        @JsonField
        private int loanLength;
        @JsonField
        private int loanLengthYear;
        @JsonField
        private String loanStatus;
        @JsonField
        private long loanTimeRemaining;
        @JsonField
        private String loanType;
        @JsonField
        private String loanTypeText;
        @JsonField
        private double loanUnfundedAmount;
        /**
         * Max and min invest amounts are not checked against each other or against the remaining
         * amount.
         */
        @JsonField
        private double maxInvestAmount;
        @JsonField
        private double minInvestAmount;
        @JsonField
        private boolean nonProfit;
        @JsonField
        private boolean notinFunding;
        @JsonField
        private int numberPayments;
        @JsonField
        private boolean pendingReview;
        @JsonField
        private String purpose;
        @JsonField
        private String purposeText;
        @JsonField
        private double rate;
        @JsonField
        private boolean relisted;
        @JsonField
        private double repaymentAmount;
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
         * Same pair pattern as the expiry: a long date and a string time, both straight from JSON.
         */
        @JsonField
        private long submissionDate;
        @JsonField
        private String submissionTime;
        @JsonField
        private String title;
        @JsonField
        private boolean transferable;
        @JsonField
        private boolean weeklyPaid;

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
