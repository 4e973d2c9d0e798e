/*
 * Holds only a list of partial transfers, with no total count. Each TransferItem gives an
 * annotated amount and a date, read through getters.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

public class MyPlansPartialTransferContent extends Content {
    private static final long serialVersionUID = 1L;

    public List<TransferItem> getPartialTransferList() {
        return partialTransferList;
    }

    public static class TransferItem extends Content {
        private static final long serialVersionUID = 1L;

        public double getPartialTransferAmount() {
            return partialTransferAmount;
        }

        /**
         * The date is a long, not text.
         */
        public long getPartialTransferDate() {
            return partialTransferDate;
        }

        @JsonField private double partialTransferAmount;
        @JsonField private long partialTransferDate;

    }

    @JsonField private List<TransferItem> partialTransferList;

}
