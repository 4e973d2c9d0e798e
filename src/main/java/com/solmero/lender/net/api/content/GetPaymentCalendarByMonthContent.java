/*
 * Parses a month of payment-calendar data. deserialize turns calendarRcv and calendarToRcv into
 * maps from each key to an InterestDay, and loanInfo into a map from each key to a LoanInfo whose
 * id comes from that key. Each InterestDay reads its JSON array into LoanInfo entries, splits them
 * into SEC and VIRTUAL lists and keeps running totals. The getters return the stored maps
 * themselves.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import unnamed.AppLog;

public class GetPaymentCalendarByMonthContent implements JSONDeserializable {

    public static final String LOAN_TYPE_SEC = "SEC";
    public static final String LOAN_TYPE_VIRTUAL = "VIRTUAL";
    private static final long serialVersionUID = 1L;
    /**
     * Null when calendarRcv is missing, is not an object or is empty, because parseLoans returns
     * null in those cases.
     */
    private Map<String, GetPaymentCalendarByMonthContent.InterestDay> receiveDayMap;
    private Map<String, GetPaymentCalendarByMonthContent.InterestDay> receiveToDayMap;
    /**
     * Starts as an empty map rather than null, and is replaced only when loanInfo has entries;
     * otherwise a second deserialize keeps the previous map.
     */
    private Map<String, GetPaymentCalendarByMonthContent.LoanInfo> loanInfoMap = new HashMap<String, GetPaymentCalendarByMonthContent.LoanInfo>();

    /**
     * Returns null, not an empty map, for a null or empty object. A key whose value is not an
     * array still gets an entry: optJSONArray returns null, which yields an InterestDay with null
     * lists and zero totals.
     */
    private Map<String, GetPaymentCalendarByMonthContent.InterestDay> parseLoans(JSONObject jsonObj) {
        Map<String, GetPaymentCalendarByMonthContent.InterestDay> map = null;
        if (jsonObj != null && jsonObj.length() > 0) {
            map = new HashMap<String, GetPaymentCalendarByMonthContent.InterestDay>();
            Iterator<String> iter = jsonObj.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                map.put(key, new GetPaymentCalendarByMonthContent.InterestDay(jsonObj.optJSONArray(key)));
            }
        }
        return map;
    }

    @Override
    public void deserialize(JSONObject object) throws JSONException {
        if (object != null) {
            receiveDayMap = parseLoans(object.optJSONObject("calendarRcv"));
            receiveToDayMap = parseLoans(object.optJSONObject("calendarToRcv"));
            JSONObject loanInfoJsonObj = object.optJSONObject("loanInfo");
            if (loanInfoJsonObj != null && loanInfoJsonObj.length() > 0) {
                loanInfoMap = new HashMap<String, GetPaymentCalendarByMonthContent.LoanInfo>();
                Iterator<String> iter = loanInfoJsonObj.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    // Keys must be decimal integers: "1024" gives loanId 1024, while a non-numeric
                    // key throws NumberFormatException out of deserialize. The map itself stays
                    // keyed by the original string.
                    GetPaymentCalendarByMonthContent.LoanInfo loan = new GetPaymentCalendarByMonthContent.LoanInfo(Integer.valueOf(key));
                    // getJSONObject throws JSONException when a value is not an object, which
                    // leaves loanInfoMap holding only the entries added before it.
                    loan.deserialize(loanInfoJsonObj.getJSONObject(key));
                    loanInfoMap.put(key, loan);
                }
            }
        }
    }

    public Map<String, GetPaymentCalendarByMonthContent.LoanInfo> getLoanInfoMap() {
        return loanInfoMap;
    }

    public Map<String, GetPaymentCalendarByMonthContent.InterestDay> getReceiveDayMap() {
        return receiveDayMap;
    }

    public Map<String, GetPaymentCalendarByMonthContent.InterestDay> getReceiveToDayMap() {
        return receiveToDayMap;
    }

/**
 * One loan entry. amount and interest are package-private because InterestDay reads them directly
 * while summing.
 */
public static class LoanInfo implements JSONDeserializable {
    private static final long serialVersionUID = 1L;
    double amount;
    double interest;
    private double latefee;
    private String name;
    private String loanType;
    private double princp;
    private String grade;
    private int loanLength;
    private int loanId;

