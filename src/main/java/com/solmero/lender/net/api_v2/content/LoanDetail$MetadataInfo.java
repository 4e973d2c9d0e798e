package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Verification state is held twice, as name lists and as one boolean per item; nothing here keeps
 * them in step.
 */
public class LoanDetail$MetadataInfo extends Content {

        private static final long serialVersionUID = 1L;
        /**
         * Either array may be null when its key is absent, and the getters return the arrays
         * themselves.
         */
        @JsonField
        private String[] unverified;
        @JsonField
        private String[] verified;

        @JsonField
        private boolean verifiedWorkEmail;
        @JsonField
        private boolean verifiedWorkPhone;
        @JsonField
        private boolean verifyBankAccount;
        @JsonField
        private boolean verifyComAssetPaper;
        @JsonField
        private boolean verifyComAssociationArticle;
        @JsonField
        private boolean verifyComCommitmentLetter;
        /**
         * The misspelling "Eletricity" is the JSON key; correcting it would stop the field from
         * being filled.
         */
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

        public String[] getUnverified() {
            return unverified;
        }

        public String[] getVerified() {
            return verified;
        }

        /**
         * These two use the "verified" prefix while the rest use "verify"; the names follow the
         * keys.
         */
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
