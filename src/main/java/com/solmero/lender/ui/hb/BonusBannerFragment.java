/*
 * Runs an auto-advancing ViewPager banner with a CirclePageIndicator by posting an
 * AutoSlideRunnable on the fragment's Handler. initViews creates the runnable and also registers
 * it as the pager's page-change listener. onResume schedules it 5000 ms out, only for a logged-in
 * user, and onPause cancels it. The static accessors hand the pager, handler and runnable to the
 * runnable so it can reach them.
 */
package com.solmero.lender.ui.hb;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.net.ServiceContext;
import com.viewpagerindicator.CirclePageIndicator;

import unnamed.AutoSlideRunnable;

public class BonusBannerFragment extends BaseFragment {
    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    /**
     * A Handler made with the no-argument constructor is bound to the Looper of the thread that
     * builds the fragment, which here is the UI thread.
     */
    private Handler handler = new Handler();
    private AutoSlideRunnable slideRunnable;

    // Accessors used by AutoSlideRunnable
    public static ViewPager getViewPager(BonusBannerFragment fragment) {
        return fragment.viewPager;
    }

    public static Handler getHandler(BonusBannerFragment fragment) {
        return fragment.handler;
    }

    public static AutoSlideRunnable getSlideRunnable(BonusBannerFragment fragment) {
        return fragment.slideRunnable;
    }

    @Override
    protected int getContentLayoutId() {
        return solmero.com.R.layout.layout_banner_fragment;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Reposts the auto-scroll only for a logged-in user; it runs 5000 ms after this call.
     */
    @Override
    public void onResume() {
        if (ServiceContext.getInstance().isLoggedIn()) {
            if (slideRunnable != null) {
                handler.postDelayed(slideRunnable, 5000);
            }
        }
        super.onResume();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        viewPager = (ViewPager) findViewInRoot(solmero.com.R.id.viewPager);
        indicator = (CirclePageIndicator) findViewInRoot(solmero.com.R.id.indicator);
        slideRunnable = new AutoSlideRunnable(this);
        viewPager.setOnPageChangeListener(slideRunnable);
    }

    @Override
    public void onPause() {
        if (slideRunnable != null) {
            // Dropping the pending post stops slides while the fragment is paused; without it the
            // runnable could fire on a hidden pager. onResume schedules it again.
            handler.removeCallbacks(slideRunnable);
        }
        super.onPause();
    }
}
