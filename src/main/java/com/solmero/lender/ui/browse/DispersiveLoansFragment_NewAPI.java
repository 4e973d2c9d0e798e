/*
 * Shows a paged, login-required list of loans and lets the user invest in one loan through several
 * steps: load the cash balance, load the loan's investment records, show an amount dialog, then
 * buy with a trade password. Each step sends a request with a callback or listener object built
 * from this fragment. Static methods that take the fragment expose these private steps and the
 * loan and amount fields to those objects. buyLoan reads the loan and amount fields, so both are
 * set first. interceptApiError turns trade-password errors from the buy endpoint into a trade-key
 * prompt and hides the loading dialog for every other error.
 */
package com.solmero.lender.ui.browse;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.common.widget.TouchScrollLinearLayout;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_v2.content.Loans;
import com.solmero.lender.net.api_v2.content.Loans.Loan;

import java.util.List;

import solmero.com.R;
import unnamed.ApiRequest;
import unnamed.AmountInputListener;
import unnamed.CashBalanceCallback;
import unnamed.CashBalanceRequest;
import unnamed.FormatUtils;
import unnamed.FragmentStateListener;
import unnamed.InvestDialog;
import unnamed.InvestSuccessCallback;
import unnamed.LoanBuyRequest;
import unnamed.LoanInvestRecordsRequest;
import unnamed.LoanViewHolder;
import unnamed.LoansCallback;
import unnamed.LoansRequest;
import unnamed.SummaryCallback;
import unnamed.TradePasswordManager;

public class DispersiveLoansFragment_NewAPI extends BaseListFragment<Loans.Loan> {

    /**
     * Amount to invest, stored through setAmount and sent by buyLoan with the current loan.
     */
    private double amount;

    /**
     * Loan being invested in. loadSummary, showInvestDialog and buyLoan all dereference it, so
     * setLoan has to run before any of them.
     */
    private Loan loan;

    public DispersiveLoansFragment_NewAPI() {
        // Gives the base list fragment the row layout and the loans API path; the base class does
        // the paging and row creation.
        super(true, R.layout.loans_item, "api/v2/loans");
    }

    // static accessors to this fragment's private state and methods
    public static double setAmount(DispersiveLoansFragment_NewAPI fragment, double amount) {
        // Stores the amount and returns the same value unchanged.
        fragment.amount = amount;
        return amount;
    }

    public static BaseFragmentActivity getBaseActivity(DispersiveLoansFragment_NewAPI fragment) {
        return fragment.getBaseActivity();
    }

    public static Loan setLoan(DispersiveLoansFragment_NewAPI fragment, Loan loan) {
        fragment.loan = loan;
        return loan;
    }

    public static void onDataLoaded(DispersiveLoansFragment_NewAPI fragment, long timestamp, List items, int page,
            long lastModified, boolean hasMore) {
        // The raw list is passed straight to the base onDataLoaded, so the callback must supply
        // Loan items.
        fragment.onDataLoaded(timestamp, items, page, lastModified, hasMore);
    }

    public static void loadSummary(DispersiveLoansFragment_NewAPI fragment, CashBalanceContent cash) {
        fragment.loadSummary(cash);
    }

    public static void showInvestDialog(DispersiveLoansFragment_NewAPI fragment, CashBalanceContent cash,
            double reference) {
        fragment.showInvestDialog(cash, reference);
    }

    public static void showTradeError(DispersiveLoansFragment_NewAPI fragment, String code) {
        fragment.showTradeError(code);
    }

    public static void setActivityLoading(DispersiveLoansFragment_NewAPI fragment, boolean cancelable) {
        fragment.setActivityLoading(cancelable);
    }

    public static void onLoadFailed(DispersiveLoansFragment_NewAPI fragment, boolean error, int page, boolean notify) {
        fragment.onLoadFailed(error, page, notify);
    }

    public static void refresh(DispersiveLoansFragment_NewAPI fragment) {
        fragment.refresh();
    }

    public static void buyLoan(DispersiveLoansFragment_NewAPI fragment, String payPassword) {
        fragment.buyLoan(payPassword);
    }

