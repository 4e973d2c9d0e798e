/*
 * Shows a prompt sized to 80% of the screen width with a negative and a positive button, each
 * given a listener that holds this activity. goToProtectionList is a static entry point that lets
 * outside code reach the private openProtectionList, which opens the protection list page and
 * closes this one. The page also closes whenever it is paused.
 */
package com.solmero.lender.ui.account.safe;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.ui.settings.protection.ProtectionListActivity;

import solmero.com.R;

import unnamed.RequestAccountSafeCloseListener;
import unnamed.RequestAccountSafeNextListener;

public class RequestAccountSafeActivity extends BaseFragmentActivity {
	@Res(R.id.btnNegative)
	private Button btnNegative;
	@Res(R.id.btnPositive)
	private Button btnPositive;
	@Res(R.id.layoutRoot)
	private LinearLayout layoutRoot;

	@Override
	protected void initPage(Bundle savedInstanceState) {
		Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
		Point point = new Point();
		defaultDisplay.getSize(point);
		ViewGroup.LayoutParams layoutParams = this.layoutRoot.getLayoutParams();
		// The cast truncates the width, so a 1080 px wide display gives 864 px and a 1079 px
		// display gives 863 px.
		layoutParams.width = (int) (point.x * 0.8);
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.layoutRoot.setLayoutParams(layoutParams);

		this.btnNegative.setOnClickListener(new RequestAccountSafeCloseListener(this));
		this.btnPositive.setOnClickListener(new RequestAccountSafeNextListener(this));

	}

	// 启动保护列表
	public static void goToProtectionList(final RequestAccountSafeActivity requestAccountSafeActivity) {
		requestAccountSafeActivity.openProtectionList();
	}

	private void openProtectionList() {
		this.startActivity(new Intent(this, ProtectionListActivity.class));
		// Finishing right after starting the next page keeps this prompt out of the back stack.
		this.finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closing on pause means the prompt never survives leaving the foreground, including when
		// it opens another page itself.
		this.finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_request_account_safe;
	}

}
