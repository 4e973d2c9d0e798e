/*
 * Wraps a single Data object that holds one transaction's amount, balance, identifiers and status
 * strings, all read-only through getters.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class LLPayStatus extends Content {
	/**
	 * These are plain strings; status in Data is an unrestricted String, so nothing here limits it
	 * to these values.
	 */
	public static final String EXECUTED = "EXECUTED";

	public static final String PENDING = "PENDING";

	private static final long serialVersionUID = 1L;
	/**
	 * Null until written, so getData() can return null and callers must check it before reading
	 * its fields.
	 */
	@JsonField
	private LLPayStatus.Data data;

	public LLPayStatus.Data getData() {
		return data;
	}

public static class Data extends Content {

		private static final long serialVersionUID = 1L;

		@JsonField
		private double actorBalance;
		@JsonField
		private String errorMsg;
		@JsonField
		private String status;
		@JsonField
		private String thirdPartyStatus;
		@JsonField
		private double tranAmount;
		@JsonField
		private String tranDate;
		@JsonField
		private String tranId;

		public double getActorBalance() {
			return actorBalance;
		}

		public String getErrorMsg() {
			return errorMsg;
		}

		public String getStatus() {
			return status;
		}

		public String getThirdPartyStatus() {
			return thirdPartyStatus;
		}

		public double getTranAmount() {
			return tranAmount;
		}

		public String getTranDate() {
			return tranDate;
		}

		public String getTranId() {
			return tranId;
		}

	}
}
