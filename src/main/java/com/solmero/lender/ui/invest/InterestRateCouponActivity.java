package com.solmero.lender.ui.invest;

import android.os.Bundle;

import com.solmero.lender.base.BaseFragmentActivity;

import luckymoney.dianrong.com.R;

public class InterestRateCouponActivity extends BaseFragmentActivity {
    private InterestRateCouponFragment couponFragment;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(R.string.interestRateCoupon_title);

        // A missing extra passes -1 through to the fragment unchanged.
        long loanId = getIntent().getLongExtra("loanId", -1);

        couponFragment = new InterestRateCouponFragment();
        Bundle data = new Bundle();
        data.putLong("loanId", loanId);
        couponFragment.g(data);
        // Replaces whatever fragment is in frameCoupon with the coupon list.
        f().a().b(R.id.frameCoupon, couponFragment).a();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest_rate_coupon;
    }
}
