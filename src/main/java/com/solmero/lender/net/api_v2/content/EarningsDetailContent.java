/*
 * Carries an earnings summary decoded from JSON: four totals as doubles, and a list of recent
 * days, each holding its own total and a list of single earning items. The annotated fields are
 * filled by deserialization, and the getters return them exactly as stored, with no copying,
 * defaults or null checks. So a caller walks from getLatestEarnings to each day's getEarningList
 * to reach the individual items.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.List;

import unnamed.JsonField;

/**
 * Earnings totals and the latest days' earnings.
 */
public class EarningsDetailContent extends Content {
    private static final long serialVersionUID = 1L;

    @JsonField private double accumulatedEarnings;
    @JsonField private double planEarnings;
    @JsonField private double loanEarnings;
    @JsonField private double virtualPrincipalEarnings;
    /**
     * Each element is one day; the list is returned as stored, so a change a caller makes to it is
     * seen by every other caller.
     */
    @JsonField private List<EarningsDaylyContent> latestEarnings;

    public double getAccumulatedEarnings() {
        return accumulatedEarnings;
    }

    public double getPlanEarnings() {
        return planEarnings;
    }

    public double getLoanEarnings() {
        return loanEarnings;
    }

    public double getVirtualPrincipalEarnings() {
        return virtualPrincipalEarnings;
    }

    public List<EarningsDaylyContent> getLatestEarnings() {
        return latestEarnings;
    }

    /**
     * One day's earnings and its items.
     */
    public static class EarningsDaylyContent extends Content {
        private static final long serialVersionUID = 1L;

        /**
         * Kept as the raw JSON string; nothing here parses or checks the date.
         */
        @JsonField private String date;
        @JsonField private double totalEarnings;
        @JsonField private List<EarningContent> earningList;

        public String getDate() {
            return date;
        }

        public double getTotalEarnings() {
            return totalEarnings;
        }

        public List<EarningContent> getEarningList() {
            return earningList;
        }
    }

    /**
     * One earning item.
     */
    public static class EarningContent extends Content {
        private static final long serialVersionUID = 1L;

        @JsonField private String name;
        /**
         * Like the day's date, this stays an unparsed string.
         */
        @JsonField private String businessDate;
        @JsonField private double earningAmount;
        @JsonField private boolean reinvest;

        public String getName() {
            return name;
        }

        public String getBusinessDate() {
            return businessDate;
        }

        public double getEarningAmount() {
            return earningAmount;
        }

        public boolean isReinvest() {
            return reinvest;
        }
    }
}
