/*
 * A splash screen that marks the application as not ready and, after 1500 ms, runs
 * WelcomeNavigateTask on the main thread's handler.
 */
package com.solmero.lender.ui.main;

import android.os.Bundle;
import android.os.Handler;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;

import solmero.com.R;

import unnamed.WelcomeNavigateTask;

public class WelcomeActivity extends BaseFragmentActivity {

	private Handler handler = new Handler();
	private Runnable splashRunnable = null;
	
	@Override
	protected void initPage(Bundle savedInstanceState) {
		DRApplication.getInstance().setAppReady(false);
		splashRunnable = new WelcomeNavigateTask(this);
		handler.postDelayed(splashRunnable, 1500);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.welcome_activity;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Removes the pending navigation task so that it does not run after the activity has
			// been destroyed.
			handler.removeCallbacks(splashRunnable);
		}
	}
}
