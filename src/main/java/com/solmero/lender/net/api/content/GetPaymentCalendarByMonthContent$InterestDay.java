package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AppLog;

/**
 * Totals for one calendar day, split by loan type: SEC entries go to loanList and VIRTUAL entries
 * go to planList.
 */
public class GetPaymentCalendarByMonthContent$InterestDay implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<GetPaymentCalendarByMonthContent$LoanInfo> loanList;
    private List<GetPaymentCalendarByMonthContent$LoanInfo> planList;
    private double loanDayInterest;
    private double loanDayAmount;
    private double planDayInterest;

    public GetPaymentCalendarByMonthContent$InterestDay(JSONArray loanArray) {
        super();
        // Lists are created on first use, so a day with no entry of a type returns a null list,
        // not an empty one.
        if (loanArray != null && loanArray.length() > 0) {
            for (int i = 0; i < loanArray.length(); i++) {
                GetPaymentCalendarByMonthContent$LoanInfo loan = new GetPaymentCalendarByMonthContent$LoanInfo();
                try {
                    // called through the interface, whose deserialize declares JSONException
                    ((JSONDeserializable) loan).deserialize(loanArray.optJSONObject(i));
                } catch (JSONException e) {
                    // A failed entry is logged and still classified below, so a partly filled loan
                    // can count toward the totals.
                    AppLog.logException(e);
                }
                // Entries with any other loanType are dropped, so they count toward no list or
                // total.
                if (GetPaymentCalendarByMonthContent.LOAN_TYPE_SEC.equals(loan.getLoanType())) {
                    if (loanList == null) {
                        loanList = new ArrayList<GetPaymentCalendarByMonthContent$LoanInfo>();
                    }
                    loanList.add(loan);
                    // Only SEC entries add to the amount total; VIRTUAL entries add interest only.
                    loanDayAmount += loan.amount;
                    loanDayInterest += loan.interest;
                } else if (GetPaymentCalendarByMonthContent.LOAN_TYPE_VIRTUAL.equals(loan.getLoanType())) {
                    if (planList == null) {
                        planList = new ArrayList<GetPaymentCalendarByMonthContent$LoanInfo>();
                    }
                    planList.add(loan);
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

    public List<GetPaymentCalendarByMonthContent$LoanInfo> getLoanList() {
        return loanList;
    }

    public double getPlanDayInterest() {
        return planDayInterest;
    }

    public List<GetPaymentCalendarByMonthContent$LoanInfo> getPlanList() {
        return planList;
    }
}
