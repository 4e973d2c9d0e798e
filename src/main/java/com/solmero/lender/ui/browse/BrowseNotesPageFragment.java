/*
 * Browse home page with a system-notice bar, a balance footer, a red-packet icon and a banner
 * header above a radio group of tabs, each tab a child list fragment. When the user is logged in,
 * loadData requests the cash balance and promotions. onResume reloads once lastRefresh, which is
 * set only through setLastRefresh, is more than five minutes old, and the notice has its own
 * five-minute gate. Login, logout and balance-update broadcasts show or hide the footer and icon
 * and refresh the data. The static getters and setters expose private fields to the request
 * callbacks, which receive this fragment. Tab switching hides the previous child fragment and
 * shows or creates the new one, each tagged with its radio button id as a string.
 */
package com.solmero.lender.ui.browse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventClicks;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.NetImageView;
import com.solmero.lender.common.widget.TouchScrollLinearLayout;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetPromotionActiviesContentItems;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.hb.BonusWebViewActivity;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.AppLog;
import unnamed.BalanceCallback;
import unnamed.BroadcastCallback;
import unnamed.CashBalanceRequest;
import unnamed.FormatUtils;
import unnamed.NoticeRequest;
import unnamed.PromotionActivitiesRequest;
import unnamed.PromotionCallback;
import unnamed.ScreenTrack;
import unnamed.SysMsgCallback;

