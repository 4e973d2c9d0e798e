package com.solmero.lender.net.api_v2.content;

import unnamed.JsonField;

/**
 * The constants give the two status strings the caller compares against; the status itself sits in
 * the data object.
 */
public class LLPayStatus extends Content {
	public static final String EXECUTED = "EXECUTED";

	public static final String PENDING = "PENDING";

	private static final long serialVersionUID = 1L;
	/**
	 * Null when the key is absent, so check getData() before reading the status.
	 */
	@JsonField
	private LLPayStatus$Data data;

	public LLPayStatus$Data getData() {
		return data;
	}

}
