/*
 * Holds the saved bank card details for an account: bank name, branch, city, province, holder name
 * and a masked card number, all as strings with getters only.
 */
package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

public class SavingBank extends Content {
	private static final long serialVersionUID = 1L;
	
	@JsonField private String bankBranch;
	@JsonField private String bankCity;
	@JsonField private String bankMaskedNum;
	@JsonField private String bankName;
	@JsonField private String bankProvince;
	@JsonField private String holderName;
	
	public String getBankBranch() {
		return bankBranch;
	}
	
	public String getBankCity() {
		return bankCity;
	}
	
	/**
	 * Returns the string as stored; this class applies no masking of its own.
	 */
	public String getBankMaskedNum() {
		return bankMaskedNum;
	}
	
	public String getBankName() {
		return bankName;
	}
	
	public String getBankProvince() {
		return bankProvince;
	}
	
	public String getHolderName() {
		return holderName;
	}
	
}