@ScreenTrack(name = "BrowseNotesPageFragment")
public class BrowseNotesPageFragment extends BaseFragment implements
		BroadcastCallback, View.OnClickListener , RadioGroup.OnCheckedChangeListener{
	@Res(R.id.layoutSysMsg)
	private View layoutSysMsg;
	@Res(R.id.txtSysMsg)
	private TextView txtSysMsg;
	@Res(R.id.txtBalance)
	private TextView txtBalance;
	@Res(R.id.imgHbIcon)
	public NetImageView imgHbIcon;
	/**
	 * Set to the host activity in initViews; getHostContext returns it.
	 */
	private Context context;
	/**
	 * Millisecond timestamps, both 0 at first, so the first onResume always passes the age check.
	 */
	private long lastRefresh, lastNoticeLoad;
	private GetPromotionActiviesContentItems promotion;
	private RadioGroup radioGroup;
	/**
	 * Not assigned in this class; onBroadcast formats whatever value it holds when a broadcast
	 * arrives.
	 */
	public double balance;
	
	/**
	 * 0 means no tab has been shown yet.
	 */
	private int currentTabId;

	public BrowseNotesPageFragment() {
		// Needed so onCreateOptionsMenu runs and installs the custom action bar.
		this.setHasOptionsMenu(true);
	}

	public static long setLastRefresh(BrowseNotesPageFragment fragment, long lastRefresh) {
		fragment.lastRefresh = lastRefresh;
		return lastRefresh;
	}

	public static View getLayoutSysMsg(BrowseNotesPageFragment fragment) {
		return fragment.layoutSysMsg;
	}

	public static GetPromotionActiviesContentItems setPromotion(BrowseNotesPageFragment fragment,
			GetPromotionActiviesContentItems promotion) {
		fragment.promotion = promotion;
		return promotion;
	}

	public static TextView getTxtSysMsg(BrowseNotesPageFragment fragment) {
		return fragment.txtSysMsg;
	}

	public static Context getHostContext(BrowseNotesPageFragment fragment) {
		return fragment.context;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.browse_notes_page;
	}

	@Override
	protected int getTitleResId() {
		return R.string.mainPages_browseNotes;
	}

	@Override
	protected void loadData() {
		super.loadData();

		// Balance and promotions need a logged-in user.
		if (ServiceContext.getInstance().isLoggedIn()) {
			requestBalance();
			requestPromotions();
		}
	}

	@Override
	public void onResume() {
		// 300000 ms is five minutes. For example, with lastRefresh at 10:00:00, a resume at 10:04
		// reloads nothing, and one at 10:05:01 reloads. loadSystemNotice then applies its own
		// gate.
		if (System.currentTimeMillis() - lastRefresh > 300000) {
			loadSystemNotice();
			loadData();
		}

		super.onResume();
	}

	@Override
	public void onBroadcast(Context context, Intent intent) {
        AppLog.logDebug("DR", "broadcast : " + intent.getAction());
		// On login the balance text is cleared, then overwritten below by the login/update branch.
		if ("solmero.com.action.LOGIN".equals(intent.getAction())) {
			txtBalance.setText("");
			requestPromotions();
		}else if("solmero.com.action.LOGOUT".equals(intent.getAction()))
		{
			// On logout the balance footer and red-packet icon are hidden; they come back only
			// through the login branch or setVisibility calls outside this method.
			this.findViewInRoot(R.id.layoutFooter).setVisibility(View.GONE);
			imgHbIcon.setVisibility(View.GONE);
		}
		if ("solmero.com.action.LOGIN".equals(intent.getAction())
				|| "solmero.com.action.UPDATE_BALANCE".equals(intent.getAction())) {
			// The text set next uses the balance field as it stands when the broadcast arrives,
			// not a value from this request.
			requestBalance();
			
			this.findViewInRoot(R.id.layoutFooter).setVisibility(View.VISIBLE);
			
			txtBalance.setText(getString(R.string.browseNotesPage_balance)
					+ FormatUtils.formatYuanWithUnit(balance));
		}

	}

	private void requestBalance() {
		BalanceCallback balanceCallback = new BalanceCallback(
				BrowseNotesPageFragment.this);
		ApiRequest cashBalanceRequest = new CashBalanceRequest();
		sendRequest(cashBalanceRequest, balanceCallback);
	}

	private void requestPromotions() {
		PromotionCallback promotionCallback = new PromotionCallback(
				BrowseNotesPageFragment.this);

		// Promotions are requested per user name.
		String userName = ServiceContext.getInstance().getUsername();
		ApiRequest promotionActivitiesRequest = new PromotionActivitiesRequest(
				userName);
		sendRequest(promotionActivitiesRequest, promotionCallback);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		getActionBar2().setCustomView(R.layout.custom_actionbar);
		getActionBar2().setDisplayShowCustomEnabled(true);
	}

	@Override
	public boolean interceptApiError(
			APIResponse<? extends JSONDeserializable> response) {
		// Errors from the activities and notice endpoints return true without reaching the base
		// class. Any other URL, and a null response, goes to super.
		if (response != null) {
			if (response.getParser().getUrl()
					.equals("nb/api/public/activities")) {
				return true;
			}
		}
		if (response != null) {
			if (response.getParser().getUrl().equals("nb/api/public/notice")) {
				return true;
			}
		}

		return super.interceptApiError(response);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		this.context = getHostActivity();
		// The notice bar starts hidden; outside code can reach it through getLayoutSysMsg.
		layoutSysMsg.setVisibility(View.GONE);
		if (ServiceContext.getInstance().isLoggedIn()) {
			txtBalance.setText("");
		} else {
			
			// The balance footer is shown only for a logged-in user.
			this.findViewInRoot(R.id.layoutFooter).setVisibility(View.GONE);
		}

		// 初始化自定义可滚动布局
		TouchScrollLinearLayout touchScrollLinearLayout = (TouchScrollLinearLayout) this
				.findViewInRoot(R.id.browse_notes_page_layout);
		// The banner block is the scroll layout's header; the child list view is attached later in
		// showTab.
		touchScrollLinearLayout
				.setHeaderView((LinearLayout) this.findViewInRoot(R.id.banner_layout));

		final RadioButton financePlanRadioButton = (RadioButton) this
				.findViewInRoot(R.id.browse_notes_page_finance_plan);
		this.radioGroup = (RadioGroup) this.findViewInRoot(R.id.radiogroup);
		// The listener must be set before performClick, so the click triggers onCheckedChanged and
		// the finance-plan tab is created and shown.
		this.radioGroup.setOnCheckedChangeListener(this);
		financePlanRadioButton.performClick();

		// Registers this fragment for the broadcasts handled in onBroadcast.
		registerCallback(this, this);
		txtBalance.setOnClickListener(this);
		this.imgHbIcon.setOnClickListener(this);
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The previous tab is looked up by its id as a tag, the same tag showTab uses when adding
		// it.
		if(this.currentTabId != 0){
			BaseFragment fragment = this.findChildFragment(this.currentTabId+"");
			this.getChildFragmentManager().beginTransaction().hide(fragment).commit();
		}
		this.showTab(checkedId);
		this.currentTabId = checkedId;
	}

	@Override
	public void onClick(View v) {
		// 点击红包
		if (v == this.imgHbIcon) {
			// The icon does nothing until a promotion has been stored through setPromotion.
			if (this.promotion != null) {
				Intent intent = new Intent(this.getHostActivity(), BonusWebViewActivity.class);
				intent.putExtra("needLoginState", true);
				intent.putExtra("title", this.promotion.getTitle());

				String link = this.promotion.getLink();
				// Adds client=app once: "/page" becomes "/page?client=app", "/page?a=1" becomes
				// "/page?a=1&client=app", a link already containing client=app is left alone, and
				// null passes through as null.
				if (link != null && !link.contains("client=app")) {
					if (link.contains("?")) {
						link += "&client=app";
					} else {
						link += "?client=app";
					}
				}
				intent.putExtra("link", link);
				intent.putExtra("description", this.promotion.getDescription());
				intent.putExtra("needLoginState", true);
				intent.putExtra("bonusShareLink", this.promotion.getShareLink());
				intent.putExtra("shareIconUrl", this.promotion.getShareImageURL());
				this.startActivity(intent);
				EventsUtils.trackClick(EventClicks.HONG_BAO);
			}
		} else if (v == this.txtBalance) {
			// Tapping the balance opens login when logged out, and otherwise refreshes the
			// balance.
			if (!ServiceContext.getInstance().isLoggedIn()) {
				startActivity(new Intent(this.getHostActivity(), AccountLoginActivity.class));
			} else {
				requestBalance();
			}
		}
	}

	public static View findPageView(BrowseNotesPageFragment fragment, int id) {
		return fragment.findViewInRoot(id);
	}

	private void showTab(int tabId) {
		String fragmentTag = "" + tabId;
		// A tab that has been shown before is found by its tag and reused rather than rebuilt.
		BaseListFragment fragment = (BaseListFragment) findChildFragment(fragmentTag);

		if (fragment == null) {
			fragment = (BaseListFragment) createTabFragment(tabId);
		}

		fragment.setAutoLoad(false);

		FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();

		// Only a new fragment is added to the frame; a reused one is already there and is just
		// shown.
		if (!fragment.isAdded()) {
			transaction.add(R.id.browse_notes_page_listview_frame, fragment, fragmentTag);
		}

		// After showing the tab, the next line points the scroll layout at this tab's list view,
		// so it always tracks the visible tab.
		transaction.show(fragment).commit();
		((TouchScrollLinearLayout) this.getHostActivity().findViewById(R.id.browse_notes_page_layout)).setChildListView(fragment.getXListView());
	}

	/**
	 * The finance-plan id maps to PlansFragment and the spread-loans id to
	 * DispersiveLoansFragment_NewAPI; any other id gets SecuritizedLoansFragment.
	 */
	private Fragment createTabFragment(int tabId) {
		BaseListFragment fragment;
		switch (tabId) {
		case R.id.browse_notes_page_finance_plan:
			fragment = new PlansFragment();
			break;
		case R.id.browse_notes_page_spread_loans:
			fragment = new DispersiveLoansFragment_NewAPI();
			break;
		default:
			fragment = new SecuritizedLoansFragment();
		}

		return fragment;
	}

	/**
	 * 加载系统公告，五分钟内最多一次
	 */
	private void loadSystemNotice() {

		// The timestamp is stored before the request is sent, so even a failed request waits five
		// minutes: a load at 10:00 blocks every call until 10:05.
		if (System.currentTimeMillis() - lastNoticeLoad >= 300000) {
			lastNoticeLoad = System.currentTimeMillis();

			SysMsgCallback callback = new SysMsgCallback(this);
			ApiRequest request = new NoticeRequest();

			sendRequest(request, callback);
		}
	}
}
