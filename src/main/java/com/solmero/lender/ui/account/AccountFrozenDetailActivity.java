/*
 * Shows the user's locked funds: a total in txtFrozenAmount and three AccountDetailsItem rows for
 * withdrawal, plans and loans. initPage sends one LockedAmountsRequest with a FrozenDetailCallback
 * that holds this activity, then hides layoutRoot and sets the title.
 */
package com.solmero.lender.ui.account;

import android.os.Bundle;
import android.view.View;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.ui.widget.AutoScaleTextView;

import solmero.com.R;

import unnamed.LockedAmountsRequest;
import unnamed.FrozenDetailCallback;

public class AccountFrozenDetailActivity extends BaseFragmentActivity {
    @Res(R.id.layoutWithdrawFrozen)
    private AccountDetailsItem layoutWithdrawFrozen;
    @Res(R.id.layoutPlansFrozen)
    private AccountDetailsItem layoutPlansFrozen;
    @Res(R.id.layoutLoansFrozen)
    private AccountDetailsItem layoutLoansFrozen;
    @Res(R.id.txtFrozenAmount)
    private AutoScaleTextView txtFrozenAmount;

    /**
     * The static accessors give FrozenDetailCallback access to the private views.
     */
    public static AutoScaleTextView getTxtFrozenAmount(AccountFrozenDetailActivity activity) {
        return activity.txtFrozenAmount;
    }

    public static AccountDetailsItem getLayoutPlansFrozen(AccountFrozenDetailActivity activity) {
        return activity.layoutPlansFrozen;
    }

    public static AccountDetailsItem getLayoutLoansFrozen(AccountFrozenDetailActivity activity) {
        return activity.layoutLoansFrozen;
    }

    public static AccountDetailsItem getLayoutWithdrawFrozen(AccountFrozenDetailActivity activity) {
        return activity.layoutWithdrawFrozen;
    }

    /**
     * # PageTitle:锁定资金详情.
     */
    @Override
    protected void initPage(Bundle extras) {
        // The request is sent before layoutRoot is hidden. Nothing in this class makes layoutRoot
        // visible again, so any code that fills in the data must also show it.
        loadData();
        findViewById(R.id.layoutRoot).setVisibility(View.GONE);
        setTitle(getString(R.string.myAccount_txtFrozenFundsTitle));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_frozen_funds_detail;
    }

    private void loadData() {
        // showLoading runs before the request so the indicator covers the wait; this class never
        // hides it.
        showLoading();
        LockedAmountsRequest request = new LockedAmountsRequest();
        request(request, new FrozenDetailCallback(this));
    }
}
