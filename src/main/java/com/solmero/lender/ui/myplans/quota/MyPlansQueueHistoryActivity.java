/*
 * Hosts the reservation history page; it sets only the title and the layout and adds no behaviour
 * of its own.
 */
package com.solmero.lender.ui.myplans.quota;

import android.os.Bundle;

import com.solmero.lender.base.BaseFragmentActivity;

import solmero.com.R;

/**
 * 预约历史
 */
public class MyPlansQueueHistoryActivity extends BaseFragmentActivity {

	@Override
	protected void initPage(Bundle state) {
		setTitle(getString(R.string.myPlansQueueHistory_historicalReservation));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_queuehistory;
	}

}
