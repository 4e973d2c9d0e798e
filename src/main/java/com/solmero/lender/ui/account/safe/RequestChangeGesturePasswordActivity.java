/*
 * Shows an 80%-width prompt whose two buttons get listeners holding this activity.
 * startChangeGesture is a static entry point that starts an access-token request with a loading
 * dialog and a callback bound to this activity. openCreateGesture is another static entry point;
 * it takes a token string, opens the create-gesture page with that token as the "token" extra, and
 * closes this prompt. The prompt also closes whenever it is paused.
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
import com.solmero.lender.ui.gesturelock.CreateGesturePasswordActivity;

import solmero.com.R;

import unnamed.AccessTokenRequest;
import unnamed.RequestGesturePasswordCloseListener;
import unnamed.RequestGesturePasswordNextListener;
import unnamed.RequestGesturePasswordTokenCallback;

public class RequestChangeGesturePasswordActivity extends BaseFragmentActivity {
	
	@Res(R.id.btnNegative)
	private Button btnNegative;
	@Res(R.id.btnPositive)
	private Button btnPositive;
	@Res(R.id.layoutRoot)
	private LinearLayout layoutRoot;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_request_change_gesture_password;
	}
	
	@Override
	protected void initPage(Bundle savedInstanceState) {
		Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
		Point point = new Point();
		defaultDisplay.getSize(point);
		ViewGroup.LayoutParams layoutParams = this.layoutRoot.getLayoutParams();
		// Truncating cast: a 720 px wide display gives 576 px.
		layoutParams.width = (int) (point.x * 0.8);
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.layoutRoot.setLayoutParams(layoutParams);

		this.btnNegative.setOnClickListener(new RequestGesturePasswordCloseListener(this));
		this.btnPositive.setOnClickListener(new RequestGesturePasswordNextListener(this));

	}

	// 启动更改手势密码页
	public static void startChangeGesture(final RequestChangeGesturePasswordActivity requestChangeGesturePasswordActivity) {
		requestChangeGesturePasswordActivity.requestAccessToken();
	}

	// 打开创建手势密码页
	public static void openCreateGesture(RequestChangeGesturePasswordActivity requestChangeGesturePasswordActivity,String token) {
		requestChangeGesturePasswordActivity.openCreateGesturePassword(token);
	}

	private void openCreateGesturePassword(String token) {
		Intent intent = new Intent(this, CreateGesturePasswordActivity.class);
		// The token travels under the "token" key, so the receiving page must read the same key.
		intent.putExtra("token", token);
		this.startActivity(intent);
		// Finishing after the start removes the prompt from the back stack.
		this.finish();
	}

	private void requestAccessToken() {
		this.showLoadingDialog(false);
		// The callback keeps a reference to this activity, which is how the request's outcome can
		// reach the static entry points.
		RequestGesturePasswordTokenCallback requestGesturePasswordTokenCallback = new RequestGesturePasswordTokenCallback(
				RequestChangeGesturePasswordActivity.this);
		this.request(new AccessTokenRequest(), requestGesturePasswordTokenCallback);
	}

	@Override
	public void onPause() {
		super.onPause();
		// A pause closes the prompt, even while the token request is still pending.
		this.finish();
	}

}
