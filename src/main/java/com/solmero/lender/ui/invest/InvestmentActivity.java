/*
 * Runs the plan investment screen: plan terms, the user's cash balance and an optional interest
 * coupon, then validation of the typed amount and a buy request protected by a trade password.
 * Each onResume reloads the plan detail. Its callback and the balance and coupon-count callbacks
 * reach this activity's fields and views through the static entry points. investNow validates the
 * amount and checks the balance before opening the password dialog. submitInvestment sends
 * PlanBuyRequest with or without the coupon id, and interceptResponse reopens the dialog when that
 * request returns a trade-key error code. The coupon is picked in InterestRateCouponActivity and
 * comes back through onActivityResult.
 */
package com.solmero.lender.ui.invest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.net.api_v2.content.InterestCouponContent;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.CashBalanceRequest;
import unnamed.FormatUtils;
import unnamed.InvestAmountFocusListener;
import unnamed.InvestAmountTextWatcher;
import unnamed.InvestCashBalanceCallback;
import unnamed.InvestConfirmClickListener;
import unnamed.InvestLoadingListener;
import unnamed.InvestOptionClickListener;
import unnamed.InvestPlanDetailCallback;
import unnamed.InvestPlanNavigationCallback;
import unnamed.InvestSubmitClickListener;
import unnamed.InvestPlanSuccessCallback;
import unnamed.PlanBuyRequest;
import unnamed.PlanCouponCountCallback;
import unnamed.PlanDetailRequest;
import unnamed.PlanQuotaRequest;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TradePasswordManager;
import unnamed.UserProfileRequest;

public class InvestmentActivity extends BaseFragmentActivity {
    @Res(R.id.lvPlanIcon)
    private View lvPlanIcon;
    @Res(R.id.tvRate)
    private TextView tvRate;
    @Res(R.id.tvOpenAmount1)
    private TextView tvOpenAmount1;
    @Res(R.id.layoutOpenAmount)
    private View layoutOpenAmount;
    @Res(R.id.tvOpenAmount2)
    private TextView tvOpenAmount2;
    @Res(R.id.tvMaxInvestAmt)
    private TextView tvMaxInvestAmt;
    @Res(R.id.layoutPlanInfo)
    private View layoutPlanInfo;
    @Res(R.id.tvInvestAmtWarming)
    private TextView tvInvestAmtWarming;
    @Res(R.id.layoutCoupon)
    private View layoutCoupon;
    @Res(R.id.tvCoupon)
    private TextView tvCoupon;
    @Res(R.id.edtAmount)
    private MyEditText edtAmount;
    @Res(R.id.tvAvailableBalance)
    private TextView tvAvailableBalance;
    @Res(R.id.tvRecharege)
    private TextView tvRecharege;
    @Res(R.id.btnInvest)
    private Button btnInvest;
    /**
     * Starts from the INVEST_MONEY extra and is overwritten by the amount parsed in investNow;
     * submitInvestment sends this value.
     */
    private double investAmount;
    private PlanDetail planDetail;
    /**
     * Null means no coupon. That decides whether the buy request carries a coupon id and whether
     * isAmountValid checks the coupon's amount bounds.
     */
    private InterestCouponContent.Coupon selectedCoupon;
    private long loanId;
    private CashBalanceContent cashBalance;
    /**
     * Shown in the coupon row while no coupon is chosen; it stays 0 until setAvailableCouponCount
     * stores a value.
     */
    private int availableCouponCount = 0;


