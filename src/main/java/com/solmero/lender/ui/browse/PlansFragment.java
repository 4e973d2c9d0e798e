/*
 * Shows a paged, login-required list of plans and lets a logged-in user open a plan's investment
 * screen or reserve a place on its waiting list. The reservation runs as separate steps, each
 * sending a request with a callback or listener built from this fragment: load the cash balance,
 * load the plan's reservation quota, show the appointment dialog, then join the waiting list with
 * a trade password. Static methods that take the fragment expose these steps and the plan and
 * amount fields, and joinWaitingList reads both fields. The fragment also keeps a set of Runnables
 * that a Handler posts on resume and removes on pause. Trade-key errors from the join endpoint
 * open a trade password prompt.
 */
package com.solmero.lender.ui.browse;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.common.widget.TouchScrollLinearLayout;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.net.api_nb.content.Plans;
import com.solmero.lender.net.api_nb.content.Plans.Plan;
import com.solmero.lender.net.api_v2.content.PlanQuota;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.invest.InvestmentActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import solmero.com.R;
import unnamed.AppointmentSuccessCallback;
import unnamed.CashBalanceRequest;
import unnamed.FormatUtils;
import unnamed.InvestDialog;
import unnamed.JoinWaitingListRequest;
import unnamed.PlanAmountConfirmListener;
import unnamed.PlanBalanceCallback;
import unnamed.PlanQuotaCallback;
import unnamed.ReservationQuotaRequest;
import unnamed.PlanViewHolder;
import unnamed.PlansRequest;
import unnamed.PlansResponseCallback;
import unnamed.PlansStateListener;
import unnamed.TradePasswordManager;

public class PlansFragment extends BaseListFragment<Plans.Plan> {

    /**
     * Plan being reserved, stored through setPlan and read by joinWaitingList for its loan and
     * waiting list ids.
     */
    private Plan plan;

    /**
     * Reservation amount, stored through setAmount, read back by getAmount and sent by
     * joinWaitingList.
     */
    private double amount;
    /**
     * Runnables that onResume posts with a delay and onPause removes; nothing in this class adds
     * to the set, and getPendingTasks hands out the set itself.
     */
    private Set<Runnable> pendingTasks;
    /**
     * Created in onListViewCreated, so it posts to the looper of the thread that ran that method.
     */
    private Handler handler;

    public PlansFragment() {
        // Gives the base list fragment the plan row layout and the plans API path.
        super(true, R.layout.plan_item, "nb/api/plans");
    }

    // static accessors to this fragment's private state and methods
    public static double setAmount(PlansFragment fragment, double amount) {
        fragment.amount = amount;
        return amount;
    }

    public static BaseFragmentActivity getBaseActivity(PlansFragment fragment) {
        return fragment.getBaseActivity();
    }

    public static Plan setPlan(PlansFragment fragment, Plan plan) {
        fragment.plan = plan;
        return plan;
    }

    public static void onDataLoaded(PlansFragment fragment, long timestamp, List items, int page,
            long lastModified, boolean hasMore) {
        fragment.onDataLoaded(timestamp, items, page, lastModified, hasMore);
    }

    public static void loadPlanQuota(PlansFragment fragment, Plan plan, CashBalanceContent cashBalance) {
        fragment.loadPlanQuota(plan, cashBalance);
    }

    public static void showAppointmentDialog(PlansFragment fragment, Plan plan, CashBalanceContent cashBalance,
            PlanQuota planQuota) {
        fragment.showAppointmentDialog(plan, cashBalance, planQuota);
    }

    public static void showTradeError(PlansFragment fragment, String code) {
        fragment.showTradeError(code);
    }

