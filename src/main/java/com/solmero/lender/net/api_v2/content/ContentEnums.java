package com.solmero.lender.net.api_v2.content;

/**
 * Enumerated values of content fields.
 */
public class ContentEnums {

    /**
     * How a waiting-list item ended; the JSON holds the constant's name or ordinal.
     */
    public enum WaitingListHistoryStatus {
        /**
         * Renaming or reordering these constants changes how stored JSON maps to them; the label
         * plays no part in that.
         */
        INVESTED("Invested"), CANCELLED("Cancelled"), EXPIRED("Expired");

        private final String label;

        WaitingListHistoryStatus(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }
}
