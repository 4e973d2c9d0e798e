/*
 * Shows the withdrawal success page with two exits: the account screen, or a plan details page
 * opened with a fixed loan id and title.
 */
package com.solmero.lender.ui.account.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.ui.loan.PlanDetailsActivity;

import solmero.com.R;

import unnamed.Navigator;

/**
 * 提现成功
 */
public class WithdrawSuccessActivity extends BaseFragmentActivity {
    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(R.string.withdraw_title);
    }

    /**
     * 进入用户中心
     */
    public void goAccount(View view) {
        Navigator.openAccount(this);
    }

    /**
     * 进入标的
     */
    public void goInvestList(View view) {
        Intent intent = new Intent(this, PlanDetailsActivity.class);
        intent.putExtra("loanId", 320401L);
        intent.putExtra("title", "压岁钱投资团");
        startActivity(intent);
        // Finished after starting the plan page, so going back does not return to this success
        // screen.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.withdraw_success;
    }
}
