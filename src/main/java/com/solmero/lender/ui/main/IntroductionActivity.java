package com.solmero.lender.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.viewpagerindicator.CirclePageIndicator;

import luckymoney.dianrong.com.R;

import unnamed.IntroPagerAdapter;

/**
 * Hosts the paged introduction screens and keeps the last started instance in a static field.
 */
public class IntroductionActivity extends BaseFragmentActivity {

    private IntroPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    /**
     * Static reference set in initPage and returned by getLoadingDialog; it keeps pointing at this
     * activity after it finishes.
     */
    private static Activity activity;

    /**
     * Page number n shows pageImages[n]; the last entry is the page that shows the try-now button.
     */
    public static int[] pageImages = new int[] {R.drawable.lp_1, R.drawable.lp_2, R.drawable.lp_3};

    @Override
    protected int getLayoutId() {
        return R.layout.introduction_layout;
    }

    public static Activity getLoadingDialog() {
        return activity;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        getActionBar().hide();
        activity = this;
        pagerAdapter = new IntroPagerAdapter(this, getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    @Override
    public boolean interceptResponse(APIResponse<? extends JSONDeserializable> rlt) {
        return false;
    }

}
