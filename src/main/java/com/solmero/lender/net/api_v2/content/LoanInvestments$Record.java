package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * One investment in a loan: amount, buy date as a long, and username.
 */
public class LoanInvestments$Record extends Content {

        private static final long serialVersionUID = 1L;
        @JsonField
        private double amount;
        @JsonField
        private long buyDate;
        @JsonField
        private String username;

        public double getAmount() {
            return amount;
        }

        public long getBuyDate() {
            return buyDate;
        }

        public String getUsername() {
            return username;
        }

    }
