/*
 * Shows one loan and runs its invest flow. initPage reads the loan id, opens the basic-info tab
 * and requests the loan detail. onResponse stores that detail and enables the invest button only
 * while an unfunded amount remains. The static methods are the steps of investing: startInvest
 * fetches the cash balance, showLoanCashBalance fetches the loan's investment records,
 * setInvestSummary opens the amount dialog, setInvestAmount stores the amount and
 * submitTradePassword sends the buy. A trade-key error on the buy is intercepted so the key can be
 * asked for again.
 */
package com.solmero.lender.ui.loan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_v2.content.LoanDetail;
import com.solmero.lender.net.api_v2.content.LoanDetail.LoanInfo;

import solmero.com.R;

import unnamed.LoanInvestBalanceCallback;
import unnamed.CashBalanceRequest;
import unnamed.FormatUtils;
import unnamed.InvestConfirmHandler;
import unnamed.InvestDialog;
import unnamed.InvestSubmitCallback;
import unnamed.InvestSummaryCallback;
import unnamed.LoanBuyRequest;
import unnamed.LoanDetailRequest;
import unnamed.LoanDetailsLoadCallback;
import unnamed.LoanInvestClickListener;
import unnamed.LoanInvestRecordsRequest;
import unnamed.ApiResponseCallback;
import unnamed.TradePasswordManager;

/**
 * One loan: its basic info and investment records as tabs, and an invest button that checks the
 * balance, asks for a whole-yuan amount and buys with the trade password.
 */
