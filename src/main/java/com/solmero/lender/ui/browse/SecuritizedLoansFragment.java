/*
 * Shows a paged, login-required list of securitized loan trades and lets the user buy a trade at
 * its set sale price or cancel a trade. A purchase loads the cash balance with a callback carrying
 * the trade, shows a read-only price dialog whose confirm listener holds the trade and balance,
 * and then sends a buy request. Static methods that take the fragment expose these private steps
 * and the shared request code to those objects. An activity-result listener made in the
 * constructor is registered with the fragment when its list view is created. Errors from the buy
 * endpoint hide the loading dialog and still go to the base handler.
 */
package com.solmero.lender.ui.browse;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_v2.content.SecuritizedLoans;
import com.solmero.lender.net.api_v2.content.SecuritizedLoans.SecuritizedLoan;

import java.util.List;

import solmero.com.R;
import unnamed.ActivityResultListener;
import unnamed.CancelTradeRequest;
import unnamed.SecuritizedBuyBalanceCallback;
import unnamed.CashBalanceRequest;
import unnamed.FormatUtils;
import unnamed.IdGenerator;
import unnamed.InvestDialog;
import unnamed.SecuritizedBuySuccessCallback;
import unnamed.LoanActivityResultHandler;
import unnamed.LoanListPageCallback;
import unnamed.SecuritizedLoanViewHolder;
import unnamed.AttornCancelCallback;
import unnamed.PagedApiRequest;
import unnamed.SecuritizedLoansRequest;
import unnamed.SecuritizedSellConfirmListener;
import unnamed.TradeBuyRequest;

public class SecuritizedLoansFragment extends BaseListFragment<SecuritizedLoans.SecuritizedLoan> {

    /**
     * Drawn once from IdGenerator when the class loads, so every instance shares it;
     * getRequestCode returns it.
     */
    private static final int requestCode = IdGenerator.nextRequestCode();

    /**
     * Built in the constructor and registered in onListViewCreated.
     */
    private ActivityResultListener listener;

    public SecuritizedLoansFragment() {
        // Unlike the other list fragments, this API path string starts with a slash.
        super(true, R.layout.securitized_loans_item, "/api/v2/trades");
        listener = new LoanActivityResultHandler(this);
    }

    // static accessors to this fragment's private state and methods
    public static void refresh(SecuritizedLoansFragment fragment) {
        fragment.refresh();
    }

    public static void buyTrade(SecuritizedLoansFragment fragment, int tradeId, double amount) {
        fragment.buyTrade(tradeId, amount);
    }

    public static void onDataLoaded(SecuritizedLoansFragment fragment, long timestamp, List items, int page,
            long lastModified, boolean hasMore) {
        fragment.onDataLoaded(timestamp, items, page, lastModified, hasMore);
    }

    public static void cancelTrade(SecuritizedLoansFragment fragment, SecuritizedLoan trade) {
        fragment.cancelTrade(trade);
    }

    public static void showSellDialog(SecuritizedLoansFragment fragment, SecuritizedLoan trade,
            CashBalanceContent cash, int requestCode) {
        fragment.showSellDialog(trade, cash, requestCode);
    }

