/*
 * Shows the user's earnings: a header with the total, plans, loans and virtual amounts above an
 * ExpandableListView of daily earnings. initPage wires the scrolling layout, adds a no-data
 * footer, hides it and sends one EarningsDetailRequest with an EarningsDetailCallback that holds
 * this activity. The public static accessors give such code the private views and the
 * dailyEarnings list, so the header and list can be filled from outside the class.
 */
package com.solmero.lender.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.TouchScrollLinearLayout;
import com.solmero.lender.net.api_v2.content.EarningsDetailContent.EarningsDaylyContent;

import java.util.List;

import solmero.com.R;

import unnamed.EarningsDetailRequest;
import unnamed.EarningsDetailCallback;

public class AccountEarningsDetailsActivity extends BaseFragmentActivity {
    @Res(R.id.listView)
    private ExpandableListView listView;
    @Res(R.id.tv_earn_amount)
    private TextView earnAmount;
    // 理财计划账户
    @Res(R.id.tv_plan_amount)
    private TextView plansAmount;
    // 普通债券账户
    @Res(R.id.tv_loan_amount)
    private TextView loansAmount;
    // 本金抵账户
    @Res(R.id.tv_virtual_amount)
    private TextView virtualsAmount;
    // 当前收益详情数据
    private List<EarningsDaylyContent> dailyEarnings;
    private View footerView;

    public static TextView getEarnAmount(AccountEarningsDetailsActivity activity) {
        return activity.earnAmount;
    }

    /**
     * Takes and returns a raw List. It stores the reference without copying it and returns it, so
     * the call can sit inside an expression.
     */
    public static List setDailyEarnings(AccountEarningsDetailsActivity activity, List dailyEarnings) {
        activity.dailyEarnings = dailyEarnings;
        return dailyEarnings;
    }

    public static TextView getPlansAmount(AccountEarningsDetailsActivity activity) {
        return activity.plansAmount;
    }

    public static TextView getLoansAmount(AccountEarningsDetailsActivity activity) {
        return activity.loansAmount;
    }

    public static TextView getVirtualsAmount(AccountEarningsDetailsActivity activity) {
        return activity.virtualsAmount;
    }

    public static List getDailyEarnings(AccountEarningsDetailsActivity activity) {
        return activity.dailyEarnings;
    }

    public static ExpandableListView getListView(AccountEarningsDetailsActivity activity) {
        return activity.listView;
    }

    /**
     * # PageTitle:我的账户-收益明细.
     * 
     * # ModelInfo:EarningsDetailContent.
     */
    @Override
    protected void initPage(Bundle extras) {
        getActionBar().setTitle(R.string.xmlAccount_earningsDetail);
        TouchScrollLinearLayout mainLayout = (TouchScrollLinearLayout) findView(R.id.account_earnings_page_layout);
        mainLayout.setHeaderView((LinearLayout) findView(R.id.ly_header));
        mainLayout.setChildListView(listView);
        listView.setFooterDividersEnabled(false);
        listView.setHeaderDividersEnabled(false);
        // Inflated with a null parent and kept in a field. It must exist before hideNoData runs,
        // since both showNoData and hideNoData dereference footerView.
        this.footerView = getLayoutInflater().inflate(R.layout.no_data_listview_footer, null);
        listView.addFooterView(footerView);
        // 设置无数据的状态
        hideNoData();
        // Loading starts only after the footer is hidden, so the empty message is not visible
        // while data is pending.
        loadData();
    }

    

    private void loadData() {
        // The loading indicator is shown before the request is sent; this class never hides it.
        showLoading();
        EarningsDetailRequest request = new EarningsDetailRequest();
        request(request, new EarningsDetailCallback(this));
    }

    /**
     * Shows the footer and its txtNoData child together. hideNoData reverses both steps, so the
     * two methods must stay paired.
     */
    public void showNoData() {
        this.footerView.setVisibility(View.VISIBLE);
        this.footerView.findViewById(R.id.txtNoData).setVisibility(View.VISIBLE);
    }

    public void hideNoData() {
        this.footerView.setVisibility(View.GONE);
        this.footerView.findViewById(R.id.txtNoData).setVisibility(View.GONE);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_earnings_detail;
    }
}
