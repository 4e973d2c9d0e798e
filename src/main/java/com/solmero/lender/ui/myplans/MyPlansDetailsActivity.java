/*
 * Shows the details of one note held in a plan and lets the user sell it or cancel a pending sale.
 * initPage reads loanId and lpId from the intent, requests the detail and places a
 * MyPlansInterestFragment for the same note. investDetail stays null until setInvestDetail is
 * called, so onClick, the dialogs, doTransfer, loadPartialTrades and cancelTrade all need a loaded
 * detail. A click either offers to cancel an open trade or opens one of three sell dialogs.
 * doTransfer sends the sell request with the amount stored through setTransferAmount. A sell reply
 * carrying a trade-key error code is caught in interceptResponse and handed to
 * TradePasswordManager.
 */
package com.solmero.lender.ui.myplans;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.InvestDetailContent;
import com.solmero.lender.net.api_v2.content.PlanTrades;

import solmero.com.R;

import unnamed.CancelResponseHandler;
import unnamed.CancelTradeRequest;
import unnamed.CommonDialog;
import unnamed.ConfirmDialog;
import unnamed.ConfirmDismissListener;
import unnamed.DialogConfirmListener;
import unnamed.CancelTransferDismissListener;
import unnamed.FeeAgreementClickListener;
import unnamed.FeeDialogListener;
import unnamed.FormatUtils;
import unnamed.InvestDetailCallback;
import unnamed.InvestDialog;
import unnamed.MessageDialog;
import unnamed.PlanDetailsCallback;
import unnamed.PlanInvestDetailRequest;
import unnamed.PlanNoteSellRequest;
import unnamed.PlanTradesRequest;
import unnamed.TradePasswordManager;
import unnamed.TradeQueryHandler;
import unnamed.TransferAmountValidator;
import unnamed.TransferAmountWatcher;
import unnamed.TransferResponseHandler;

public class MyPlansDetailsActivity extends BaseFragmentActivity implements View.OnClickListener {


    /**
     * Both ids come from intent extras and are 0 when missing; lpId also goes to the interest
     * fragment as orderId and is the note id in the sell request.
     */
    private long loanId;
    private long lpId;
    private InvestDetailContent investDetail;

    @Res(R.id.tvInvestmentDate)
    private TextView tvInvestmentDate;
    @Res(R.id.tvHoldingdays)
    private TextView tvHoldingdays;
    @Res(R.id.tvInterestReceived)
    private TextView tvInterestReceived;
    @Res(R.id.tvInvestment)
    private TextView tvInvestment;
    @Res(R.id.tvCommittedAmount)
    private TextView tvCommittedAmount;
    @Res(R.id.btnTransfer)
    private Button btnTransfer;
    @Res(R.id.lyEndDate)
    private LinearLayout lyEndDate;
    @Res(R.id.lyAdviseHoldDays)
    private LinearLayout lyAdviseHoldDays;
    @Res(R.id.tvAdviseholdingdays)
    private TextView tvAdviseholdingdays;
    @Res(R.id.tvEndDate)
    private TextView tvEndDate;
    /**
     * Stays 0 until setTransferAmount is called; doTransfer sends it and compares it with the
     * committed amount.
     */
    private double transferAmount;
    @Res(R.id.lyTradedSections)
    private LinearLayout lyTradedSections;

    private PlanTrades.UserPlanTrade userPlanTrade;

    /**
     * The callback receives the same two ids as the request; onRefresh and loadPlanDetailOf both
     * come through here.
     */
    private void loadPlanDetail(long loanId, long paidLpId) {
        showLoading();
        request(new PlanInvestDetailRequest(loanId, paidLpId), new InvestDetailCallback(this, loanId, paidLpId));
    }


