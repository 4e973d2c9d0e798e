package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * The fast-pay bank card; data is null when none is bound.
 */
public class BankAccountDetails extends Content {
    private static final long serialVersionUID = 1L;

    /**
     * The name must stay "data", the JSON key Content looks up; null means no card is bound.
     */
    @JsonField private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Bank name and card number.
     */
    public static class Data extends Content {
        private static final long serialVersionUID = 1L;

        @JsonField private String cardBankNm;
        /**
         * Kept as text, so leading zeros survive.
         */
        @JsonField private String cardNum;

        public String getCardBankNm() {
            return cardBankNm;
        }

        public String getCardNum() {
            return cardNum;
        }
    }
}
