/*
 * Shows the real-name verification details: the "realName" and "cradId" extras go into two text
 * views and the action bar gets the verification title.
 */
package com.solmero.lender.ui.settings;

import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;

import solmero.com.R;

public class SettingUserInfoActivity extends BaseFragmentActivity {

	/**
	 * Returning true with no items added keeps the options menu empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void initPage(Bundle savedInstanceState) {
		((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("realName"));
		((TextView) findViewById(R.id.tv_id)).setText(getIntent().getStringExtra("cradId"));
		getActionBar().setTitle(R.string.settingUserInfo_realNameVerify);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_realname_info;
	}
}