    /**
     * 团团转
     * @param paidInvestDetailContent
     */
    private void showSaleOfDebtDialog(final InvestDetailContent paidInvestDetailContent) {
            // The neutral button is the sell choice and the negative one keeps the note; both
            // dismiss the dialog, and the listener gets the detail the dialog was opened for.
            CommonDialog dialog = new CommonDialog(this);
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.saleOfDebt));
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.myPlansDetails_continueToStay));
            dialog.setTitle(getString(R.string.saleOfDebt));
            dialog.setMessage(getString(R.string.myPlansDetails_saleOfDebt_tuanTuanZhuan));
            dialog.setDismissButtons(new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL});
            dialog.setListener(new DialogConfirmListener(this, paidInvestDetailContent));
            dialog.show();
    }

    /**
     * 转让天天计息
     * @param paidInvestDetailContent
     */
    private void showCouponDialog(final InvestDetailContent paidInvestDetailContent) {
        // Inflated with a null parent, so the root's own layout params are not applied; the view
        // only becomes the dialog's content.
        LinearLayout lyContent = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_message, null);
        TextView txtTitle = (TextView) lyContent.findViewById(R.id.txtTitle);
        txtTitle.setText(R.string.myPlansDetails_transTipCouponMsg);

        ConfirmDialog confirmDialog = new ConfirmDialog(this, lyContent);
        confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, R.string.cancel);
        confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, R.string.myPlansDetails_transTipCouponConfirm);
        confirmDialog.setListener(new FeeDialogListener(this,paidInvestDetailContent));
        confirmDialog.show();
    }

    private void showTransferDialog(final InvestDetailContent paidInvestDetailContent) {
        // The dialog checks the typed amount with this validator, which holds the same detail.
        TransferAmountValidator resultValidator = new TransferAmountValidator(this, paidInvestDetailContent);

        InvestDialog investDialog = new InvestDialog(this, resultValidator);
        investDialog.setTitle(getString(R.string.assignmentOfCreditorRights));
        investDialog.blurBackground(this);

        investDialog.setInvestButton(null, getString(R.string.myPlansDetails_confirmTheSaleOfDebt));
        // The input starts at the full committed amount as Java prints a double, for example
        // 1000.0, so accepting it as is sells the whole note.
        investDialog.setEditor(getString(R.string.myPlansDetails_transferAmount), paidInvestDetailContent.getCommittedAmount() + "", getString(R.string.myPlansDetails_enterTransferAmount), getString(R.string.rmbYuan));
        investDialog.setDecimalPlaces(2);

        // 投资金额, 最低转让金额, 持有天数
        investDialog.addMessageLine(getString(R.string.myPlansDetails_investmentAmount), FormatUtils.formatYuanWithUnit(paidInvestDetailContent.getCommittedAmount()));

        // Reads the field rather than the parameter; from onClick both are the same object. With a
        // committed amount of 1000, a minimum of 100 is shown and a minimum of 2000 is left out.
        if (investDetail.getMinPartialTransferAmount() <= investDetail.getCommittedAmount()) {
            investDialog.addMessageLine(getString(R.string.myPlansDetails_minTransferAmountA), FormatUtils.formatYuanWithUnit(investDetail.getMinPartialTransferAmount()));
        }

        // Whole days since the investment date, read as epoch milliseconds; integer division
        // truncates, so 36 hours gives 1 day and a future date gives a negative count.
        long investDays = (System.currentTimeMillis() - paidInvestDetailContent.getInvestmentDate()) / (1000 * 60 * 60 * 24);
        investDialog.addMessageLine(getString(R.string.myPlansDetails_holdingDays), getString(R.string.nDays, FormatUtils.formatInteger((double) investDays)));

        // Both lines start from the full amount: with 1000 committed and a fee rate of 0.005, the
        // fee shows 5 and the net 995. The returned views are kept for the text watcher.
        final TextView serviceFeeText = investDialog.addMessageLine(getString(R.string.myPlansDetails_counterFeeA), FormatUtils.formatYuanWithUnit(paidInvestDetailContent.getCommittedAmount() * paidInvestDetailContent.getFeeRate()));
        final TextView finalMoneyText = investDialog.addMessageLine(getString(R.string.myPlansDetails_realIncome), FormatUtils.formatYuanWithUnit(paidInvestDetailContent.getCommittedAmount() * (1 - paidInvestDetailContent.getFeeRate())));

        // A tradeId of 0 means the note has no open trade and can be offered. Any other value
        // shows an error and locks the input. One loan id, written literally, gets no agreement
        // line.
        if (paidInvestDetailContent.getTradeId() == 0) {
            //读协议
            if(paidInvestDetailContent.getLoanId() != 194801){
                investDialog.addDescriptionLine(Html.fromHtml(
                        getString(R.string.myPlansDetails_acceptLicenseAgreement,
                                URLChooser.resolveUrl("public/secondary-market-agreement?protocol=secondary-market-agreement"))))
                        .setOnClickListener(new FeeAgreementClickListener(this));
            }

        } else {
            investDialog.showError(getString(R.string.myPlansDetails_theClaimIsNot2BeSold));
            investDialog.setInputEnabled(false);
        }


        // Added after the message lines so the watcher holds the fee and net views it needs.
        investDialog.addTextWatcher(new TransferAmountWatcher(this, paidInvestDetailContent, investDialog, serviceFeeText, finalMoneyText));

        investDialog.show();
    }

    /**
     * Builds a new TradePasswordManager with a callback on this activity and passes it the error
     * code; interceptResponse calls this when the sell reply carries a trade-key error.
     */
    private void submitSellRequest(String errorCode) {
        new TradePasswordManager(this, new PlanDetailsCallback(this)).showTradeKeyError(errorCode);
    }
    /**
     * 处理转让请求
     * @param tradeKey
     */
    private void doTransfer(String tradeKey) {
        // The partial flag is true only when the stored amount is below the committed amount: 500
        // against 1000 is partial, 1000 against 1000 is not.
        showLoadingDialog(false);
        request(new PlanNoteSellRequest(investDetail.getLoanId(), lpId,
                transferAmount < investDetail.getCommittedAmount(),
                transferAmount, tradeKey),new TransferResponseHandler(this));
    }

    /**
     * 加载部分已转让的信息
     */
    private void loadPartialTrades(){
        request(new PlanTradesRequest(investDetail.getLoanId(),0,50),new TradeQueryHandler(this));
    }

    /**
     * 显示是否确认取消转让
     */
    private void showCancelTransferDialog() {
        // Each button gets its own dismiss listener bound to this activity and to the dialog.
        MessageDialog dialog = new MessageDialog(this);
        dialog.setTitle(R.string.myPlansDetails_cancelTransferConfrim);
        dialog.setOkButton(getString(R.string.messagebox_ok), new ConfirmDismissListener(this,dialog));
        dialog.setCancelButton(getString(R.string.messagebox_cancel), new CancelTransferDismissListener(this,dialog));
        dialog.show();
    }

    private void cancelTrade(){
        showLoading();
        // Uses the tradeId of the loaded detail, which onClick only lets through when it is above
        // 0.
        request(new CancelTradeRequest(investDetail.getTradeId()),new CancelResponseHandler(this));
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        loanId = getIntent().getLongExtra("loanId", 0);
        lpId = getIntent().getLongExtra("lpId",0);
        setTitle(R.string.mPlans_investDetails);
        Typeface customFont = DRApplication.getInstance().loadCustomFont();
        btnTransfer.setTypeface(customFont);
        btnTransfer.setOnClickListener(this);
        // The detail request and the interest fragment load independently; neither waits for the
        // other.
        loadPlanDetail(loanId, lpId);
        // The note's interest part takes this screen's extras as its arguments, the note as orderId.
        Bundle interestArgs = new Bundle(getIntent().getExtras());
        interestArgs.putLong("orderId", lpId);
        MyPlansInterestFragment interest = new MyPlansInterestFragment();
        interest.setArguments(interestArgs);
        // replace swaps out any fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.flInterest, interest).commit();
    }

    @Override
    public boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {

        // Matches on the parser's path template, so only replies from the sell endpoint are
        // checked; every other reply goes to the base class.
        if (response != null && response.getParser().getPath().equals("/api/v2/user/plans/{planId}/notes/{lpId}/sell")) {
            String code = response.getCode();
            if (TradePasswordManager.isTradeKeyErrorCode(code)) {
                // Closes the loading dialog opened by doTransfer before the trade-key prompt
                // appears, and returns true for this reply.
                hideLoadingDialog(true);
                submitSellRequest(code);
                return true;
            }
        }
        return super.interceptResponse(response);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myplan_invest_details;
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Refreshing re-requests the detail with the ids read in initPage.
        loadPlanDetail(loanId, lpId);
    }

    @Override
    public void onClick(View v) {
        // Ignores the view, since btnTransfer is the only view given this listener here. If the
        // tradeId is above 0, the user can cancel the trade. Otherwise the coupon check comes
        // first and the fee rate second. For example, tradeId 0, no coupon and a rate of 0.005
        // open the transfer dialog; a rate of 0 opens the sale-of-debt dialog.
        if (investDetail.getTradeId() > 0) {
            EventsUtils.trackEvent(EventsUtils.EventClicks.TRANSFER_PLAN_CANCEL);
            showCancelTransferDialog();
        } else {
            if (investDetail.isInterestCouponInUse()) {
                //转让天天计息
                showCouponDialog(investDetail);
            } else if(investDetail.getFeeRate() > 0) {
                // 转让部分
                showTransferDialog(investDetail);
            }else{
                showSaleOfDebtDialog(investDetail);
            }
            // Logged only after a sell dialog has been chosen and shown.
            EventsUtils.trackEvent(EventsUtils.EventClicks.TRANSFER_PLAN);
        }
    }

    // Entry points for the dialogs, listeners and callbacks of this screen.

    public static InvestDetailContent getInvestDetail(MyPlansDetailsActivity activity) {
        return activity.investDetail;
    }

    public static void setInvestDetail(MyPlansDetailsActivity activity, InvestDetailContent investDetail) {
        activity.investDetail = investDetail;
    }

    /**
     * doTransfer reads this value, so it has to be set before doTransferOf is called.
     */
    public static void setTransferAmount(MyPlansDetailsActivity activity, double transferAmount) {
        activity.transferAmount = transferAmount;
    }

    public static void setUserPlanTrade(MyPlansDetailsActivity activity, PlanTrades.UserPlanTrade userPlanTrade) {
        activity.userPlanTrade = userPlanTrade;
    }

    public static long getLoanId(MyPlansDetailsActivity activity) {
        return activity.loanId;
    }

    public static long getLpId(MyPlansDetailsActivity activity) {
        return activity.lpId;
    }

    public static void loadPlanDetailOf(MyPlansDetailsActivity activity, long loanId, long lpId) {
        activity.loadPlanDetail(loanId, lpId);
    }

    public static void loadPartialTradesOf(MyPlansDetailsActivity activity) {
        activity.loadPartialTrades();
    }

    public static void submitSellRequestOf(MyPlansDetailsActivity activity, String errorCode) {
        activity.submitSellRequest(errorCode);
    }

    /**
     * Needs investDetail set as well, since the sell request reads its loan id and committed
     * amount.
     */
    public static void doTransferOf(MyPlansDetailsActivity activity, String tradeKey) {
        activity.doTransfer(tradeKey);
    }

    public static void cancelTradeOf(MyPlansDetailsActivity activity) {
        activity.cancelTrade();
    }

    public static void showTransferDialogOf(MyPlansDetailsActivity activity, InvestDetailContent content) {
        activity.showTransferDialog(content);
    }

    public static void showSaleOfDebtDialogOf(MyPlansDetailsActivity activity, InvestDetailContent content) {
        activity.showSaleOfDebtDialog(content);
    }

    public static TextView getTvCommittedAmount(MyPlansDetailsActivity activity) {
        return activity.tvCommittedAmount;
    }

    public static TextView getTvHoldingdays(MyPlansDetailsActivity activity) {
        return activity.tvHoldingdays;
    }

    public static TextView getTvInvestment(MyPlansDetailsActivity activity) {
        return activity.tvInvestment;
    }

    public static TextView getTvInterestReceived(MyPlansDetailsActivity activity) {
        return activity.tvInterestReceived;
    }

    public static TextView getTvInvestmentDate(MyPlansDetailsActivity activity) {
        return activity.tvInvestmentDate;
    }

    public static TextView getTvEndDate(MyPlansDetailsActivity activity) {
        return activity.tvEndDate;
    }

    public static TextView getTvAdviseholdingdays(MyPlansDetailsActivity activity) {
        return activity.tvAdviseholdingdays;
    }

    public static LinearLayout getLyEndDate(MyPlansDetailsActivity activity) {
        return activity.lyEndDate;
    }

    public static LinearLayout getLyAdviseHoldDays(MyPlansDetailsActivity activity) {
        return activity.lyAdviseHoldDays;
    }

    public static LinearLayout getLyTradedSections(MyPlansDetailsActivity activity) {
        return activity.lyTradedSections;
    }

    public static Button getBtnTransfer(MyPlansDetailsActivity activity) {
        return activity.btnTransfer;
    }
}