public class LoanDetailsActivity extends BaseFragmentActivity implements ApiResponseCallback<LoanDetail>,
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Read from the intent once in initPage; it is 0 when the caller passed none, and every
     * request here uses it.
     */
    private long loanId;
    /**
     * Must be stored through setInvestAmount before buy runs, because buy sends whatever value is
     * here, which is 0 if it was never set.
     */
    private int investAmount;
    /**
     * The checked tab's view id, which is also that tab's fragment tag; 0 means no tab has been
     * shown yet.
     */
    private int currentTab;
    /**
     * The last loaded detail; the invest button reads the loan info from it.
     */
    public LoanDetail loanInfoHolder;

    @Res(R.id.btnInvest)
    private Button btnInvest;
    @Res(R.id.btnPaymentDetails)
    private Button btnPaymentDetails;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_details;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        loanId = getIntent().getLongExtra("loanId", 0);
        setTitle(getString(R.string.loanId, loanId + ""));
        // Stays disabled until onResponse sees an unfunded amount, so the click listener cannot
        // run before loanInfoHolder is set.
        btnInvest.setEnabled(false);
        btnInvest.setOnClickListener(new LoanInvestClickListener(this));
        btnPaymentDetails.setOnClickListener(this);
        RadioGroup radioGroup = (RadioGroup) findView(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) findView(R.id.loan_detail_basic_info_tab)).performClick();
        showLoading();
        request(new LoanDetailRequest(loanId), this);
    }

    @Override
    public void onResponse(APIResponse<LoanDetail> response) {
        hideLoading();
        loanInfoHolder = response.getData();
        LoanInfo loanInfo = loanInfoHolder.getLoanInfo();
        setTitle(loanInfo.getTitle());
        // Only a loan with an unfunded amount left can be invested in.
        btnInvest.setEnabled(loanInfo.getLoanUnfundedAmount() > 0);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, PaymentDetailsActivity.class);
        intent.putExtra("loanId", loanId);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The old tab is hidden rather than removed, so switching back shows it again with the
        // state it already loaded.
        if (currentTab != 0) {
            ft.hide(getSupportFragmentManager().findFragmentByTag("" + currentTab));
        }
        // Fragments are tagged with their radio button id, so each tab is created once and found
        // again on later switches.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + checkedId);
        if (fragment == null) {
            Bundle args = new Bundle();
            args.putLong("loanId", loanId);
            // Any id other than the basic-info tab gets the investment records fragment.
            fragment = checkedId == R.id.loan_detail_basic_info_tab
                    ? new LoanDetailsBasicInfoFragment() : new LoanDetailsInvestmentRecordsFragment();
            fragment.setArguments(args);
            ft.add(R.id.flTabDetail, fragment, "" + checkedId);
        } else {
            ft.show(fragment);
        }
        ft.commit();
        // Recorded so the next switch knows which fragment to hide; for example, going from basic
        // info to records hides the basic-info tag and adds or shows the records tag.
        currentTab = checkedId;
    }

    @Override
    public boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        // A missing or wrong trade key on the buy call asks for the key and buys again.
        if (response != null && response.getParser() instanceof LoanBuyRequest
                && TradePasswordManager.isTradeKeyErrorCode(response.getCode())) {
            hideLoadingDialog(true);
            new TradePasswordManager(this, new LoanDetailsLoadCallback(this)).showTradeKeyError(response.getCode());
            return true;
        }
        return super.interceptResponse(response);
    }

    private void showInvestDialog(LoanInfo loanInfo, CashBalanceContent cashBalance, double investedAmount) {
        InvestDialog dialog = new InvestDialog(this, new InvestConfirmHandler(this, cashBalance));
        dialog.blurBackground(this);
        // Number input lets only digits be typed, which keeps the amount whole.
        dialog.getInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setTitle(getString(R.string.dispersiveLoans_enterInvestmentAmount));
        dialog.setInvestButton(null, getString(R.string.dispersiveloans_investment));
        // The hint is built from the fixed value 100.0, formatted as yuan.
        dialog.setEditor(getString(R.string.money), "",
                getString(R.string.investAmountHit, FormatUtils.formatYuan(100.0, true)), getString(R.string.rmbYuan));
        dialog.addMessageLine(getString(R.string.availableBalance), FormatUtils.formatYuanWithUnit(cashBalance.getCashBalance()));
        dialog.addMessageLine(getString(R.string.dispersiveLoans_surplusAmountStr),
                FormatUtils.formatYuanWithUnit(loanInfo.getLoanUnfundedAmount()));
        // The ceiling is what the per-investor maximum leaves after this user's earlier investments.
        if (loanInfo.getMaxInvestAmount() > 0) {
            // For example, a maximum of 5000 with 1200 already invested shows a ceiling of 3800; a
            // maximum of 0 or less adds no ceiling line.
            dialog.addMessageLine(getString(R.string.dispersiveLoans_investmentCeiling),
                    FormatUtils.formatAmountWithUnit(loanInfo.getMaxInvestAmount() - investedAmount));
        }
        dialog.show();
    }

    private void buy(String tradeKey) {
        showLoadingDialog(false);
        // Sends the amount last stored by setInvestAmount with the given key; a trade-key error
        // code on this request is handled in interceptResponse above.
        request(new LoanBuyRequest(loanId, investAmount, tradeKey), new InvestSubmitCallback(this));
    }

    public static long getLoanId(LoanDetailsActivity activity) {
        return activity.loanId;
    }

    /**
     * The first step: shows the loading dialog and fetches the cash balance, and the loan info
     * travels on to the next step inside LoanInvestBalanceCallback.
     */
    public static void startInvest(LoanDetailsActivity activity, LoanInfo loanInfo) {
        activity.showLoadingDialog(false);
        activity.request(new CashBalanceRequest(), new LoanInvestBalanceCallback(activity, loanInfo));
    }

    /**
     * The second step: with the balance known, it fetches the loan's investment records and
     * carries both the loan info and the balance forward.
     */
    public static void showLoanCashBalance(LoanDetailsActivity activity, LoanInfo loanInfo, CashBalanceContent cashBalance) {
        activity.request(new LoanInvestRecordsRequest(activity.loanId),
                new InvestSummaryCallback(activity, loanInfo, cashBalance));
    }

    /**
     * The third step: opens the amount dialog, where investedAmount lowers the ceiling line.
     */
    public static void setInvestSummary(LoanDetailsActivity activity, LoanInfo loanInfo,
            CashBalanceContent cashBalance, double investedAmount) {
        activity.showInvestDialog(loanInfo, cashBalance, investedAmount);
    }

    /**
     * Must run before submitTradePassword, since buy reads this field.
     */
    public static void setInvestAmount(LoanDetailsActivity activity, int investAmount) {
        activity.investAmount = investAmount;
    }

    public static void submitTradePassword(LoanDetailsActivity activity, String tradeKey) {
        activity.buy(tradeKey);
    }
}
