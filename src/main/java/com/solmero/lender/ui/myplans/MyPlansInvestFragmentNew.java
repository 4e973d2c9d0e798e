/*
 * Shows the user's plans as rows in two vertical lists: plans still held go into lyHoldInvest, and
 * plans held before go into lyOldInvest at half opacity. Both kinds of row use the same row
 * layout. loadData, initViews and onRefresh all start with the held-plans request, and its
 * response goes to PlanListResponseHandler. The history request is answered through
 * MyPlansHoldCallback and is started only through loadHistoryPlans. The static methods at the end
 * let those handlers and HeaderAnimationListener reach private fields and the row builders, since
 * each of them is given this fragment.
 */
package com.solmero.lender.ui.myplans;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.XRefreshLayout;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.MyPlansHoldContent.PlanItem;

import solmero.com.R;

import unnamed.ColorParser;
import unnamed.FormatUtils;
import unnamed.RefreshCallback;
import unnamed.MyPlansHoldRequest;
import unnamed.PlanHistoryHoldRequest;
import unnamed.PlanListResponseHandler;
import unnamed.MyPlansHoldCallback;
import unnamed.PlanItemClickListener;
import unnamed.HeaderAnimationListener;

public class MyPlansInvestFragmentNew extends BaseFragment implements
        RefreshCallback, View.OnClickListener {
    /**
     * Flipped on each click of lyExpend, after the new animation has started. Outside code can
     * also set it through setExpanded.
     */
    private boolean expanded = false;
    @Res(R.id.lyExpend)
    private LinearLayout lyExpend;
    @Res(R.id.btExpend)
    private ImageView expendButton;
    @Res(R.id.lyTitleInvest)
    private LinearLayout lyTitleInvest;
    @Res(R.id.lyHoldInvest)
    private LinearLayout lyHoldInvest;
    @Res(R.id.lyOldInvest)
    private LinearLayout lyOldInvest;
    /**
     * Nothing in this class reads or writes selectedIndex directly; it changes only through
     * setSelectedIndex and getSelectedIndex.
     */
    private int selectedIndex;
    @Res(R.id.refreshLayout)
    private XRefreshLayout refreshLayout;
    /**
     * Kept so that a later click and onDestroy can cancel the animation that is still running.
     */
    private ValueAnimator expendAnimator;

    /**
     * Like selectedIndex, titleVisible is touched only through its static accessors.
     */
    private boolean titleVisible;


    /**
     * Builds a row for a plan held before. It hides the top line and the hold count, puts the
     * fixed all-traded string where the principal would go, and draws the row at half opacity.
     * Rows are only ever appended, so the same plan passed twice shows up twice.
     */
    private void inflateOldItem(final PlanItem planItem) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null parent drops the root's XML layout params, so addView later gives
        // the row default LinearLayout params.
        LinearLayout invested = (LinearLayout) inflater.inflate(R.layout.list_item_plans_management_invested, null);
        invested.findViewById(R.id.vTopLine).setVisibility(View.GONE);
        TextView tv = (TextView) invested.findViewById(R.id.tvPlanName);
        tv.setText(planItem.getPlanName());
        tv=(TextView) invested.findViewById(R.id.tvHoldCount);
        tv.setVisibility(View.GONE);
        tv = (TextView) invested.findViewById(R.id.tvPlanRate);
        tv.setText(formatRate(planItem));
        tv = (TextView) invested.findViewById(R.id.tvHoldAmount);
        tv.setText(R.string.mPlans_allTraded);
        tv = (TextView) invested.findViewById(R.id.tvInterestAmount);
        tv.setText(FormatUtils.formatAmount(planItem.getAccEarnings()));
        invested.setAlpha(0.5f);
        lyOldInvest.addView(invested);
    }

    /**
     * Shows a range only when both limits are nonzero. For example, a down limit of 0.08 and an up
     * limit of 0.12 give the two formatted percents joined by "-". If either limit is 0, the
     * single rate is shown instead.
     */
    private String formatRate(PlanItem planItem) {

        if(planItem.getIntRateDownLimit()!=0 && planItem.getIntRateUpLimit()!=0){
            return FormatUtils.formatRatioPercent(planItem.getIntRateDownLimit()) +
                    "-" + FormatUtils.formatRatioPercent(planItem.getIntRateUpLimit());
        }
        return FormatUtils.formatRatioPercent(planItem.getRate());
    }

    /**
     * Builds a row for a plan still held. Compared with old rows it adds top padding, a
     * plan-specific name color, the investment count, the held principal and a click listener. It
     * also appends to lyHoldInvest without clearing it first.
     */
    private void inflateHoldItem(final PlanItem planItem) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // getDimension returns pixels as a float, and the cast truncates, so 12.75 becomes 12.
        int paddingBottom = (int) getActivity().getResources().getDimension(R.dimen.p);
        LinearLayout invested = (LinearLayout) inflater.inflate(R.layout.list_item_plans_management_invested, null);
        invested.setPadding(0, paddingBottom, 0, 0);
        TextView textView = (TextView) invested.findViewById(R.id.tvPlanName);
        textView.setText(planItem.getPlanName());
        // drGreen is passed to ColorParser as the fallback color alongside the plan's color
        // string.
        textView.setTextColor(ColorParser.parseColor(planItem.getPlanColor(),
                getResources().getColor(R.color.drGreen)));
        textView = (TextView) invested.findViewById(R.id.tvHoldCount);
        textView.setText(getString(R.string.mPlans_investNum, planItem.getInvestNum()));
        textView = (TextView) invested.findViewById(R.id.tvPlanRate);
        textView.setText(formatRate(planItem));
        textView = (TextView) invested.findViewById(R.id.tvHoldAmount);
        textView.setText(FormatUtils.formatAmount(planItem.getHoldPrincipal()));
        textView = (TextView) invested.findViewById(R.id.tvInterestAmount);
        textView.setText(FormatUtils.formatAmount(planItem.getAccEarnings()));
        lyHoldInvest.addView(invested);
        // The click listener gets both this fragment and the plan, so a tap can act on the item
        // that was shown.
        invested.setOnClickListener(new PlanItemClickListener(this, planItem));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_myplans_invest;
    }

    @Override
    protected void loadData() {
        requestHeldPlans();
    }

    // Shows the loading state and requests the plans currently held.
    private void requestHeldPlans() {
        showLoading();

        MyPlansHoldRequest myPlansHoldRequest = new MyPlansHoldRequest();
        PlanListResponseHandler handler = new PlanListResponseHandler(this);

        sendRequest(myPlansHoldRequest, handler);
    }

    /**
     * Every API error hides the loading state, but the refresh indicator is completed only when
     * the failing path is api/v2/user/accountprofile. A null response skips the path check and
     * still reaches super.
     */
    @Override
    public boolean interceptApiError(APIResponse<? extends JSONDeserializable> response) {
        hideLoading();
        if (response != null && response.getParser().getApiPath().equals("api/v2/user/accountprofile")) {
            refreshLayout.refreshComplete();
        }

        return super.interceptApiError(response);
    }

    // Requests the plans that were held before.
    private void requestHistoryPlans() {
        PlanHistoryHoldRequest planHistoryRequest = new PlanHistoryHoldRequest();
        MyPlansHoldCallback holdCallback = new MyPlansHoldCallback(this);
        sendRequest(planHistoryRequest, holdCallback);
    }



    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The listener is registered before refreshComplete resets the indicator, and then the
        // first held-plans request goes out.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.refreshComplete();
        requestHeldPlans();
    }

    @Override
    public void onRefresh(XRefreshLayout mRefreshLayout) {
        requestHeldPlans();
    }

    @Override
    public void onClick(View v) {
        // Only lyExpend is handled; clicks from any other view fall through and do nothing.
        switch (v.getId()) {
            case R.id.lyExpend:
                // The old animator is cancelled first, so two animators never drive
                // HeaderAnimationListener at once.
                if (expendAnimator != null) {
                    expendAnimator.cancel();
                }

                // Runs from 0 to 1 over 500 ms, easing in and out.
                expendAnimator = ValueAnimator.ofFloat(0, 1);
                expendAnimator.setDuration(500);
                expendAnimator
                        .addUpdateListener(new HeaderAnimationListener(this));
                expendAnimator
                        .setInterpolator(new AccelerateDecelerateInterpolator());
                expendAnimator.start();
                expanded = !expanded;
                break;
        }
    }

    /**
     * Cancelling stops further update callbacks into this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (expendAnimator != null) {
            expendAnimator.cancel();
        }
    }

    // Accessors used by the request callbacks and listeners.
    public static int setSelectedIndex(MyPlansInvestFragmentNew fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static LinearLayout getHoldInvestLayout(MyPlansInvestFragmentNew fragment) {
        return fragment.lyHoldInvest;
    }

    public static void addHoldItem(MyPlansInvestFragmentNew fragment, PlanItem planItem) {
        fragment.inflateHoldItem(planItem);
    }

    public static boolean setTitleVisible(MyPlansInvestFragmentNew fragment, boolean titleVisible) {
        fragment.titleVisible = titleVisible;
        return titleVisible;
    }

    /**
     * Looks the id up in this fragment's root view through findViewInRoot.
     */
    public static View findView(MyPlansInvestFragmentNew fragment, int id) {
        return fragment.findViewInRoot(id);
    }

    public static void loadHistoryPlans(MyPlansInvestFragmentNew fragment) {
        fragment.requestHistoryPlans();
    }

    public static void addOldItem(MyPlansInvestFragmentNew fragment, PlanItem planItem) {
        fragment.inflateOldItem(planItem);
    }

    public static boolean setExpanded(MyPlansInvestFragmentNew fragment, boolean expanded) {
        fragment.expanded = expanded;
        return expanded;
    }

    public static LinearLayout getOldInvestLayout(MyPlansInvestFragmentNew fragment) {
        return fragment.lyOldInvest;
    }

    public static LinearLayout getExpendLayout(MyPlansInvestFragmentNew fragment) {
        return fragment.lyExpend;
    }

    public static ImageView getExpendButton(MyPlansInvestFragmentNew fragment) {
        return fragment.expendButton;
    }

    public static int getSelectedIndex(MyPlansInvestFragmentNew fragment) {
        return fragment.selectedIndex;
    }

    public static LinearLayout getTitleInvestLayout(MyPlansInvestFragmentNew fragment) {
        return fragment.lyTitleInvest;
    }

    public static boolean isTitleVisible(MyPlansInvestFragmentNew fragment) {
        return fragment.titleVisible;
    }

    public static XRefreshLayout getRefreshLayout(MyPlansInvestFragmentNew fragment) {
        return fragment.refreshLayout;
    }

    public static void stopLoading(MyPlansInvestFragmentNew fragment) {
        fragment.hideLoading();
    }

    public static boolean isExpanded(MyPlansInvestFragmentNew fragment) {
        return fragment.expanded;
    }
}
