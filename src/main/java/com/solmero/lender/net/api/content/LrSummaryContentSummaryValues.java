/*
 * Maps one summary JSON object onto typed fields: deserialize reads each key named after a field,
 * most as Strings and a few as int or double. It also builds nested objects for the key
 * loansStatistics (one LrSummaryContentSummaryValuesLoansStatistics) and for receiveLast12Month
 * (an array of LrSummaryContentSummaryValuesReceiveLast12Month). All reading goes through
 * JsonHelper, and each nested type fills itself from its own sub-object through the same
 * deserialize contract. Until deserialize has run, every getter returns the Java default (null, 0
 * or 0.0). After that, each getter returns what the last call stored.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class LrSummaryContentSummaryValues implements JSONDeserializable {

    private static final long serialVersionUID = 1L;

    /**
     * accountNumber, inFundingNotes and totalNotes are the only int fields, each read with
     * JsonHelper.getInt. Every JSON key matches its field name exactly, so renaming a field does
     * not change the key: the string literal in deserialize must be edited separately.
     */
    private int accountNumber;

    /**
     * Most amounts here are kept as the String the helper returns, with no parsing, so callers
     * that compute with them must convert. The same names in SearchSellNoteDetailContentNotes
     * (outstandingPrincipal, interestEarned, interestReceived, principalReceived) are doubles.
     */
    private String addedFunds;

    private String avaliableCash;

    /**
     * One of the two double fields, with totalLoansCount; both come from JsonHelper.getDouble.
     */
    private double averageAnualizedReturn;

    private String displayCashBalance;

    /**
     * Read with getString, so it holds text rather than a boolean and must be compared as a
     * String.
     */
    private String displayCashBalanceisNAN;

    private String fullyPaid;

    private String inFundingAmount;

    private int inFundingNotes;

    private String interest;

    private String interestEarned;

    private String interestReceived;

    private String lateFeePending;

    /**
     * Replaced by a new instance on every deserialize call and never reused.
     */
    private LrSummaryContentSummaryValuesLoansStatistics loansStatistics;

    private String nickName;

    private String outstandingInterest;

    private String outstandingPrincipal;

    private String principal;

    private String principalReceived;

    /**
     * Null until deserialize runs. After a normal return it is never null, and at worst a
     * zero-length array.
     */
    private LrSummaryContentSummaryValuesReceiveLast12Month receiveLast12Month[];

    private String retainedPrincipal;

    private String totalAssets;

    private String totalLentAmount;

    /**
     * Held as a double and read with getDouble, whereas totalNotes and inFundingNotes are ints.
     */
    private double totalLoansCount;

    private int totalNotes;

    private String totalPlansEarnings;

    private String totalReferralBonus;

    private String totalRevenue;

    private String totalServiceFees;

    private String totalTradeServiceFees;

    private String withdrawFunds;

    @Override
    public final void deserialize(final JSONObject object) throws JSONException {
        this.outstandingInterest = JsonHelper.getString(object, "outstandingInterest");
        this.displayCashBalanceisNAN = JsonHelper.getString(object, "displayCashBalanceisNAN");
        this.totalRevenue = JsonHelper.getString(object, "totalRevenue");
        this.outstandingPrincipal = JsonHelper.getString(object, "outstandingPrincipal");
        this.totalTradeServiceFees = JsonHelper.getString(object, "totalTradeServiceFees");
        // Fetches the month list through the helper; a null result is the case handled first
        // below.
        final JSONArray array = JsonHelper.getJsonArray(object, "receiveLast12Month");
        // A null array becomes an empty array rather than null, so callers can iterate
        // receiveLast12Month without a null check.
        if (array == null) {
            this.receiveLast12Month = new LrSummaryContentSummaryValuesReceiveLast12Month[0];
        } else {
            // The array is sized and stored in the field before any element is parsed. Take three
            // entries where entry 1 is not an object: array.getJSONObject(1) throws before
            // deserialize is invoked. That leaves index 0 filled, index 1 a fresh instance with
            // default values, and index 2 null.
            this.receiveLast12Month = new LrSummaryContentSummaryValuesReceiveLast12Month[array.length()];
            for (int i = 0; i < this.receiveLast12Month.length; ++i) {
                this.receiveLast12Month[i] = new LrSummaryContentSummaryValuesReceiveLast12Month();
                // Each element is handed its own sub-object and parses its keys itself.
                this.receiveLast12Month[i].deserialize(array.getJSONObject(i));
            }
        }
        this.totalAssets = JsonHelper.getString(object, "totalAssets");
        this.withdrawFunds = JsonHelper.getString(object, "withdrawFunds");
        this.principal = JsonHelper.getString(object, "principal");
        this.inFundingNotes = JsonHelper.getInt(object, "inFundingNotes");
        this.totalLentAmount = JsonHelper.getString(object, "totalLentAmount");
        this.avaliableCash = JsonHelper.getString(object, "avaliableCash");
        // Taken from getDouble with no rounding or scaling applied here.
        this.averageAnualizedReturn = JsonHelper.getDouble(object, "averageAnualizedReturn");
        this.retainedPrincipal = JsonHelper.getString(object, "retainedPrincipal");
        this.principalReceived = JsonHelper.getString(object, "principalReceived");
        this.interest = JsonHelper.getString(object, "interest");
        this.inFundingAmount = JsonHelper.getString(object, "inFundingAmount");
        this.nickName = JsonHelper.getString(object, "nickName");
        this.totalNotes = JsonHelper.getInt(object, "totalNotes");
        this.accountNumber = JsonHelper.getInt(object, "accountNumber");
        this.addedFunds = JsonHelper.getString(object, "addedFunds");
        this.totalPlansEarnings = JsonHelper.getString(object, "totalPlansEarnings");
        this.totalServiceFees = JsonHelper.getString(object, "totalServiceFees");
        this.lateFeePending = JsonHelper.getString(object, "lateFeePending");
        this.fullyPaid = JsonHelper.getString(object, "fullyPaid");
        this.totalReferralBonus = JsonHelper.getString(object, "totalReferralBonus");
        this.interestReceived = JsonHelper.getString(object, "interestReceived");
        this.displayCashBalance = JsonHelper.getString(object, "displayCashBalance");
        this.totalLoansCount = JsonHelper.getDouble(object, "totalLoansCount");
        this.interestEarned = JsonHelper.getString(object, "interestEarned");
        // The new statistics object is stored before it parses, so a throw while reading
        // loansStatistics leaves a new, partly or wholly default instance in the field.
        this.loansStatistics = new LrSummaryContentSummaryValuesLoansStatistics();
        this.loansStatistics.deserialize(JsonHelper.getJsonObject(object, "loansStatistics"));
    }

    /**
     * @return the accountNumber
     */
    public final int getAccountNumber() {
        return accountNumber;
    }

    /**
     * @return the addedFunds
     */
    public final String getAddedFunds() {
        return addedFunds;
    }

    /**
     * @return the avaliableCash
     */
    public final String getAvaliableCash() {
        return avaliableCash;
    }

    /**
     * @return the averageAnualizedReturn
     */
    public final double getAverageAnualizedReturn() {
        return averageAnualizedReturn;
    }

    /**
     * @return the displayCashBalance
     */
    public final String getDisplayCashBalance() {
        return displayCashBalance;
    }

    /**
     * @return the displayCashBalanceisNAN
     */
    public final String getDisplayCashBalanceisNAN() {
        return displayCashBalanceisNAN;
    }

    /**
     * @return the fullyPaid
     */
    public final String getFullyPaid() {
        return fullyPaid;
    }

    /**
     * @return the inFundingAmount
     */
    public final String getInFundingAmount() {
        return inFundingAmount;
    }

    /**
     * @return the inFundingNotes
     */
    public final int getInFundingNotes() {
        return inFundingNotes;
    }

    /**
     * @return the interest
     */
    public final String getInterest() {
        return interest;
    }

    /**
     * @return the interestEarned
     */
    public final String getInterestEarned() {
        return interestEarned;
    }

    /**
     * @return the interestReceived
     */
    public final String getInterestReceived() {
        return interestReceived;
    }

    /**
     * @return the lateFeePending
     */
    public final String getLateFeePending() {
        return lateFeePending;
    }

    /**
     * @return the loansStatistics
     */
    public final LrSummaryContentSummaryValuesLoansStatistics getLoansStatistics() {
        // Never null once a deserialize call has returned normally, because that call always
        // assigns a new instance.
        return loansStatistics;
    }

    /**
     * @return the nickName
     */
    public final String getNickName() {
        return nickName;
    }

    /**
     * @return the outstandingInterest
     */
    public final String getOutstandingInterest() {
        return outstandingInterest;
    }

    /**
     * @return the outstandingPrincipal
     */
    public final String getOutstandingPrincipal() {
        return outstandingPrincipal;
    }

    /**
     * @return the principal
     */
    public final String getPrincipal() {
        return principal;
    }

    /**
     * @return the principalReceived
     */
    public final String getPrincipalReceived() {
        return principalReceived;
    }

    /**
     * @return the receiveLast12Month
     */
    public final LrSummaryContentSummaryValuesReceiveLast12Month[] getReceiveLast12Month() {
        // Returns the array this object holds, not a copy, so writing into it changes this
        // object's state.
        return receiveLast12Month;
    }

    /**
     * @return the retainedPrincipal
     */
    public final String getRetainedPrincipal() {
        return retainedPrincipal;
    }

    /**
     * @return the totalAssets
     */
    public final String getTotalAssets() {
        return totalAssets;
    }

    /**
     * @return the totalLentAmount
     */
    public final String getTotalLentAmount() {
        return totalLentAmount;
    }

    /**
     * @return the totalLoansCount
     */
    public final double getTotalLoansCount() {
        return totalLoansCount;
    }

    /**
     * @return the totalNotes
     */
    public final int getTotalNotes() {
        return totalNotes;
    }

    /**
     * @return the totalPlansEarnings
     */
    public final String getTotalPlansEarnings() {
        return totalPlansEarnings;
    }

    /**
     * @return the totalReferralBonus
     */
    public final String getTotalReferralBonus() {
        return totalReferralBonus;
    }

    /**
     * @return the totalRevenue
     */
    public final String getTotalRevenue() {
        return totalRevenue;
    }

    /**
     * @return the totalServiceFees
     */
    public final String getTotalServiceFees() {
        return totalServiceFees;
    }

    /**
     * @return the totalTradeServiceFees
     */
    public final String getTotalTradeServiceFees() {
        return totalTradeServiceFees;
    }

    /**
     * @return the withdrawFunds
     */
    public final String getWithdrawFunds() {
        return withdrawFunds;
    }

}
