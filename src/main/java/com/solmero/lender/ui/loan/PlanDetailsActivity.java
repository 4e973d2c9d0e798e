/*
 * Shows one investment plan and lets the user invest in it or reserve a place on its waiting list.
 * initPage reads the plan id and options from the intent, wires the invest button, opens the
 * detail tab and requests the plan; showPlanDetail fills the header and sets the button state. The
 * three bottom tabs are fragments tagged by their radio button id, created once and then hidden or
 * shown. Callback classes reach private state through the static methods at the end. fetchQuota
 * needs a balance already fetched, and the reservation dialog needs both. Trade-password errors
 * from the join request are caught in interceptResponse.
 */
package com.solmero.lender.ui.loan;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.TouchScrollLinearLayout;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.net.api_v2.content.PlanQuota;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;
import com.solmero.lender.ui.invest.InvestmentActivity;

import solmero.com.R;

import unnamed.InvestDialog;
import unnamed.FormatUtils;
import unnamed.ApiRequest;
import unnamed.PlanDetailRequest;
import unnamed.CashBalanceRequest;
import unnamed.ReservationQuotaRequest;
import unnamed.JoinWaitingListRequest;
import unnamed.TradePasswordManager;
import unnamed.PlanClickListener;
import unnamed.PlanDetailCallback;
import unnamed.PlanDetailsBalanceCallback;
import unnamed.PlanDetailsQuotaCallback;
import unnamed.InvestAmountSubmitter;
import unnamed.PlanDetailsActionListener;
import unnamed.AppointmentResponseCallback;

/**
 * 抢标列表详情
 */
