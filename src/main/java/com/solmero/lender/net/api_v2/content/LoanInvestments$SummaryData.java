package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Only a total amount is mapped; it is not summed from the records here.
 */
public class LoanInvestments$SummaryData extends Content {

        private static final long serialVersionUID = 1L;
        @JsonField
        private double amount;

        public double getAmount() {
            return amount;
        }

    }
