package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Every field, age included, is a string, so numeric use needs parsing and a fallback for null or
 * non-numeric text.
 */
public class LoanDetail$BorrowerInfo extends Content {

        private static final long serialVersionUID = 1L;
        /**
         * String, not a number; may be null or empty.
         */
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
