/*
 * Shows the principal breakdown: on init it sends a principal-profile request, hides the root
 * layout and sets the title. The callback receives this activity and fills the total principal and
 * the plan and loan rows through the static getters. getLayoutRoot gives it the root layout, which
 * this class itself never shows again.
 */
package com.solmero.lender.ui.account;

import android.os.Bundle;
import android.view.View;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.ui.widget.AutoScaleTextView;

import solmero.com.R;

import unnamed.PrincipalProfileCallback;
import unnamed.PrincipalProfileRequest;

public class AccountPrincipalDetailActivity extends BaseFragmentActivity {
	
	@Res(R.id.layoutRoot)
	private View layoutRoot;
	
	@Res(R.id.txtPrincipalAmount)
	private AutoScaleTextView txtPrincipalAmount;
	
	@Res(R.id.layoutLoansPrincipal)
	private AccountDetailsItem layoutLoansPrincipal;
	
	@Res(R.id.layoutPlansPrincipal)
	private AccountDetailsItem layoutPlansPrincipal;
	
	@Override
	protected int getLayoutId() {
		return R.layout.account_principal_detail;
	}

	@Override
	protected void initPage(Bundle savedInstanceState) {
		loadData();
		// The root is hidden after the request is sent, so the page stays blank until the callback
		// changes it through getLayoutRoot.
		layoutRoot.setVisibility(View.GONE);
		setTitle(R.string.myAccount_txtPrincipalTitle);
	}
	
	private void loadData() {
		showLoading();
		request(new PrincipalProfileRequest(), new PrincipalProfileCallback(this));
	}

	public static AutoScaleTextView getTxtPrincipalAmount(AccountPrincipalDetailActivity activity) {
		return activity.txtPrincipalAmount;
	}

	public static AccountDetailsItem getLayoutPlansPrincipal(AccountPrincipalDetailActivity activity) {
		return activity.layoutPlansPrincipal;
	}

	public static AccountDetailsItem getLayoutLoansPrincipal(AccountPrincipalDetailActivity activity) {
		return activity.layoutLoansPrincipal;
	}

	public static View getLayoutRoot(AccountPrincipalDetailActivity activity) {
		return activity.layoutRoot;
	}
}
