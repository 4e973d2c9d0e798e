/*
 * Read-only view of one investment's amounts, dates and trade flags, exposed through getters only.
 * No setter or constructor is shown, so each value keeps its Java default until the annotated
 * fields are written directly. Two fields each have a pair of getters that differ only in letter
 * case and return the same field, so either name reads the same value.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class InvestDetailContent extends Content {

	private static final long serialVersionUID = 1L;

	@JsonField
	private long adviseHoldingDays;
	/**
	 * The amount fields are independent doubles; none is derived from another here, so for example
	 * feeAmount is not computed from feeRate and investment.
	 */
	@JsonField
	private double committedAmount;
	@JsonField
	private double feeAmount;
	@JsonField
	private double feeRate;
	@JsonField
	private boolean hasPartialTradeHistory;
	@JsonField
	private long holdingDays;
	@JsonField
	private double interestReceived;
	@JsonField
	private double investment;
	@JsonField
	private long investmentDate;
	@JsonField
	private long investmentEndDate;
	/**
	 * The field name already starts with is, so its getter isInterestCouponInUse matches the field
	 * name instead of adding a prefix.
	 */
	@JsonField
	private boolean isInterestCouponInUse;
	/**
	 * Has only a lowercase getter, and nothing here computes it from holdingDays or
	 * adviseHoldingDays, so it is stored independently of them.
	 */
	@JsonField
	private long leftholdingdays;
	@JsonField
	private long loanId;
	@JsonField
	private double minPartialTransferAmount;
	@JsonField
	private String name;
	@JsonField
	private boolean partialTradeable;
	@JsonField
	private String status;
	@JsonField
	private long tradeId;
	@JsonField
	private boolean tradeable;
	public long getAdviseHoldingDays() {
		return adviseHoldingDays;
	}
	/**
	 * Same value as {@link #getAdviseHoldingDays()}.
	 */
	public long getAdviseholdingdays() {
		return adviseHoldingDays;
	}
	public double getCommittedAmount() {
		return committedAmount;
	}
	public double getFeeAmount() {
		return feeAmount;
	}
	public double getFeeRate() {
		return feeRate;
	}
	public long getHoldingDays() {
		return holdingDays;
	}
	/**
	 * Same value as {@link #getHoldingDays()}.
	 */
	public long getHoldingdays() {
		return holdingDays;
	}
	public double getInterestReceived() {
		return interestReceived;
	}
	public double getInvestment() {
		return investment;
	}
	public long getInvestmentDate() {
		return investmentDate;
	}
	public long getInvestmentEndDate() {
		return investmentEndDate;
	}
	public long getLeftholdingdays() {
		return leftholdingdays;
	}
	public long getLoanId() {
		return loanId;
	}
	public double getMinPartialTransferAmount() {
		return minPartialTransferAmount;
	}
	public String getName() {
		return name;
	}
	public String getStatus() {
		return status;
	}
	public long getTradeId() {
		return tradeId;
	}
	public boolean isHasPartialTradeHistory() {
		return hasPartialTradeHistory;
	}
	public boolean isInterestCouponInUse() {
		return isInterestCouponInUse;
	}
	public boolean isPartialTradeable() {
		return partialTradeable;
	}
	public boolean isTradeable() {
		return tradeable;
	}
	
}