    public static void hideActivityLoading(SecuritizedLoansFragment fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    public static int getRequestCode() {
        return requestCode;
    }

    public static BaseFragmentActivity getBaseActivity(SecuritizedLoansFragment fragment) {
        return fragment.getBaseActivity();
    }

    public static void loadBalanceForSale(SecuritizedLoansFragment fragment, SecuritizedLoan trade) {
        fragment.loadBalanceForSale(trade);
    }

    public static void markActivityEmpty(SecuritizedLoansFragment fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    public static void reload(SecuritizedLoansFragment fragment) {
        fragment.refresh();
    }

    public static void updateActivityEmpty(SecuritizedLoansFragment fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    public static void refreshList(SecuritizedLoansFragment fragment) {
        fragment.refresh();
    }

    @Override
    protected void loadData(int page, int pagesize, long lastModified) {
        // The page and page size come from the base list paging; the callback gets the page and
        // lastModified for its result.
        PagedApiRequest request = new SecuritizedLoansRequest();
        request.setNeedsLogin(true);
        request.setPage(page, pagesize);
        sendRequest(request, new LoanListPageCallback(this, page, lastModified));
    }

    @Override
    public void bind(Context context, View view, SecuritizedLoans.SecuritizedLoan item, int reqId) {
        SecuritizedLoanViewHolder holder = (SecuritizedLoanViewHolder) view.getTag();
        if (holder == null) {
            view.setTag(holder = new SecuritizedLoanViewHolder(this, view));
        }

        // Binding goes through a static method on the holder class, with the holder passed in.
        SecuritizedLoanViewHolder.bind(holder, item);
    }

    @Override
    protected void onListViewCreated(ListView lv) {
        lv.setDivider(null);
        super.onListViewCreated(lv);
        // Registers this fragment with the result listener each time a list view is created.
        registerEventListener(this, listener);
    }

    private void buyTrade(int tradeId, double amount) {
        setActivityLoading(false);
        // Shows a non-cancelable loading dialog, then requests the buy for the given trade id; the
        // buy endpoint's error path hides that dialog.
        sendRequest(new TradeBuyRequest(tradeId), new SecuritizedBuySuccessCallback(this));
    }

    private void loadBalanceForSale(SecuritizedLoan trade) {
        setActivityLoading(false);
        // Loads the cash balance under a non-cancelable loading dialog;
        // SecuritizedBuyBalanceCallback receives the trade.
        sendRequest(new CashBalanceRequest(), new SecuritizedBuyBalanceCallback(this, trade));
    }

    private void showSellDialog(SecuritizedLoan trade, CashBalanceContent cash, int requestCode) {
        InvestDialog dialog = new InvestDialog(getActivity(), new SecuritizedSellConfirmListener(this, trade, cash));
        dialog.blurBackground(getActivity());
        // The editor is filled with the formatted sale price.
        dialog.setEditor(getString(R.string.sellingPrice), FormatUtils.formatAmount(trade.getSalePrice()), "", getString(R.string.rmbYuan));
        dialog.getInputEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Input is disabled, so the user confirms the fixed sale price rather than typing an
        // amount.
        dialog.setInputEnabled(false);
        dialog.setTitle(getString(R.string.securitizedLoans_purchaseClaims));
        dialog.addMessageLine(getString(R.string.remainingPrincipal), FormatUtils.formatYuanWithUnit(trade.getOutstandingPrincipal()));
        dialog.addMessageLine(getString(R.string.securitizedLoans_residualInterest), FormatUtils.formatYuanWithUnit(trade.getRemainingAccruedInterest()));
        dialog.addMessageLine(getString(R.string.availableBalance), FormatUtils.formatYuanWithUnit(cash.getCashBalance()));
        dialog.show();
    }

    private void cancelTrade(SecuritizedLoans.SecuritizedLoan trade) {
        setActivityLoading(false);
        // Sends a cancel request for the trade's id under a non-cancelable loading dialog;
        // AttornCancelCallback receives this fragment.
        sendRequest(new CancelTradeRequest(trade.getTradeId()), new AttornCancelCallback(this));
    }

    @Override
    public boolean interceptApiError(APIResponse<? extends JSONDeserializable> response) {
        if (response != null) {
            // The templated path identifies which request failed; only the buy path gets special
            // handling.
            String action = response.getParser().getApiPath();

            // Errors from the buy endpoint hide the loading dialog and are then still passed to the
            // base handler.
            if (action.equals("api/v2/user/trades/{tradeId}/buy")) {
                hideActivityLoading(true);
            }
        }

        // The base handler's result is returned for every error, including buy errors, since
        // nothing here consumes them.
        return super.interceptApiError(response);
    }
}