    public static void hideActivityLoading(PlansFragment fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    public static void onLoadFailed(PlansFragment fragment, boolean error, int page, boolean notify) {
        fragment.onLoadFailed(error, page, notify);
    }

    public static BaseFragmentActivity getOwnerActivity(PlansFragment fragment) {
        return fragment.getBaseActivity();
    }

    public static void onPlanClicked(PlansFragment fragment, Plan plan) {
        fragment.onPlanClicked(plan);
    }

    public static void joinWaitingList(PlansFragment fragment, String payPassword) {
        fragment.joinWaitingList(payPassword);
    }

    public static void setActivityLoading(PlansFragment fragment, boolean cancelable) {
        fragment.setActivityLoading(cancelable);
    }

    public static double getAmount(PlansFragment fragment) {
        return fragment.amount;
    }

    public static void loadPlanBalance(PlansFragment fragment, Plan plan) {
        fragment.loadPlanBalance(plan);
    }

    public static void markActivityEmpty(PlansFragment fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    public static void refresh(PlansFragment fragment) {
        fragment.refresh();
    }

    public static void updateActivityEmpty(PlansFragment fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    public static Set<Runnable> getPendingTasks(PlansFragment fragment) {
        // Returns the field itself rather than a copy, so a caller's additions are the tasks that
        // onResume will post.
        return fragment.pendingTasks;
    }

    public static Handler getHandler(PlansFragment fragment) {
        return fragment.handler;
    }

    public static void reload(PlansFragment fragment) {
        fragment.refresh();
    }

    @Override
    public void onResume() {
        // Expects onListViewCreated to have created the handler and the set already. Tasks stay in
        // the set after running, so each resume posts every task again, 1000 ms later.
        for (Runnable runnable : pendingTasks) {
            handler.postDelayed(runnable, 1000);
        }

        super.onResume();
    }

    @Override
    protected void loadData(int page, int pagesize, long lastModified) {
        PlansRequest request = new PlansRequest();
        request.setNeedsLogin(true);
        // Paging is set on the request object here, whereas the loans fragment passes page and
        // size to the constructor.
        request.setPage(page, pagesize);
        sendRequest(request, new PlansResponseCallback(this, page, lastModified));
    }

    @Override
    public void bind(Context context, View view, Plan item, int reqId) {
        PlanViewHolder holder = (PlanViewHolder) view.getTag();
        if (holder == null) {
            view.setTag(holder = new PlanViewHolder(this, view));
        }

        holder.bind(item);
    }

    @Override
    protected void onListViewCreated(ListView lv) {
        // The header is inflated without a parent and added to the list before the base setup in
        // super.onListViewCreated runs.
        lv.addHeaderView(getLayoutInflater(null).inflate(R.layout.plans_list_header, null));
        super.onListViewCreated(lv);
        // Each new list view gets a fresh handler and an empty task set, which drops any tasks
        // from a previous set.
        handler = new Handler();
        pendingTasks = new HashSet<Runnable>();

        lv.setDivider(null);
        // hand the list to the page layout so it can coordinate scrolling
        TouchScrollLinearLayout browse_notes_page_layout = (TouchScrollLinearLayout) getActivity().findViewById(R.id.browse_notes_page_layout);
        browse_notes_page_layout.setChildListView(getXListView());
    }

    private void onPlanClicked(Plan plan) {
        // If the user is not logged in, the login screen opens instead of the investment screen.
        if (ServiceContext.getInstance().isLoggedIn()) {
            openInvestment(plan);
        } else {
            startActivity(new Intent(getActivity().getBaseContext(), AccountLoginActivity.class));
        }

    }

    private void openInvestment(Plan plan) {
        // The plan's loan id goes to InvestmentActivity under the extra key "loanId".
        startActivity(new Intent(getActivity(), InvestmentActivity.class).putExtra("loanId", plan.getLoanId()));
    }


    private void loadPlanQuota(Plan plan, CashBalanceContent cashBalance) {
        // Requests the reservation quota for the plan's loan id; the plan and cash balance travel
        // on to PlanQuotaCallback.
        sendRequest(new ReservationQuotaRequest(plan.getLoanId()), new PlanQuotaCallback(this, plan, cashBalance));
    }

    private void showAppointmentDialog(Plan plan, CashBalanceContent cashBalance, PlanQuota planQuota) {
        InvestDialog dialog = new InvestDialog(getActivity(), new PlanAmountConfirmListener(this, plan, cashBalance));
        dialog.blurBackground(getActivity());
        // Two decimal places, so reservation amounts can include cents, unlike the digits-only
        // loan dialog.
        dialog.setDecimalPlaces(2);
        dialog.setTitle(plan.getName());
        dialog.setInvestButton(null, getResources().getString(R.string.immediatelyMakeAAppointment));
        dialog.setEditor(getString(R.string.money), "", getResources().getString(R.string.pleaseEnterTheReservationAmount), getString(R.string.rmbYuan));
        // The waiting-listed amount and the waiting-list cap are both formatted with
        // formatAmountWan and inserted into one format string.
        dialog.addMessageLine(getString(R.string.haveAAppointmentOrCap), getString(R.string.haveAAppointmentOrCapYuan, FormatUtils.formatAmountWan(planQuota.getWaitingListedAmount()), FormatUtils.formatAmountWan(planQuota.getMaxWaitingListInvestAmount())));
        dialog.addMessageLine(getString(R.string.minReservationAmount),
                FormatUtils.formatYuan(plan.getMinWaitingListItemAmount(), true));
        dialog.addMessageLine(getString(R.string.availableBalance), FormatUtils.formatYuanWithUnit(cashBalance.getCashBalance()));
        dialog.setDescription(getString(R.string.tuantuanzhuanReservationDesc), getString(R.string.plan_queue_des));
        dialog.getInvestButton().setBackgroundResource(R.drawable.selector_btn_org);
        dialog.show();
    }

    private void loadPlanBalance(Plan plan) {
        if (ServiceContext.getInstance().isLoggedIn()) {
            // A non-cancelable loading dialog covers the balance request; PlanBalanceCallback
            // receives the plan for the next step.
            setActivityLoading(false);
            sendRequest(new CashBalanceRequest(), new PlanBalanceCallback(this, plan));
        } else {
            startActivity(new Intent(getActivity().getBaseContext(), AccountLoginActivity.class));
        }
    }

    private void showTradeError(String code) {
        new TradePasswordManager(this, new PlansStateListener(this)).showTradeKeyError(code);
    }


    private void joinWaitingList(String payPassword) {
        // The loading dialog is shown before the join request is sent.
        showActivityLoading();
        // Sends the plan's loan id, its waiting list id, the stored amount and the password, so
        // setPlan and setAmount must have run first.
        sendRequest(new JoinWaitingListRequest(plan.getLoanId(), plan.getWaitingListId(), amount, payPassword),
                new AppointmentSuccessCallback(this));
    }

    @Override
    public boolean interceptApiError(APIResponse<? extends JSONDeserializable> response) {
        // error handling for trade key
        if (response != null) {
            String action = response.getParser().getApiPath();

            // Compared with the templated join path; only trade-key codes from this endpoint are
            // consumed, and returning true skips the base handler.
            if (action.equals("api/v2/user/plans/{planId}/waitinglist/{waitingListId}/join")) {
                String responseCode = response.getCode();
                if (TradePasswordManager.isTradeKeyErrorCode(responseCode)) {
                    // The loading dialog shown by joinWaitingList is hidden before the trade-key
                    // prompt opens.
                    hideActivityLoading(true);
                    showTradeError(responseCode);
                    return true;
                }
            }
        }

        // Unlike the other handlers, the loading dialog is not hidden on errors that fall through.
        return super.interceptApiError(response);
    }

    @Override
    public void onPause() {
        // Removes every task from the handler so none runs while paused. The set is kept, so
        // onResume posts the tasks again.
        for (Runnable runnable : pendingTasks) {
            handler.removeCallbacks(runnable);
        }
        super.onPause();
    }

}
