/*
 * Holds six integer counts read through JsonHelper from the JSON keys A through F. Each count is
 * stored in the field of the same letter and returned by its getter.
 */
package com.solmero.lender.net.api.content;

import com.solmero.lender.net.JSONDeserializable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonHelper;

public final class LrSummaryContentSummaryLoansStatistics implements JSONDeserializable {
	private static final long serialVersionUID = 1L;

	private int A;
	private int B;
	private int C;
	private int D;
	private int E;
	private int F;

	@Override
	public final void deserialize(final JSONObject object) throws JSONException {
		// The keys are read independently of each other, so the order of these lines has no
		// effect; each call overwrites all six fields.
		this.A = JsonHelper.getInt(object, "A");
		this.C = JsonHelper.getInt(object, "C");
		this.B = JsonHelper.getInt(object, "B");
		this.E = JsonHelper.getInt(object, "E");
		this.D = JsonHelper.getInt(object, "D");
		this.F = JsonHelper.getInt(object, "F");
	}

	public final int getA() {
		return A;
	}

	public final int getB() {
		return B;
	}

	public final int getC() {
		return C;
	}

	public final int getD() {
		return D;
	}

	public final int getE() {
		return E;
	}

	public final int getF() {
		return F;
	}
}
