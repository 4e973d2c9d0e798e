package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Month payment calendar keyed by day strings: received days, days still to receive, and loan
 * details keyed by loan id.
 */
public class GetPaymentCalendarByMonthContent implements JSONDeserializable {

    public static final String LOAN_TYPE_SEC = "SEC";
    public static final String LOAN_TYPE_VIRTUAL = "VIRTUAL";
    private static final long serialVersionUID = 1L;
    private Map<String, GetPaymentCalendarByMonthContent$InterestDay> receiveDayMap;
    private Map<String, GetPaymentCalendarByMonthContent$InterestDay> receiveToDayMap;
    /**
     * Starts as an empty map so getLoanInfoMap never returns null, even when loanInfo is absent or
     * empty.
     */
    private Map<String, GetPaymentCalendarByMonthContent$LoanInfo> loanInfoMap = new HashMap<String, GetPaymentCalendarByMonthContent$LoanInfo>();

    /**
     * Returns null, not an empty map, for a missing or empty object, so callers of both
     * receive-day getters must check for null.
     */
    private Map<String, GetPaymentCalendarByMonthContent$InterestDay> parseLoans(JSONObject jsonObj) {
        Map<String, GetPaymentCalendarByMonthContent$InterestDay> map = null;
        if (jsonObj != null && jsonObj.length() > 0) {
            map = new HashMap<String, GetPaymentCalendarByMonthContent$InterestDay>();
            Iterator<String> iter = jsonObj.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // A key whose value is not an array gives a null array, which yields an
                // InterestDay with no lists and zero totals.
                map.put(key, new GetPaymentCalendarByMonthContent$InterestDay(jsonObj.optJSONArray(key)));
            }
        }
        return map;
    }

    @Override
    public void deserialize(JSONObject object) throws JSONException {
        // A null object leaves every map as it was: the two day maps null and loanInfoMap empty.
        if (object != null) {
            receiveDayMap = parseLoans(object.optJSONObject("calendarRcv"));
            receiveToDayMap = parseLoans(object.optJSONObject("calendarToRcv"));
            JSONObject loanInfoJsonObj = object.optJSONObject("loanInfo");
            if (loanInfoJsonObj != null && loanInfoJsonObj.length() > 0) {
                loanInfoMap = new HashMap<String, GetPaymentCalendarByMonthContent$LoanInfo>();
                Iterator<String> iter = loanInfoJsonObj.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // Each key must be a decimal integer; any other key throws
                    // NumberFormatException out of deserialize.
                    GetPaymentCalendarByMonthContent$LoanInfo loan = new GetPaymentCalendarByMonthContent$LoanInfo(Integer.valueOf(key));
                    // getJSONObject throws JSONException if a value is not an object, abandoning
                    // the rest of the map.
                    loan.deserialize(loanInfoJsonObj.getJSONObject(key));
                    loanInfoMap.put(key, loan);
                }
            }
        }
    }

    public Map<String, GetPaymentCalendarByMonthContent$LoanInfo> getLoanInfoMap() {
        return loanInfoMap;
    }

    public Map<String, GetPaymentCalendarByMonthContent$InterestDay> getReceiveDayMap() {
        return receiveDayMap;
    }

    public Map<String, GetPaymentCalendarByMonthContent$InterestDay> getReceiveToDayMap() {
        return receiveToDayMap;
    }

}