public class PlanDetailsActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
	private long loanId;
	@Res(R.id.btnInvest)
	private Button btnInvest;
	@Res(R.id.tvPlanRate)
	private TextView tvPlanRate;
	@Res(R.id.tvDisperseAmt)
	private TextView tvDisperseAmt;
	@Res(R.id.tvMinInvestAmt)
	private TextView tvMinInvestAmt;
	@Res(R.id.tvOpenAmount)
	private TextView tvOpenAmount;
	@Res(R.id.tvMaxInvestAmt)
	private TextView tvMaxInvestAmt;
	@Res(R.id.lvPlanIcon)
	private LinearLayout lvPlanIcon;
	@Res(R.id.tvSafeGuardway)
	private TextView tvSafeGuardway;
	@Res(R.id.tvSafeAmt)
	private TextView tvSafeAmt;
	@Res(R.id.lySafeAmt)
	private LinearLayout lySafeAmt;
	@Res(R.id.tvMemberNum)
	private TextView tvMemberNum;
	@Res(R.id.tvInvestAmt)
	private TextView tvInvestAmt;
	/**
	 * Set each time showPlanDetail runs. It is separate from currentPlan, which only
	 * setCurrentPlan changes and which submitReservation reads.
	 */
	public PlanDetail planDetail;
	private boolean waitingListEnable;
	/**
	 * Copied from the plan on each display; callback classes read it through getOpenAmount.
	 */
	private double openAmount;
	private PlanDetail currentPlan;
	/**
	 * 预约投资额
	 */
	private double investAmount;
	/**
	 * 预约id
	 */
	private long waitingListId;
	@Res(R.id.lyMaxInvestAmt)
	private LinearLayout lyMaxInvestAmt;
	/**
	 * Fills the header from a loaded plan and sets the invest button. A positive open amount
	 * enables investing. Otherwise an enabled waiting list offers a reservation. Otherwise the
	 * button is disabled and reads "not yet released" while the scheduled date, compared with
	 * System.currentTimeMillis, lies ahead, and "full" after it. Example: open amount 0, no
	 * waiting list and a scheduled date tomorrow give a disabled button with the release text.
	 */
	private void showPlanDetail(PlanDetail planDetail) {
		this.planDetail = planDetail;
		openAmount = this.planDetail.getOpenAmount();
		// 设置项目名称
		setTitle(this.planDetail.getName());
		// 设置投资按钮状态
		if (Double.compare(this.planDetail.getOpenAmount(), 0.0) > 0) {
			btnInvest.setEnabled(true);
			btnInvest.setText(getString(R.string.planDetail_investment));
		} else {
			// 取决于该项目是否开启预约功能
			if (waitingListEnable) {
				btnInvest.setEnabled(true);
				btnInvest.setText(getString(R.string.immediatelyMakeAAppointment));
			} else {
				btnInvest.setEnabled(false);
				// 判断是否到开放日期
				if (this.planDetail.getScheduledDate() > System.currentTimeMillis()) {
					btnInvest.setText(getString(R.string.planDetail_2BeRelease));
				} else {
					btnInvest.setText(getString(R.string.planDetail_moneyFull));
				}
			}
		}
		String rateDesc;
		// A zero in either limit falls back to the single rate; only when both limits are set is a
		// low-high range shown.
		if (this.planDetail.getInterestDownLimit() == 0 || this.planDetail.getInterestUpLimit() == 0) {
			rateDesc = FormatUtils.formatRatioPercent(this.planDetail.getIntRate());
		} else {
			rateDesc = FormatUtils.formatRatioPercent(this.planDetail.getInterestDownLimit()) + "-"
					+ FormatUtils.formatRatioPercent(this.planDetail.getInterestUpLimit());
		}
		// 设置气球背景为红色圆角
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(getResources().getColor(R.color.red_pink));
        bg.setCornerRadius(getResources().getDimension(R.dimen.drRadius));
        this.lvPlanIcon.setBackgroundDrawable(bg);
		tvPlanRate.setText(rateDesc);
		tvDisperseAmt.setText(String.valueOf(this.planDetail.getDisperseLoanAmount()));
		tvMinInvestAmt.setText(String.format(getString(R.string.xmlPlanDetail_minInvestAmountDetail), FormatUtils.formatAmountWan((double) this.planDetail.getMinInvestAmount())));
		tvOpenAmount.setText(FormatUtils.formatYuanWithUnit(this.planDetail.getOpenAmount()));
		tvSafeGuardway.setText(this.planDetail.getSafeguardWay());
		// The guarantee and maximum rows are only made visible here, never hidden, so once shown
		// they stay shown across refreshes.
		if (this.planDetail.getGuaranteeReserve() > 0) {
			tvSafeAmt.setText(FormatUtils.formatYuanWithUnit(this.planDetail.getGuaranteeReserve()));
			lySafeAmt.setVisibility(View.VISIBLE);
		}
		tvMemberNum.setText(String.format(getString(R.string.xmlPlanDetail_addedMemberDetail), this.planDetail.getMemberNum()));
		tvInvestAmt.setText(FormatUtils.formatYuanWithUnit(this.planDetail.getAccumulatedJoinAmount()));
		if (this.planDetail.getMaxInvestAmount() > 0) {
			tvMaxInvestAmt.setText(FormatUtils.formatAmountWithUnit(this.planDetail.getMaxInvestAmount()));
			lyMaxInvestAmt.setVisibility(View.VISIBLE);
		}
	}

	private RadioGroup radioGroup;
	/**
	 * 投资金额
	 */
	public long investMoney;
	/**
	 * 当前选择的tab页
	 */
	private int currentTab;

	@Override
	protected void initPage(Bundle savedInstanceState) {
		setTitle(getIntent().getStringExtra("title"));
		loanId = getIntent().getLongExtra("loanId", 0);
		waitingListEnable = getIntent().getBooleanExtra("waitingListEnable", false);
		// Passed on unchanged to InvestmentActivity in startInvestment; defaults to 0.
		investMoney = getIntent().getLongExtra("INVEST_MONEY", 0);
		// Sent with the join-waiting-list request; defaults to 0 when the extra is missing.
		waitingListId = getIntent().getLongExtra("waitingListId", 0);
		// 设置字体
		Typeface tf = DRApplication.getInstance().loadCustomFont();
		btnInvest.setTypeface(tf);
		btnInvest.setOnClickListener(new PlanClickListener(this));

		// The gesture unlock screen is only considered when the app is ready and a user is logged
		// in.
		if (DRApplication.getInstance().isAppReady() && DRApplication.getInstance().getServiceManager().isLoggedIn()) {
			if (RequestUtils.shouldShowGestureLock(PlanDetailsActivity.this)) {
				RequestUtils.startActivityWithSource(PlanDetailsActivity.this, UnlockGesturePasswordActivity.class);
			}
		}
		((TouchScrollLinearLayout) findView(R.id.tlPlanDetails)).setHeaderView((LinearLayout) findView(R.id.lyDetailContent));
		RadioButton tab_title = (RadioButton) findView(R.id.rbPlanDetail);
		radioGroup = (RadioGroup) findView(R.id.radiogroup);
		radioGroup.setOnCheckedChangeListener(this);
		// The click fires onCheckedChanged, which adds and shows the detail tab before the plan
		// itself is requested.
		tab_title.performClick();
		loadPlanDetail();
	}
	
	@Override
	public boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        // Only the join-waiting-list request is matched, by its URL template, and only for
        // trade-password error codes.
        if (response != null && response.getParser().getUrl().equals("api/v2/user/plans/{planId}/waitinglist/{waitingListId}/join")) {
            String code = response.getCode();
            if (TradePasswordManager.isTradeKeyErrorCode(code)) {
            	// Closes the loading dialog before the password error appears. Returning true
            	// keeps the default handling from also running.
            	hideLoadingDialog(true);
                joinWaitingList(code);
                return true;
            }
        }
        return super.interceptResponse(response);
	}

	/**
	 * 显示密码不正确信息
	 */
	private void joinWaitingList(String code) {
		// Shows the trade-password error for the given code, with a listener that reports back to
		// this activity.
		TradePasswordManager manager = new TradePasswordManager(PlanDetailsActivity.this, new PlanDetailsActionListener(PlanDetailsActivity.this));
		manager.showTradeKeyError(code);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_plan_details;
	}

	@Override
	protected void onRefresh() {
		super.onRefresh();
		// Reloads the plan with the same request that initPage sends.
		loadPlanDetail();
	}

	/**
	 * 加载计划详情
	 */
	private void loadPlanDetail() {
		showLoading();
		// The same id is also sent as virtualLoanId, and hidden plans are included.
		ApiRequest request = new PlanDetailRequest(loanId);
		request.putLong("virtualLoanId", loanId);
		request.putBoolean("showHidden", true);
		
		sendRequest(request, new PlanDetailCallback(this));
	}

	/**
	 * 获取底部tab的fragment：详情，问答，投资记录
	 */
	private Fragment createTabFragment(int flag) {
		Fragment fragment;
		Bundle bundle;
		// Every tab fragment gets the same loanId argument. Any id other than the detail and
		// question tabs yields the investments list.
		switch (flag) {
		// 投资详情
		case R.id.rbPlanDetail:
			bundle = new Bundle();
			bundle.putLong("loanId", loanId);
			fragment = new PlansDetailsFragment();
			fragment.setArguments(bundle);
			break;
		// q&a
		case R.id.rbPlanQuestions:
			bundle = new Bundle();
			bundle.putLong("loanId", loanId);
			fragment = new PlansQuestionFragment();
			fragment.setArguments(bundle);
			break;
		default:
			bundle = new Bundle();
			bundle.putLong("loanId", loanId);
			fragment = new PlanInvestmentsFragment();
			fragment.setArguments(bundle);
			break;
		}
		return fragment;
	}

	/**
	 * 展示记录
	 */
	private void switchTab(int fragmentFlag) {
		// 按照id进行缓存
		final String tag = "" + fragmentFlag;
		// 尝试通过查找缓存的Fragment获取
		Fragment fragment = findFragment(tag);
		if (fragment == null) {
			fragment = createTabFragment(fragmentFlag);
		}
		// Fragment维护了一个setMenuVisibility方法，默认为true。
		fragment.setMenuVisibility(false);
		// 获取Fragment管理器，提供fragment的add，detach，attach，remove，replace，show方法。
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// A fragment already added is only shown again, never added a second time.
		if (!fragment.isAdded()) {
			ft.add(R.id.flTabDetail, fragment, tag);
		}
		// 展示fragment
		ft.show(fragment).commit();
	}

	@Override
	public void onBackPressed() {
		// Leaving while MainActivity is the task root marks the app as not ready. Otherwise a
		// ready app has its login type cleared. Both branches then go back normally.
		if (isMainActivityAtTaskRoot()) {
			DRApplication.getInstance().setAppReady(false);
			super.onBackPressed();
		} else {
			if (DRApplication.getInstance().isAppReady()) {
				ServiceContext.getInstance().clearLoginType();
			}
			super.onBackPressed();
		}
	}

	/**
	 * 判断当前任务栈底的Activity是否为MainActivity
	 * 
	 * @return true 是MainActivity
	 */
	private boolean isMainActivityAtTaskRoot() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Only the most recent task is read. Its base activity's short class name is compared with
		// MainActivity's fully qualified name.
		ActivityManager.RunningTaskInfo rt = am.getRunningTasks(1).get(0);
		String topClassName = rt.baseActivity.getShortClassName();
		if (topClassName.equals(MainActivity.class.getName())) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// currentTab stays 0 until the first tab is shown, so the first call has nothing to hide.
		// After that, the previous tab's fragment is found by its id tag and hidden.
		if(currentTab != 0) {
			BaseFragment cf = findFragment(currentTab + "");
			getSupportFragmentManager().beginTransaction().hide(cf).commit();
		}
		switchTab(checkedId);
		// Stored after switching so the next change knows which tab to hide.
		currentTab = checkedId;
	}
	
	/**
	 * 记录点击事件后进入投资页面
	 */
	private void investInPlan(PlanDetail details) {
		// The click is tracked before the investment screen opens.
		EventsUtils.trackClick(EventsUtils.EventClicks.INVEST_PLAN_D);
		startInvestment(details);
	}
	
	/**
	 * 进入投资页面
	 */
	private void startInvestment(PlanDetail details) {
		Intent intent = new Intent(this, InvestmentActivity.class);
		// Uses the loan id of the plan passed in, not this page's loanId field, together with the
		// amount read from the intent.
		intent.putExtra("loanId", details.getLoanId());
		intent.putExtra("INVEST_MONEY", investMoney);
		startActivity(intent);
	}
	
	/**
	 * 获取账户余额
	 */
	private void fetchCashBalance(PlanDetail planDetail) {
		// A loading dialog is shown before the balance request. The balance callback is given the
		// plan so the result can be used with it.
		showLoadingDialog(false);
		sendRequest(new CashBalanceRequest(), new PlanDetailsBalanceCallback(this, planDetail));
	}

	/**
	 * 获取预约额度
	 */
	private void fetchQuota(PlanDetail planDetail, final CashBalanceContent balance) {
		// Hands the balance already fetched on with the plan, so the quota callback holds all
		// three values when the quota arrives.
		sendRequest(new ReservationQuotaRequest(planDetail.getLoanId()), new PlanDetailsQuotaCallback(this, planDetail, balance));
	}
	
	/**
	 * 提交预约
	 */
	private void submitReservation(String password) {
		// Reads currentPlan and investAmount, which must already be set through setCurrentPlan and
		// setInvestAmount, plus waitingListId from the intent.
		showLoading();
		sendRequest(new JoinWaitingListRequest(currentPlan.getLoanId(), waitingListId,
                investAmount, password), new AppointmentResponseCallback(this));
	}
	
	/**
	 * 展示预约投资dialog
	 * @param planDetail 流标信息
	 * @param balance 账户余额
	 * @param quota 预约额度
	 */
	private void showReservationDialog(PlanDetail planDetail, final CashBalanceContent balance, PlanQuota quota) {
		// The submitter receives the plan and balance. The dialog allows two decimal places and
		// lists the reserved amount against the cap, the minimum reservation and the available
		// balance.
		final InvestDialog dlg = new InvestDialog(this, new InvestAmountSubmitter(this, planDetail, balance));
		dlg.blurBackground(this);// 背景模糊
		dlg.setDecimalPlaces(2);// 两位小数
		dlg.setTitle(planDetail.getName());
		dlg.setInvestButton(null, getString(R.string.immediatelyMakeAAppointment));
		dlg.setEditor(getString(R.string.money), "", getString(R.string.pleaseEnterTheReservationAmount), getString(R.string.rmbYuan));
		dlg.addMessageLine(getString(R.string.haveAAppointmentOrCap), getString(R.string.haveAAppointmentOrCapYuan, 
				FormatUtils.formatAmountWan(quota.getWaitingListedAmount()), FormatUtils.formatAmountWan(quota.getMaxWaitingListInvestAmount())));
		dlg.addMessageLine(getString(R.string.minReservationAmount), FormatUtils.formatAmountWan(planDetail.getMinWaitingListItemAmount()));
		dlg.addMessageLine(getString(R.string.availableBalance), FormatUtils.formatYuanWithUnit(balance.getCashBalance()));
		dlg.setDescription((CharSequence)getString(R.string.tuantuanzhuanReservationDesc),(CharSequence)getString(R.string.plan_queue_des));
		dlg.getInvestButton().setBackgroundResource(R.drawable.selector_btn_org);
		dlg.show();
	}

	// 供回调类访问本页面私有成员的入口

	public static double setInvestAmount(PlanDetailsActivity activity, double investAmount) {
		activity.investAmount = investAmount;
		return investAmount;
	}

	public static View findViewOf(PlanDetailsActivity activity, int id) {
		return activity.findView(id);
	}

	public static PlanDetail getCurrentPlan(PlanDetailsActivity activity) {
		return activity.currentPlan;
	}

	public static void doInvestInPlan(PlanDetailsActivity activity, PlanDetail detail) {
		activity.investInPlan(detail);
	}

	public static void doFetchQuota(PlanDetailsActivity activity, PlanDetail detail, CashBalanceContent balance) {
		activity.fetchQuota(detail, balance);
	}

	public static void doShowReservationDialog(PlanDetailsActivity activity, PlanDetail detail, CashBalanceContent balance, PlanQuota quota) {
		activity.showReservationDialog(detail, balance, quota);
	}

	public static void doJoinWaitingList(PlanDetailsActivity activity, String code) {
		activity.joinWaitingList(code);
	}

	public static double getOpenAmount(PlanDetailsActivity activity) {
		return activity.openAmount;
	}

	public static void doFetchCashBalance(PlanDetailsActivity activity, PlanDetail detail) {
		activity.fetchCashBalance(detail);
	}

	public static void doSubmitReservation(PlanDetailsActivity activity, String password) {
		activity.submitReservation(password);
	}

	public static PlanDetail setCurrentPlan(PlanDetailsActivity activity, PlanDetail currentPlan) {
		activity.currentPlan = currentPlan;
		return currentPlan;
	}

	/**
	 * True only when the intent set "waitingListEnable"; callback classes read it here.
	 */
	public static boolean isWaitingListEnable(PlanDetailsActivity activity) {
		return activity.waitingListEnable;
	}

	public static double getInvestAmount(PlanDetailsActivity activity) {
		return activity.investAmount;
	}

	public static void doShowPlanDetail(PlanDetailsActivity activity, PlanDetail detail) {
		activity.showPlanDetail(detail);
	}
}
