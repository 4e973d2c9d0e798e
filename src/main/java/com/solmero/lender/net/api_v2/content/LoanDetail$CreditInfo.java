package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Only the monthly income is mapped; other credit keys in the response are ignored.
 */
public class LoanDetail$CreditInfo extends Content {

        private static final long serialVersionUID = 1L;
        @JsonField
        private double monthlyIncome;

        public double getMonthlyIncome() {
            return monthlyIncome;
        }

    }
