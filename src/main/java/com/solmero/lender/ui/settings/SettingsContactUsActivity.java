/*
 * Contact-us screen whose onClick routes the Weixin row to SettingsWeixinGuard and the phone row
 * to SettingCallActivity, passing the support number as the "supportPhoneNumber" extra.
 */
package com.solmero.lender.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.EventsUtils;

import solmero.com.R;

public class SettingsContactUsActivity extends BaseFragmentActivity {

	@Override
	protected void initPage(Bundle savedInstanceState) {
		
		setTitle(getString(R.string.settingBankCardInfo_onlineCustomerService));
	}
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_contact_us;
	}
	

	public void onClick(View v) {
		// Only these two ids are handled, and clicks on any other view do nothing.
		if (v.getId() == R.id.layoutWeixin) {
			startActivity(new Intent(this, SettingsWeixinGuard.class));
		} else if (v.getId() == R.id.layoutPhone) {
			// The phone click is recorded as a SERVICE_TEL click event before the call screen
			// opens.
			EventsUtils.trackClickEvent(EventsUtils.EventClicks.SERVICE_TEL);

			Intent i = new Intent(this, SettingCallActivity.class);
			i.putExtra("supportPhoneNumber", "4001234567");
			startActivity(i);
		}
	}
}
