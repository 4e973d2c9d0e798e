/*
 * Holds an array of Loan entries plus a separate total count, each read through getters with no
 * setters. Loan repeats the same read-only pattern for one loan's amounts, rate, identifiers and
 * status.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class InvestLoans extends Content {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null until written; the getter returns this array itself, not a copy, so callers share it.
	 */
	@JsonField
	private InvestLoans.Loan[] loanItems;
	/**
	 * Kept apart from loanItems; nothing here ties it to loanItems.length.
	 */
	@JsonField
	private int totalRecords;


	public InvestLoans.Loan[] getLoanItems() {
		return loanItems;
	}


	public int getTotalRecords() {
		return totalRecords;
	}

public static class Loan extends Content {

		private static final long serialVersionUID = 1L;
		@JsonField
		private double committedAmount;
		@JsonField
		private double intRate;
		@JsonField
		private double loanAmount;
		@JsonField
		private String loanClass;
		@JsonField
		private long loanId;
		@JsonField
		private int loanLength;
		/**
		 * Maturity is a String while loanLength is an int, and the two are not cross-checked here.
		 */
		@JsonField
		private String loanMaturity;
		@JsonField
		private String loanName;
		@JsonField
		private String loanStatus;
		@JsonField
		private String loanStatusText;
		@JsonField
		private long orderId;
		@JsonField
		private int remainingPymntCount;
		/**
		 * committedAmount and userCommittedAmount are separate doubles, and neither is computed
		 * from the other.
		 */
		@JsonField
		private double userCommittedAmount;
		
		
		public double getCommittedAmount() {
			return committedAmount;
		}
		public double getIntRate() {
			return intRate;
		}
		public double getLoanAmount() {
			return loanAmount;
		}
		public String getLoanClass() {
			return loanClass;
		}
		public long getLoanId() {
			return loanId;
		}
		public int getLoanLength() {
			return loanLength;
		}
		public String getLoanMaturity() {
			return loanMaturity;
		}
		public String getLoanName() {
			return loanName;
		}
		public String getLoanStatus() {
			return loanStatus;
		}
		public String getLoanStatusText() {
			return loanStatusText;
		}
		public long getOrderId() {
			return orderId;
		}
		public int getRemainingPymntCount() {
			return remainingPymntCount;
		}
		public double getUserCommittedAmount() {
			return userCommittedAmount;
		}
		
		
	}
}
