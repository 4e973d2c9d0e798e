/*
 * Hosts InterestRateCouponFragment. It copies the intent's loanId into the fragment's "loanId"
 * argument, using -1 when the extra is absent, and places the fragment in frameCoupon each time
 * initPage runs.
 */
package com.solmero.lender.ui.invest;

import android.os.Bundle;

import com.solmero.lender.base.BaseFragmentActivity;

import solmero.com.R;

public class InterestRateCouponActivity extends BaseFragmentActivity {
    private InterestRateCouponFragment couponFragment;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(R.string.interestRateCoupon_title);

        long loanId = getIntent().getLongExtra("loanId", -1);

        couponFragment = new InterestRateCouponFragment();
        Bundle data = new Bundle();
        data.putLong("loanId", loanId);
        couponFragment.setArguments(data);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameCoupon, couponFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest_rate_coupon;
    }
}
