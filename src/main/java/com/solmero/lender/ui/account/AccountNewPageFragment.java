/*
 * Drives the main account page: it loads the account profile and the survey banner once the user
 * is logged in and no profile is stored yet. It reloads the profile on pull-to-refresh and on
 * login or balance-update broadcasts. Taps on the summary rows open detail screens. The two
 * payment buttons first fetch the user profile, and the recharge flag tells the result handler
 * which payment screen to open. Callbacks outside the class write results back through the static
 * setters and read views through the static getters, so the profile, survey and recharge fields
 * are shared state between this fragment and those callbacks.
 */
package com.solmero.lender.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventClicks;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.XRefreshLayout;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.AccountProfile;
import com.solmero.lender.net.api_v2.content.Survey;
import com.solmero.lender.ui.account.payment.RechargeActivity;
import com.solmero.lender.ui.account.payment.WithdrawActivity;
import com.solmero.lender.ui.account.transactionhistory.TransactionHistoryActivity;
import com.solmero.lender.ui.widget.AutoScaleTextView;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import solmero.com.R;

import unnamed.AccountPageProfileCallback;
import unnamed.AccountProfileRequest;
import unnamed.BroadcastCallback;
import unnamed.RealNameCallback;
import unnamed.RefreshCallback;
import unnamed.ScreenTrack;
import unnamed.SurveyBannerRequest;
import unnamed.SurveyCallback;
import unnamed.UserProfileRequest;

/**
 * The tracked screen name is the fixed string "AccountPageFragment", not the class name.
 */
