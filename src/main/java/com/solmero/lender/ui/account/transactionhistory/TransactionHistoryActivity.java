/*
 * Hosts the transaction history layout and sets its title from a string resource; initPage does
 * nothing else.
 */
package com.solmero.lender.ui.account.transactionhistory;

import android.os.Bundle;

import com.solmero.lender.base.BaseFragmentActivity;

import solmero.com.R;

public class TransactionHistoryActivity extends BaseFragmentActivity {

	@Override
	protected void initPage(Bundle savedInstanceState) {
        setTitle(R.string.mainPages_transactionHistoryPage);

    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_transaction_history;
	}

}