    public LoanInfo() {
        super();
    }

    public LoanInfo(int loanId) {
        super();
        this.loanId = loanId;
    }

    @Override
    public void deserialize(JSONObject object) {
        if (object != null) {
            // Missing keys take org.json defaults: NaN for the doubles, an empty string for the
            // strings and 0 for loanLength.
            this.amount = object.optDouble("amount");
            this.latefee = object.optDouble("latefee");
            // Interest is read from the key "int", not "interest".
            this.interest = object.optDouble("int");
            this.name = object.optString("name");
            this.loanType = object.optString("loanType");
            this.princp = object.optDouble("princp");
            this.grade = object.optString("grade");
            this.loanLength = object.optInt("loanLength");
            // A loanId in the JSON overrides the id given to the constructor. Without one, the
            // constructor's value is kept, which is 0 when the no-argument constructor was used.
            this.loanId = object.optInt("loanId", loanId);
        }
    }

    public double getAmount() {
        return amount;
    }

    public String getGrade() {
        return grade;
    }

    public double getInterest() {
        return interest;
    }

    public double getLatefee() {
        return latefee;
    }

    public long getLoanId() {
        return loanId;
    }

    public int getLoanLength() {
        return loanLength;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getName() {
        return name;
    }

    public double getPrincp() {
        return princp;
    }
}

public static class InterestDay implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<GetPaymentCalendarByMonthContent.LoanInfo> loanList;
    private List<GetPaymentCalendarByMonthContent.LoanInfo> planList;
    private double loanDayInterest;
    private double loanDayAmount;
    private double planDayInterest;

    public InterestDay(JSONArray loanArray) {
        super();
        // For a null or empty array, both lists stay null and all three totals stay 0.
        if (loanArray != null && loanArray.length() > 0) {
            for (int i = 0; i < loanArray.length(); i++) {
                GetPaymentCalendarByMonthContent.LoanInfo loan = new GetPaymentCalendarByMonthContent.LoanInfo();
                try {
                    // called through the interface, whose deserialize declares JSONException
                    ((JSONDeserializable) loan).deserialize(loanArray.optJSONObject(i));
                } catch (JSONException e) {
                    AppLog.logException(e);
                }
                // Only SEC and VIRTUAL entries are kept. Any other type is dropped, including the
                // empty string from a missing key and the null left by a null element. Example:
                // SEC {amount 100, int 5}, SEC {amount 50, int 2} and VIRTUAL {int 3} give two
                // loans, loanDayAmount 150, loanDayInterest 7 and planDayInterest 3.
                if (GetPaymentCalendarByMonthContent.LOAN_TYPE_SEC.equals(loan.getLoanType())) {
                    // Each list is created on its first matching entry, so a day with no SEC
                    // entries returns a null loan list, not an empty one.
                    if (loanList == null) {
                        loanList = new ArrayList<GetPaymentCalendarByMonthContent.LoanInfo>();
                    }
                    loanList.add(loan);
                    // A missing amount or interest reads as NaN, and adding it makes the running
                    // total NaN as well.
                    loanDayAmount += loan.amount;
                    loanDayInterest += loan.interest;
                } else if (GetPaymentCalendarByMonthContent.LOAN_TYPE_VIRTUAL.equals(loan.getLoanType())) {
                    if (planList == null) {
                        planList = new ArrayList<GetPaymentCalendarByMonthContent.LoanInfo>();
                    }
                    planList.add(loan);
                    // VIRTUAL entries add only their interest; no amount total is kept for them.
                    planDayInterest += loan.interest;
                }
            }
        }
    }

    public double getLoanDayAmount() {
        return loanDayAmount;
    }

    public double getLoanDayInterest() {
        return loanDayInterest;
    }

    public List<GetPaymentCalendarByMonthContent.LoanInfo> getLoanList() {
        return loanList;
    }

    public double getPlanDayInterest() {
        return planDayInterest;
    }

    public List<GetPaymentCalendarByMonthContent.LoanInfo> getPlanList() {
        return planList;
    }
}
}