@ScreenTrack(value = "AccountPageFragment")
public class AccountNewPageFragment extends BaseFragment implements BroadcastCallback,
		RefreshCallback, View.OnClickListener{
	
	public AccountNewPageFragment() {
		// Analytics are enabled in the constructor, so the setting is in place before any
		// lifecycle method runs.
		setAnalyticsEnabled(true);
	}

	@Res(R.id.refreshLayout)
	private XRefreshLayout refreshLayout;

	@Res(R.id.btnLoadMoney)
	private View btnLoadMoney;
	@Res(R.id.btnWithdraw)
	private View btnWithdraw;
	@Res(R.id.layoutTodayEarnings)
	private View layoutTodayEarnings;
	@Res(R.id.layoutTotalAssets)
	private View layoutTotalAssets;
	@Res(R.id.layoutVirtualAssets)
	private View layoutVirtualAssets;
	@Res(R.id.layoutPrincipal)
	private View layoutPrincipal;
	@Res(R.id.layoutFrozenFunds)
	private View layoutFrozenFunds;
	@Res(R.id.layoutTransactionHistory)
	private View layoutTransactionHistory;

	@Res(R.id.layoutDetails)
	private View layoutDetails;
	@Res(R.id.txtTodayEarnings)
	private AutoScaleTextView txtTodayEarnings;
	@Res(R.id.txtTotalAssets)
	private AutoScaleTextView txtTotalAssets;
	@Res(R.id.txtVirtualAssets)
	private AutoScaleTextView txtVirtualAssets;
	@Res(R.id.txtBalance)
	private TextView txtBalance;
	@Res(R.id.txtPrincipal)
	private TextView txtPrincipal;
	@Res(R.id.txtFrozenFunds)
	private TextView txtFrozenFunds;
	
	@Res(R.id.layoutSurvey)
	private View layoutSurvey;
	@Res(R.id.txtSurvey)
	private TextView txtSurvey;

	/**
	 * A null profile means nothing has loaded yet; only setProfile assigns it. It gates both the
	 * first automatic load and the loading dialog in loadProfile.
	 */
	private AccountProfile profile;
	/**
	 * This is true after a tap on the load-money button and false after a withdraw tap. The
	 * callback reads it through isRecharge.
	 */
	private boolean recharge;
	/**
	 * Only setSurvey assigns this field. layoutSurvey starts GONE, so the tap that reads it can
	 * only happen after the banner has been shown.
	 */
	private Survey survey;

	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_my_account_new;
	}

	@Override
	protected int getTitleResId() {
		return R.string.myAccount_txtAccountTitle;
	}

	@Override
	protected void loadData() {
		// Both this guard and the one in onResume test only the stored profile. Until a callback
		// stores one, each call sends new profile and survey requests.
		if (profile == null && ServiceContext.getInstance().isLoggedIn()) {// 未加载, 开始加载数据
			loadProfile();
			loadSurvey();
		}
		super.loadData();
	}

	@Override
	public void onResume() {
		if (profile == null && ServiceContext.getInstance().isLoggedIn()) {
			loadProfile();
			loadSurvey();
		}
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 100 with RESULT_OK opens the recharge screen, and 101 with RESULT_OK opens
		// withdraw. Any other code, or a result that is not OK, goes to the base class.
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) { // 充值
			openIntent(new Intent(getHostActivity(), RechargeActivity.class));
		} else if (requestCode == 101 && resultCode == Activity.RESULT_OK) { // 提现
			openIntent(new Intent(getHostActivity(), WithdrawActivity.class));
		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	public void onBroadcast(Context context, Intent intent) {
		// Login and balance-update broadcasts reload only the profile, not the survey banner. Any
		// other action is ignored.
		if ("solmero.com.action.LOGIN".equals(intent.getAction())
				|| "solmero.com.action.UPDATE_BALANCE".equals(intent.getAction())) {
			loadProfile();
		}
	}

	@Override
	public void onRefresh(XRefreshLayout refreshLayout) {
		// Pull-to-refresh reloads only the profile. Unlike the first load, no loading dialog
		// appears once a profile is stored.
		loadProfile();
	}
	
	@Override
	public boolean interceptApiError(APIResponse<? extends JSONDeserializable> response) {
		// The loading indicator is hidden on every API error. The refresh spinner is stopped only
		// when the failed call is the account-profile path, so a failed survey or user-profile
		// call leaves a running refresh alone.
		hideLoading();
		if (response != null && response.getParser().getApiPath().equals("api/v2/user/accountprofile")) {
			refreshLayout.stopRefresh();
		}
		return super.interceptApiError(response);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		refreshLayout.setOnRefreshListener(this);
		// This is the blank state until a profile arrives: details hidden, today's earnings shown
		// as "--" and the other amounts empty.
		layoutDetails.setVisibility(View.GONE);
		txtTodayEarnings.setText("--");
		txtVirtualAssets.setText("");
		txtTotalAssets.setText("");
		txtBalance.setText("");
		txtPrincipal.setText("");
		txtFrozenFunds.setText("");
		layoutTodayEarnings.setOnClickListener(this);
		layoutTotalAssets.setOnClickListener(this);
		layoutVirtualAssets.setOnClickListener(this);
		layoutFrozenFunds.setOnClickListener(this);
		layoutPrincipal.setOnClickListener(this);
		layoutTransactionHistory.setOnClickListener(this);
		
		btnWithdraw.setOnClickListener(this);
		btnLoadMoney.setOnClickListener(this);
		
		// The survey banner stays hidden until a survey has been loaded and shown by its callback.
		layoutSurvey.setVisibility(View.GONE);
		layoutSurvey.setOnClickListener(this);

		registerCallback(this, this);
	}
	
	private void loadProfile() {
		// The loading dialog is shown only on the first load, while no profile has been
		// stored yet.
		if (profile == null) {
			showActivityLoading();
		}
		AccountProfileRequest request = new AccountProfileRequest();
		request.setNeedsLogin(true);
		// AccountPageProfileCallback receives this fragment and uses the static accessors to store
		// the profile and fill the views.
		sendRequest(request, new AccountPageProfileCallback(this));
	}

	private void loadSurvey() {
		sendRequest(new SurveyBannerRequest(), new SurveyCallback(this));
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = null;
		if (view == layoutTodayEarnings) {
			intent = new Intent(getHostActivity(), AccountEarningsDetailsActivity.class);
			getHostActivity().startActivity(intent);
		} else if (view == layoutTotalAssets) {
			intent = new Intent(getHostActivity(), AccountNewDetailsActivity.class);
			getHostActivity().startActivity(intent);
		} else if (view == layoutVirtualAssets) {
			intent = new Intent(getHostActivity(), VirtualDetailsActivity2.class);
			getHostActivity().startActivity(intent);
		} else if (view == layoutPrincipal) {
			intent = new Intent(getHostActivity(), AccountPrincipalDetailActivity.class);
			getHostActivity().startActivity(intent);
		} else if (view == layoutFrozenFunds) {
			intent = new Intent(getHostActivity(), AccountFrozenDetailActivity.class);
			getHostActivity().startActivity(intent);
		} else if (view == layoutTransactionHistory) {
			intent = new Intent(getHostActivity(), TransactionHistoryActivity.class);
			getHostActivity().startActivity(intent);
		} else if (view == btnLoadMoney) {
			EventsUtils.trackClick(EventClicks.PAYMENT_RECHARGE);
			// The flag tells RealNameCallback which payment screen to open once the user
			// profile returns.
			recharge = true;
			openPayment();
		} else if (view == btnWithdraw) {
			EventsUtils.trackClick(EventClicks.PAYMENT_WITH_DRAW);
			recharge = false;
			openPayment();
		} else if (view == layoutSurvey) {
			// This reads the survey stored by setSurvey; the banner is only reachable once it is
			// visible.
			WebViewActivity.startWebViewSimple(getHostActivity(), survey.getLink(), survey.getTitle(), false);
		}
	}
	
	/**
	 * The loading indicator shows while the user profile is fetched. RealNameCallback then decides
	 * what to open, reading the flag set just before this call.
	 */
	private void openPayment() {
		showLoading();
		sendRequest(new UserProfileRequest(), new RealNameCallback(this));
	}

	public static View getLayoutDetails(AccountNewPageFragment fragment) {
		return fragment.layoutDetails;
	}

	/**
	 * The argument is returned as well as stored, so a callback can assign and use the profile in
	 * one expression.
	 */
	public static AccountProfile setProfile(AccountNewPageFragment fragment, AccountProfile profile) {
		fragment.profile = profile;
		return profile;
	}

	/**
	 * Like setProfile, this stores and returns the survey, which the banner click handler later
	 * reads.
	 */
	public static Survey setSurvey(AccountNewPageFragment fragment, Survey survey) {
		fragment.survey = survey;
		return survey;
	}

	/**
	 * This wraps the base class's showContent so callbacks outside the class can toggle the
	 * content area.
	 */
	public static void setContentVisible(AccountNewPageFragment fragment, boolean visible) {
		fragment.showContent(visible);
	}

	public static AccountProfile getProfile(AccountNewPageFragment fragment) {
		return fragment.profile;
	}

	public static AutoScaleTextView getTxtTodayEarnings(AccountNewPageFragment fragment) {
		return fragment.txtTodayEarnings;
	}

	public static AutoScaleTextView getTxtTotalAssets(AccountNewPageFragment fragment) {
		return fragment.txtTotalAssets;
	}

	public static AutoScaleTextView getTxtVirtualAssets(AccountNewPageFragment fragment) {
		return fragment.txtVirtualAssets;
	}

	public static TextView getTxtBalance(AccountNewPageFragment fragment) {
		return fragment.txtBalance;
	}

	public static TextView getTxtPrincipal(AccountNewPageFragment fragment) {
		return fragment.txtPrincipal;
	}

	public static TextView getTxtFrozenFunds(AccountNewPageFragment fragment) {
		return fragment.txtFrozenFunds;
	}

	public static XRefreshLayout getRefreshLayout(AccountNewPageFragment fragment) {
		return fragment.refreshLayout;
	}

	public static Survey getSurvey(AccountNewPageFragment fragment) {
		return fragment.survey;
	}

	public static View getLayoutSurvey(AccountNewPageFragment fragment) {
		return fragment.layoutSurvey;
	}

	public static TextView getTxtSurvey(AccountNewPageFragment fragment) {
		return fragment.txtSurvey;
	}

	/**
	 * This wraps hideLoading for callbacks, including RealNameCallback after the user-profile
	 * fetch.
	 */
	public static void dismissLoading(AccountNewPageFragment fragment) {
		fragment.hideLoading();
	}

	public static boolean isRecharge(AccountNewPageFragment fragment) {
		return fragment.recharge;
	}
}
