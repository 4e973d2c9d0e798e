/*
 * Holds one installment row as read-only data: each annotated private field has a getter, and no
 * setter or constructor assigns it. Values therefore stay at Java defaults (0, false, null) unless
 * something writes the fields directly.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class InstallmentsDetails extends Content {
	private static final long serialVersionUID = 1L;
	@JsonField
	private long dueDate;
	@JsonField
	private float lateFeesBalance; 
	@JsonField
	private float monthlyPayment;
	@JsonField
	private int number;
	/**
	 * These two amounts are int, so they hold whole values only, unlike the float fee and payment
	 * fields above.
	 */
	@JsonField
	private int outstandingPrincipal;
	@JsonField
	private int paidAmount; 
	@JsonField
	private String status;
	@JsonField
	private String statusTxt;
	public long getDueDate() {
		return dueDate;
	}
	public float getLateFeesBalance() {
		return lateFeesBalance;
	}
	public float getMonthlyPayment() {
		return monthlyPayment;
	}
	public int getNumber() {
		return number;
	}
	public int getOutstandingPrincipal() {
		return outstandingPrincipal;
	}
	public int getPaidAmount() {
		return paidAmount;
	}
	public String getStatus() {
		return status;
	}
	public String getStatusTxt() {
		return statusTxt;
	}
}
