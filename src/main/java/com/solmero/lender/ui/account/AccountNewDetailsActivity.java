/*
 * Shows the account's asset breakdown: on page init it sends an asset-profile request, hides the
 * root layout and sets the action bar title. The request's callback gets this activity and reaches
 * the private views through the static getters below. It fills in the total, principal, frozen and
 * balance figures, with formatAmount giving it one place to format numbers. Nothing in this class
 * makes the root layout visible again.
 */
package com.solmero.lender.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.ui.widget.AutoScaleTextView;

import solmero.com.R;

import unnamed.AccountAssetProfileRequest;
import unnamed.AssetProfileCallback;
import unnamed.FormatUtils;

public class AccountNewDetailsActivity extends BaseFragmentActivity {

	@Res(R.id.txtPrincipalAmount)
	private TextView txtPrincipalAmount;
	@Res(R.id.txtFrozenAmount)
	private TextView txtFrozenAmount;
	@Res(R.id.txtTotalAssetsAmount)
	private AutoScaleTextView txtTotalAssetsAmount;
	@Res(R.id.txtBalanceAmount)
	private TextView txtBalanceAmount;
	@Res(R.id.txtPlansPrincipal)
	private TextView txtPlansPrincipal;
	@Res(R.id.txtLoansPrincipal)
	private TextView txtLoansPrincipal;
	@Res(R.id.txtPlansFrozen)
	private TextView txtPlansFrozen;
	@Res(R.id.txtLoansFrozen)
	private TextView txtLoansFrozen;
	@Res(R.id.txtWithdrawFrozen)
	private TextView txtWithdrawFrozen;

	@Override
	protected int getLayoutId() {
		return R.layout.account_summary_detail_new;
	}

	@Override
	protected void initPage(Bundle savedInstanceState) {
		loadData();
		// The root is hidden after the request has been issued; showing it again is left to code
		// outside this class.
		findViewById(R.id.layoutRoot).setVisibility(View.GONE);
		// The title goes through the action bar directly, unlike the sibling activities, which
		// call setTitle.
		getActionBar().setTitle(getString(R.string.accountDetails_assetDetail));
	}
	
	private void loadData() {
		showLoading();
		// The callback holds this activity, which is why each view has a static getter taking the
		// activity as a parameter.
		request(new AccountAssetProfileRequest(), new AssetProfileCallback(this));
	}

	public static AutoScaleTextView getTxtTotalAssetsAmount(AccountNewDetailsActivity activity) {
		return activity.txtTotalAssetsAmount;
	}

	/**
	 * This delegates to FormatUtils, so every amount the callback writes is formatted the same
	 * way.
	 */
	public static String formatAmount(double value) {
		return FormatUtils.formatAmount(value);
	}

	public static TextView getTxtPrincipalAmount(AccountNewDetailsActivity activity) {
		return activity.txtPrincipalAmount;
	}

	public static TextView getTxtPlansPrincipal(AccountNewDetailsActivity activity) {
		return activity.txtPlansPrincipal;
	}

	public static TextView getTxtLoansPrincipal(AccountNewDetailsActivity activity) {
		return activity.txtLoansPrincipal;
	}

	public static TextView getTxtFrozenAmount(AccountNewDetailsActivity activity) {
		return activity.txtFrozenAmount;
	}

	public static TextView getTxtPlansFrozen(AccountNewDetailsActivity activity) {
		return activity.txtPlansFrozen;
	}

	public static TextView getTxtLoansFrozen(AccountNewDetailsActivity activity) {
		return activity.txtLoansFrozen;
	}

	public static TextView getTxtWithdrawFrozen(AccountNewDetailsActivity activity) {
		return activity.txtWithdrawFrozen;
	}

	public static TextView getTxtBalanceAmount(AccountNewDetailsActivity activity) {
		return activity.txtBalanceAmount;
	}
}
