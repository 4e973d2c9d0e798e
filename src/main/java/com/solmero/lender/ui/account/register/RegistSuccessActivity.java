/*
 * Final registration screen: it puts the custom font on the login button, hides the action bar's
 * up arrow when there is an action bar, and sets the title. The button's
 * RegistSuccessClickListener gets this activity. finishWithResult sets RESULT_OK and closes, and
 * RegistActivityB then passes RESULT_OK on.
 */
package com.solmero.lender.ui.account.register;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;

import solmero.com.R;

import unnamed.RegistSuccessClickListener;

public class RegistSuccessActivity extends BaseFragmentActivity {

	@Res(R.id.btnLogin)
	private Button login;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_regist_success;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void initPage(Bundle savedInstanceState) {
		Typeface tf = DRApplication.getInstance().loadCustomFont();
		login.setTypeface(tf);
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(false);
		}
		setTitle(R.string.regist_title);
		bindListeners();
	}

	private void bindListeners() {
		login.setOnClickListener(new RegistSuccessClickListener(this));
	}

	public void finishWithResult() {
		setResult(Activity.RESULT_OK);
		onBackPressed();
	}
	

}
