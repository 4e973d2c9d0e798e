/*
 * Holds the account-wide figures of a lender summary. deserialize reads each scalar through
 * JsonHelper from the JSON key named like its field, then builds a new
 * LrSummaryContentSummaryLoansStatistics from the nested loansStatistics object, which is read
 * last. The getters return the stored values. Before deserialize runs, the numbers are 0 and
 * nickName and loansStatistics are null.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class LrSummaryContentSummary implements JSONDeserializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Replaced by a fresh instance on each deserialize, after all the scalar fields are set.
	 */
	private LrSummaryContentSummaryLoansStatistics loansStatistics;
	private double outstandingInterest;
	private double outstandingPrincipal;
	private double totalTradeServiceFees;
	/**
	 * pendingwithdrawal is an int, as are inFundingCount, totalNotes and accountNumber; every
	 * other numeric field is a double.
	 */
	private int pendingwithdrawal;
	private double principal;
	private double cashBalance;
	private int accountNumber;
	private double interest;
	private double withdrawFunds;
	private double totalLentAmount;
	/**
	 * The only text field in the summary.
	 */
	private String nickName;
	private double availableCash;
	private double interestEarned;
	private double totalPlansEarnings;
	private double principalReceived;
	private int inFundingCount;
	private double inFundingAmount;
	private double latePaymentAmount;
	/**
	 * Stored and returned as a double, unlike the int counts.
	 */
	private double totalLoansCount;
	private double averageAnnualizedReturn;
	private double totalServiceFees;
	private double issuedAndCurrentAmount;
	/**
	 * Stored as received; nothing here sums other fields into it.
	 */
	private double totalAssets;
	private double fullyPaidAmount;
	private double totalRevenue;
	private double interestReceived;
	private double lateFeePending;
	private double totalReferralBonus;
	private double addedFunds;
	private int totalNotes;
	private double retainedPrincipal;

	@Override
	public final void deserialize(final JSONObject object) throws JSONException {
		// Fields are read in a fixed order. If one read throws JSONException, the fields before it
		// hold new values, the rest keep their old ones and loansStatistics is not rebuilt.
		this.outstandingInterest = JsonHelper.getDouble(object, "outstandingInterest");
		this.inFundingCount = JsonHelper.getInt(object, "inFundingCount");
		this.totalRevenue = JsonHelper.getDouble(object, "totalRevenue");
		this.withdrawFunds = JsonHelper.getDouble(object, "withdrawFunds");
		this.outstandingPrincipal = JsonHelper.getDouble(object, "outstandingPrincipal");
		this.totalTradeServiceFees = JsonHelper.getDouble(object, "totalTradeServiceFees");
		this.totalAssets = JsonHelper.getDouble(object, "totalAssets");
		this.issuedAndCurrentAmount = JsonHelper.getDouble(object, "issuedAndCurrentAmount");
		this.principal = JsonHelper.getDouble(object, "principal");
		this.totalLentAmount = JsonHelper.getDouble(object, "totalLentAmount");
		this.averageAnnualizedReturn = JsonHelper.getDouble(object, "averageAnnualizedReturn");
		this.latePaymentAmount = JsonHelper.getDouble(object, "latePaymentAmount");
		this.retainedPrincipal = JsonHelper.getDouble(object, "retainedPrincipal");
		this.principalReceived = JsonHelper.getDouble(object, "principalReceived");
		this.interest = JsonHelper.getDouble(object, "interest");
		this.inFundingAmount = JsonHelper.getDouble(object, "inFundingAmount");
		this.nickName = JsonHelper.getString(object, "nickName");
		this.pendingwithdrawal = JsonHelper.getInt(object, "pendingwithdrawal");
		this.totalNotes = JsonHelper.getInt(object, "totalNotes");
		this.accountNumber = JsonHelper.getInt(object, "accountNumber");
		this.addedFunds = JsonHelper.getDouble(object, "addedFunds");
		this.totalPlansEarnings = JsonHelper.getDouble(object, "totalPlansEarnings");
		this.totalServiceFees = JsonHelper.getDouble(object, "totalServiceFees");
		this.lateFeePending = JsonHelper.getDouble(object, "lateFeePending");
		// cashBalance and availableCash come from separate keys, and neither is derived from the
		// other here.
		this.cashBalance = JsonHelper.getDouble(object, "cashBalance");
		this.interestReceived = JsonHelper.getDouble(object, "interestReceived");
		this.availableCash = JsonHelper.getDouble(object, "availableCash");
		this.totalReferralBonus = JsonHelper.getDouble(object, "totalReferralBonus");
		this.totalLoansCount = JsonHelper.getDouble(object, "totalLoansCount");
		this.interestEarned = JsonHelper.getDouble(object, "interestEarned");
		this.fullyPaidAmount = JsonHelper.getDouble(object, "fullyPaidAmount");
		this.loansStatistics = new LrSummaryContentSummaryLoansStatistics();
		this.loansStatistics.deserialize(JsonHelper.getJsonObject(object, "loansStatistics"));
	}

	/**
	 * Each getter returns the value stored by the last deserialize, with no rounding or
	 * formatting.
	 */
	public final int getAccountNumber() {
		return accountNumber;
	}

	public final double getAddedFunds() {
		return addedFunds;
	}

	public final double getAvailableCash() {
		return availableCash;
	}

	public final double getAverageAnnualizedReturn() {
		return averageAnnualizedReturn;
	}

	public final double getCashBalance() {
		return cashBalance;
	}

	public final double getFullyPaidAmount() {
		return fullyPaidAmount;
	}

	public final double getInFundingAmount() {
		return inFundingAmount;
	}

	public final int getInFundingCount() {
		return inFundingCount;
	}

	public final double getInterest() {
		return interest;
	}

	public final double getInterestEarned() {
		return interestEarned;
	}

	public final double getInterestReceived() {
		return interestReceived;
	}

	public final double getIssuedAndCurrentAmount() {
		return issuedAndCurrentAmount;
	}

	public final double getLateFeePending() {
		return lateFeePending;
	}

	public final double getLatePaymentAmount() {
		return latePaymentAmount;
	}

	/**
	 * Null until deserialize runs. Each later deserialize makes a new object, so a reference taken
	 * earlier still holds the old counts.
	 */
	public final LrSummaryContentSummaryLoansStatistics getLoansStatistics() {
		return loansStatistics;
	}

	public final String getNickName() {
		return nickName;
	}

	public final double getOutstandingInterest() {
		return outstandingInterest;
	}

	public final double getOutstandingPrincipal() {
		return outstandingPrincipal;
	}

	public final int getPendingwithdrawal() {
		return pendingwithdrawal;
	}

	public final double getPrincipal() {
		return principal;
	}

	public final double getPrincipalReceived() {
		return principalReceived;
	}

	public final double getRetainedPrincipal() {
		return retainedPrincipal;
	}

	public final double getTotalAssets() {
		return totalAssets;
	}

	public final double getTotalLentAmount() {
		return totalLentAmount;
	}

	/**
	 * Returns a double because the count is read with getDouble.
	 */
	public final double getTotalLoansCount() {
		return totalLoansCount;
	}

	public final int getTotalNotes() {
		return totalNotes;
	}

	public final double getTotalPlansEarnings() {
		return totalPlansEarnings;
	}

	public final double getTotalReferralBonus() {
		return totalReferralBonus;
	}

	public final double getTotalRevenue() {
		return totalRevenue;
	}

	public final double getTotalServiceFees() {
		return totalServiceFees;
	}

	public final double getTotalTradeServiceFees() {
		return totalTradeServiceFees;
	}

	public final double getWithdrawFunds() {
		return withdrawFunds;
	}
}
