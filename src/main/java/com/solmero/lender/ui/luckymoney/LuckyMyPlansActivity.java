/*
 * Hosts the plans page: initPage titles the action bar with the my-plans string and replaces the
 * content of contentFramLayout with a new MyPlansPageFragment, inside the activity_myplans layout
 * that getLayoutId supplies to the base class.
 */
package com.solmero.lender.ui.luckymoney;

import android.os.Bundle;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.ui.myplans.MyPlansPageFragment;

import solmero.com.R;

public class LuckyMyPlansActivity extends BaseFragmentActivity {

    /**
     * 初始化页面
     *
     * @param savedInstanceState 恢复的Activity Bundle
     */
    @Override
    protected void initPage(Bundle savedInstanceState) {
        getActionBar().setTitle(R.string.mainPages_myPlans);
        MyPlansPageFragment myPlansPageFragment = new MyPlansPageFragment();
        getFragmentHost().beginTransaction().replace(R.id.contentFramLayout, myPlansPageFragment).commit();
    }

    /**
     * Get the activity layout ID.
     *
     * @return The activity layout ID.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_myplans;
    }
}