    public static void hideActivityLoading(DispersiveLoansFragment_NewAPI fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    public static void loadCashBalance(DispersiveLoansFragment_NewAPI fragment) {
        fragment.loadCashBalance();
    }

    /**
     * Same effect as hideActivityLoading; both names forward to one call.
     */
    public static void markActivityEmpty(DispersiveLoansFragment_NewAPI fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    public static void updateActivityEmpty(DispersiveLoansFragment_NewAPI fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    @Override
    protected void loadData(int page, int pagesize, long lastModified) {
        // The callback gets this fragment, the page and lastModified, which match the arguments of
        // the static onDataLoaded and onLoadFailed accessors.
        ApiRequest request = new LoansRequest(page, pagesize);
        request.setNeedsLogin(true);
        sendRequest(request, new LoansCallback(this, page, lastModified));
    }

    @Override
    public void bind(Context context, View view, Loan item, int reqId) {
        // A recycled row already carries its holder in the view tag, so a holder is built only the
        // first time a row view is bound.
        LoanViewHolder holder = (LoanViewHolder) view.getTag();
        if (holder == null) {
            view.setTag(holder = new LoanViewHolder(this, view));
        }

        holder.bind(item);
    }

    @Override
    protected void onListViewCreated(ListView lv) {
        super.onListViewCreated(lv);
        // A null divider removes the separator lines between rows.
        lv.setDivider(null);
        // hand the list to the page layout so it can coordinate scrolling
        TouchScrollLinearLayout browse_notes_page_layout = (TouchScrollLinearLayout) getActivity().findViewById(R.id.browse_notes_page_layout);
        browse_notes_page_layout.setChildListView(getXListView());
    }

    private void loadSummary(CashBalanceContent cash) {
        // Requests the investment records for the selected loan; the cash balance passed in
        // travels on to SummaryCallback.
        sendRequest(new LoanInvestRecordsRequest(loan.getLoanId()), new SummaryCallback(this, cash));
    }

    private void showInvestDialog(CashBalanceContent cash, double reference) {
        // The amount listener is built with this fragment and the same cash balance that the
        // dialog lines show.
        InvestDialog dialog = new InvestDialog(getActivity(), new AmountInputListener(this, cash));
        dialog.blurBackground(getActivity());
        // A number class without the decimal flag gives a digits-only keyboard, so whole amounts
        // are entered.
        dialog.getInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

        dialog.setTitle(getString(R.string.dispersiveLoans_enterInvestmentAmount));
        dialog.setInvestButton(null, getString(R.string.dispersiveloans_investment));

        // the amount hint uses a fixed amount of 100
        if (100.0 < 10000.0) {
            dialog.setEditor(getString(R.string.money), "", getResources().getString(R.string.investAmountHit, FormatUtils.formatYuan(100.0, true)), getString(R.string.rmbYuan));
        } else {
            dialog.setEditor(getString(R.string.money), "", getResources().getString(R.string.investAmountHitW, 100.0 / 10000.0), getString(R.string.rmbYuan));
        }

        dialog.addMessageLine(getString(R.string.availableBalance), FormatUtils.formatYuanWithUnit(cash.getCashBalance()));
        dialog.addMessageLine(getString(R.string.dispersiveLoans_surplusAmountStr), FormatUtils.formatYuanWithUnit(loan.getLoanUnfundedAmount()));

        // Share of the request already funded. For 10000 requested and 2500 unfunded: (10000 -
        // 2500) / 10000 = 0.75, which formatPercent renders.
        double financingProgress = (loan.getLoanAmountRequested()
                - loan.getLoanUnfundedAmount()) / loan.getLoanAmountRequested();
        dialog.addMessageLine(getString(R.string.dispersiveLoans_financingProgress), FormatUtils.formatPercent(financingProgress));
        // The ceiling line appears only when the loan has a positive maximum. For example, a
        // maximum of 5000 with 3000 already invested shows 2000 as still investable.
        if (loan.getMaxInvestAmount() > 0) {
            double investableAmount = loan.getMaxInvestAmount()
                    - loan.getInvestAmount();
            dialog.addMessageLine(getString(R.string.dispersiveLoans_investmentCeiling), FormatUtils.formatAmountWithUnit(investableAmount));
        }
        dialog.show();
    }

    private void loadCashBalance() {
        // Passes false, so the loading dialog shown during the balance request cannot be cancelled.
        setActivityLoading(false);
        sendRequest(new CashBalanceRequest(), new CashBalanceCallback(this));
    }

    private void showTradeError(String code) {
        // Builds a trade password manager with a state listener on this fragment and asks it to
        // show the error for this code.
        new TradePasswordManager(this, new FragmentStateListener(this)).showTradeKeyError(code);
    }

    private void buyLoan(String payPassword) {
        setActivityLoading(false);
        // Sends the loan id, the stored amount and the password; the non-cancelable loading dialog
        // shown just before stays up until a callback or error handler hides it.
        sendRequest(new LoanBuyRequest(loan.getLoanId(), amount, payPassword),
                new InvestSuccessCallback(this));
    }

    @Override
    public boolean interceptApiError(APIResponse<? extends JSONDeserializable> response) {
        // error handling for trade key
        if (response != null) {
            // The parser's API path is the templated path, so it is compared with the literal
            // template string rather than a filled-in URL.
            String action = response.getParser().getApiPath();

            // Only buy errors whose code is a trade-key code are consumed here; returning true
            // keeps the base handler from also handling them.
            if (action.equals("api/v2/user/loans/{loanId}/buy")) {
                String responseCode = response.getCode();
                if (TradePasswordManager.isTradeKeyErrorCode(responseCode)) {
                    // The loading dialog is hidden before the trade-key prompt opens, so the two
                    // are not on screen together.
                    hideActivityLoading(true);
                    showTradeError(responseCode);
                    return true;
                }
            }
        }

        // Every error that reaches here hides the loading dialog before the base handler runs.
        hideActivityLoading(true);
        return super.interceptApiError(response);
    }

}
