package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONObject;

/**
 * One loan entry; amount and interest are package-visible so InterestDay can add them up directly.
 */
public class GetPaymentCalendarByMonthContent$LoanInfo implements JSONDeserializable {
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

    public GetPaymentCalendarByMonthContent$LoanInfo() {
        super();
    }

    /**
     * Keeps the map key as the id, which is used when the object has no loanId of its own.
     */
    public GetPaymentCalendarByMonthContent$LoanInfo(int loanId) {
        super();
        this.loanId = loanId;
    }

    @Override
    public void deserialize(JSONObject object) {
        // A null object leaves every field at its default, so loanType stays null and the entry
        // matches no type.
        if (object != null) {
            // The opt getters return NaN for a missing or non-numeric number, and NaN spreads into
            // any sum it is added to.
            this.amount = object.optDouble("amount");
            this.latefee = object.optDouble("latefee");
            // The JSON key for interest is "int".
            this.interest = object.optDouble("int");
            // A missing string key gives an empty string rather than null.
            this.name = object.optString("name");
            this.loanType = object.optString("loanType");
            this.princp = object.optDouble("princp");
            this.grade = object.optString("grade");
            this.loanLength = object.optInt("loanLength");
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

    /**
     * Returns the int id widened to long.
     */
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