    private void bindPlanDetail(PlanDetail detail) {
        setTitle(detail.getName());

        GradientDrawable gBackground = new GradientDrawable();
        gBackground.setColor(getResources().getColor(R.color.red_pink));
        gBackground.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.drRadius));
        lvPlanIcon.setBackgroundDrawable(gBackground);

        tvRate.setText(FormatUtils.formatRatioPercent(detail.getIntRate()));

        double maxInvestAmount = detail.getMaxInvestAmount();
        // A maximum of 0 or less is treated as no cap: only the open amount is shown, and
        // isAmountValid likewise skips its maximum check.
        if (maxInvestAmount > 0) {
            layoutOpenAmount.setVisibility(View.GONE);
            layoutPlanInfo.setVisibility(View.VISIBLE);

            tvOpenAmount2.setText(FormatUtils.formatAmountWithUnit(detail.getOpenAmount()));
            tvMaxInvestAmt.setText(FormatUtils.formatAmountWithUnit(maxInvestAmount));
        } else {
            layoutOpenAmount.setVisibility(View.VISIBLE);
            layoutPlanInfo.setVisibility(View.GONE);

            tvOpenAmount1.setText(FormatUtils.formatAmountWithUnit(detail.getOpenAmount()));
        }
        // The hint shows the plan's minimum as a trimmed decimal; isAmountValid does not enforce
        // this minimum.
        edtAmount.setHint(getString(R.string.investment_investMin, FormatUtils.formatDecimalTrimmed((double) detail
                .getMinInvestAmount())));
    }

    private void bindCoupon(com.solmero.lender.net.api_v2.content.InterestCouponContent.Coupon coupon) {
        this.selectedCoupon = coupon;
        if (selectedCoupon != null) {
            StringBuffer sbCoupon = new StringBuffer();
            // The text reads "+", the formatted rate, "%", then the period and the low and high
            // amount limits filled into string resources, with the three parts separated by "/".
            sbCoupon.append("+").append(FormatUtils.formatRatioPercent(selectedCoupon.getRate())).append("%").append
                    ("/").append(getString(R.string.investment_nDay, selectedCoupon.getPeriod())).append("/").append
                    (getString(R.string.investment_couponLimit,
                            FormatUtils.formatDecimalTrimmed(selectedCoupon.getFloatAmountLowBoundary()),
                            FormatUtils.formatDecimalTrimmed(selectedCoupon.getFloatAmountHighBoundary())));
            tvCoupon.setText(sbCoupon.toString());
        } else {
            // With no coupon, the row shows how many coupons are available instead.
            tvCoupon.setText(getString(R.string.investment_available, availableCouponCount));
        }
    }

    private void requestBuy(String planName, double money) {
        ApiRequest userRequest = new UserProfileRequest();
        // The user profile is fetched first; the plan name and amount go to
        // InvestPlanSuccessCallback, which receives that response.
        sendRequest(userRequest, new InvestPlanSuccessCallback(this, planName, money));
    }

    private void showPasswordDialog(String code) {
        // investNow passes null for a first prompt. interceptResponse passes the server's
        // trade-key error code so TradePasswordManager can show that error.
        new TradePasswordManager(this, new InvestLoadingListener(this)).showTradeKeyError(code);
    }

    private void submitInvestment(String tradePwd) {
        // interceptResponse hides this dialog if the buy request returns a trade-key error.
        showLoadingDialog(false);
        ApiRequest request;
        if (selectedCoupon != null) {
            request = new PlanBuyRequest(loanId, investAmount, tradePwd, selectedCoupon
                    .getInterestCouponIncreasedId());
        } else {
            request = new PlanBuyRequest(loanId, investAmount, tradePwd);
        }
        sendRequest(request, new InvestPlanNavigationCallback(this));
    }

    private void loadPlanDetail() {
        // The -1 default for a missing extra and 0 both finish the activity. The detail request is
        // still sent in the same call.
        if (loanId < 0 || loanId == 0) {
            finish();
        }
        requestPlanDetail();
    }

    private void requestPlanDetail() {
        showLoadingDialog(false);
        ApiRequest request = new PlanDetailRequest(loanId);
        // The same id also goes out as virtualLoanId, together with showHidden set to true.
        request.putLong("virtualLoanId", loanId);
        request.putBoolean("showHidden", true);
        sendRequest(request, new InvestPlanDetailCallback(this));
    }

    private void requestCashBalance() {
        sendRequest(new CashBalanceRequest(), new InvestCashBalanceCallback(this));
    }

    private void fetchCouponCount() {
        sendRequest(new PlanQuotaRequest(loanId), new PlanCouponCountCallback(this));
    }

    private void bindListeners() {
        tvRecharege.setOnClickListener(new InvestSubmitClickListener(this));
        layoutCoupon.setOnClickListener(new InvestOptionClickListener(this));
        edtAmount.getEditText().setOnFocusChangeListener(new InvestAmountFocusListener(this));
        edtAmount.getEditText().addTextChangedListener(new InvestAmountTextWatcher(this));
        btnInvest.setOnClickListener(new InvestConfirmClickListener(this));
    }

    private void investNow() {
        // investAmount is parsed again here because isAmountValid keeps none of its results. A
        // true result also guarantees cashBalance is loaded. Example: with a balance of 300,
        // entering 500 shows the low-balance toast, and entering 200 opens the password dialog.
        if (isAmountValid()) {
            investAmount = 0;
            try {
                investAmount = Double.parseDouble(edtAmount.getText().toString().trim());
            } catch (Exception e) {
                tvInvestAmtWarming.setText(R.string.investment_formatError);
                return;
            }
            if (investAmount > cashBalance.getCashBalance()) {
                ToastUtils.showFormattedToast(this, R.string.investment_lowBalance);
            } else {
                showPasswordDialog(null);
            }
        }
    }

    /**
     * Returns true only when the text has at most two decimal places, is not empty, parses, plan
     * and balance are loaded, it does not exceed a positive maximum, it lies inside the coupon's
     * bounds when a coupon is set, and it is not zero. Each failed check leaves its own warning
     * text.
     */
    private boolean isAmountValid() {
        boolean flag = false;

        String text = edtAmount.getText().toString();
        // Measured from the dot, so "12.34" gives ".34" of length 3 and passes, while "12.345"
        // gives ".345" of length 4 and is rejected.
        if (text.contains(".")) {
            int index = text.indexOf('.');
            String sub = text.substring(index);
            if (sub.length() > 3) {
                tvInvestAmtWarming.setText(R.string.investment_subIndexOutOfBounds);
                tvInvestAmtWarming.setVisibility(View.VISIBLE);
                return flag;
            }
        }

        // Empty text clears the warning text but leaves its visibility unchanged.
        if (TextUtils.isEmpty(edtAmount.getText().toString())) {
            tvInvestAmtWarming.setText("");
            return flag;
        }

        double investMoney = 0;
        try {
            investMoney = Double.parseDouble(edtAmount.getText().toString().trim());
        } catch (Exception e) {
            tvInvestAmtWarming.setText(R.string.investment_formatError);
            edtAmount.getEditText().selectAll();
            return flag;
        }

        // The warning is made visible before the remaining checks, and only the success branch
        // hides it again. Missing plan or balance data returns false with the earlier text left in
        // place.
        tvInvestAmtWarming.setVisibility(View.VISIBLE);
        if (planDetail == null || cashBalance == null) {
            return flag;
        }

        // Example: a maximum of 10000 and an input of 15000 show the maximum warning and return
        // false.
        if (planDetail.getMaxInvestAmount() > 0 && investMoney > planDetail.getMaxInvestAmount()) {
            tvInvestAmtWarming.setText(getString(R.string.investment_bgMaxInvestAmount,
                    FormatUtils.formatAmountWithUnit(planDetail.getMaxInvestAmount())));
        } else {
            if (selectedCoupon != null) {
                // Both bounds are inclusive: with limits 1000 and 50000, inputs of 1000 and 50000
                // pass and 999 fails.
                if (investMoney < selectedCoupon.getFloatAmountLowBoundary()) {
                    tvInvestAmtWarming.setText(getString(R.string.investment_couponAmountLowBoundary,
                            FormatUtils.formatDecimalTrimmed(selectedCoupon.getFloatAmountLowBoundary())));
                    return flag;
                } else if (investMoney > selectedCoupon.getFloatAmountHighBoundary()) {
                    tvInvestAmtWarming.setText(getString(R.string.investment_couponAmountHighBoundary,
                            FormatUtils.formatDecimalTrimmed(selectedCoupon.getFloatAmountHighBoundary())));
                    return flag;
                }
            }

            // Only exactly 0 is rejected here, with the disable0 message.
            if (investMoney == 0) {
                tvInvestAmtWarming.setText(R.string.investment_disable0);
            } else {
                tvInvestAmtWarming.setText("");
                tvInvestAmtWarming.setVisibility(View.GONE);
                flag = true;
            }
        }
        return flag;
    }

    private void startRecharge() {
        EventsUtils.trackClick(EventsUtils.EventClicks.PAYMENT_RECHARGE);
        // A profile without a real name is sent to authentication before recharge can open.
        if (StringUtils.isEmpty(UserProfileUtils.getInstance().getUserProfile().getRealName())) {
            startActivity(new Intent(this, RealNameAuthenticationActivity.class));
        } else {
            startActivity(new Intent(this, RechargeActivity.class));
        }
    }

    private void openCouponList() {
        Intent intent = new Intent(this, InterestRateCouponActivity.class);
        intent.putExtra("loanId", loanId);
        // Request code 0; onActivityResult applies the returned coupon, or clears it on cancel.
        startActivityForResult(intent, 0);

    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle("压岁钱投资团");
        Typeface font = DRApplication.getInstance().loadCustomFont();
        btnInvest.setTypeface(font);

        loanId = getIntent().getLongExtra("loanId", -1);
        // The extra is read as a long and widened to double, so a preset of 500 appears as
        // "500.0". That still passes the two-decimal check because ".0" has length 2.
        investAmount = getIntent().getLongExtra("INVEST_MONEY", 0);
        if (investAmount > 0) {
            edtAmount.setText(investAmount + "");
        }
        bindListeners();
    }

    @Override
    protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        if (null != response) {
            // Only a buy response with a trade-key error is consumed here: the loading dialog is
            // hidden and the password dialog is shown again with that code. All other responses go
            // to the base handling.
            if (response.getParser().getUrl().equals("api/v2/user/plans/{planId}/buy")) {
                String code = response.getCode();
                if (TradePasswordManager.isTradeKeyErrorCode(code)) {
                    hideLoadingDialog(true);
                    showPasswordDialog(code);
                    return true;
                }
            }
        }
        return super.interceptResponse(response);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result with data applies the returned coupon. A cancel clears it, and a plain back
        // press also returns RESULT_CANCELED by default. Any other result code leaves the current
        // coupon as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            InterestCouponContent.Coupon coupon = (InterestCouponContent.Coupon) data.getSerializableExtra("coupon");
            bindCoupon(coupon);
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            bindCoupon(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from recharge or the coupon list reloads the plan
        // detail.
        loadPlanDetail();
    }

    // Entry points for the listeners and callbacks of this screen.

    public static MyEditText getAmountEdit(InvestmentActivity activity) {
        return activity.edtAmount;
    }

    public static TextView getWarningView(InvestmentActivity activity) {
        return activity.tvInvestAmtWarming;
    }

    public static boolean validateAmountFrom(InvestmentActivity activity) {
        // Runs the full validation, including its warning-text side effects, for listeners outside
        // the class.
        return activity.isAmountValid();
    }

    public static void setAvailableCouponCount(InvestmentActivity activity, int count) {
        activity.availableCouponCount = count;
    }

    public static TextView getCouponView(InvestmentActivity activity) {
        return activity.tvCoupon;
    }

    public static void investNowFrom(InvestmentActivity activity) {
        activity.investNow();
    }

    public static PlanDetail getPlanDetail(InvestmentActivity activity) {
        return activity.planDetail;
    }

    public static void setPlanDetail(InvestmentActivity activity, PlanDetail planDetail) {
        activity.planDetail = planDetail;
    }

    public static void renderPlanDetail(InvestmentActivity activity, PlanDetail planDetail) {
        activity.bindPlanDetail(planDetail);
    }

    public static double getInvestAmount(InvestmentActivity activity) {
        return activity.investAmount;
    }

    public static void openCouponListFrom(InvestmentActivity activity) {
        activity.openCouponList();
    }

    public static void submitInvestFrom(InvestmentActivity activity, String tradePwd) {
        activity.submitInvestment(tradePwd);
    }

    public static void requestBuyFrom(InvestmentActivity activity, String planName, double amount) {
        activity.requestBuy(planName, amount);
    }

    public static void setCashBalance(InvestmentActivity activity, CashBalanceContent cashBalance) {
        activity.cashBalance = cashBalance;
    }

    public static CashBalanceContent getCashBalance(InvestmentActivity activity) {
        return activity.cashBalance;
    }

    public static TextView getAvailableBalanceView(InvestmentActivity activity) {
        return activity.tvAvailableBalance;
    }

    /**
     * Loads the coupon count, the last step after the plan detail and the balance.
     */
    public static void fetchCouponCountFrom(InvestmentActivity activity) {
        activity.fetchCouponCount();
    }

    public static void loadCashBalance(InvestmentActivity activity) {
        activity.requestCashBalance();
    }

    public static void startRechargeFrom(InvestmentActivity activity) {
        activity.startRecharge();
    }
}
