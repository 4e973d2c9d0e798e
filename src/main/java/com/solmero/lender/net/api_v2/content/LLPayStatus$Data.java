package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * Holds both status and thirdPartyStatus, read separately; errorMsg is a plain string field.
 */
public class LLPayStatus$Data extends Content {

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
		/**
		 * The date is a string here, not a long like the other date fields in this package.
		 */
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
