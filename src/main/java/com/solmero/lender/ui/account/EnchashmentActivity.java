/*
 * Declares an activity with layout id 0, an initPage that does nothing, and an interceptResponse
 * that returns false for every response.
 */
package com.solmero.lender.ui.account;

import android.os.Bundle;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

public class EnchashmentActivity extends BaseFragmentActivity {

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected void initPage(Bundle savedInstanceState) {
		
	}

	@Override
	public boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
		return false;
	}
}
