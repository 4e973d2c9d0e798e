package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * One page of loans; totalRecords can exceed the array length.
 */
public class InvestLoans extends Content {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Null, not empty, when the key is missing.
	 */
	@JsonField
	private InvestLoans$Loan[] loanItems;
	@JsonField
	private int totalRecords;


	public InvestLoans$Loan[] getLoanItems() {
		return loanItems;
	}


	public int getTotalRecords() {
		return totalRecords;
	}

}
