package com.solmero.lender.ui.luckymoney;

import android.os.Bundle;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.ui.settings.SettingsPageFragment;

import solmero.com.R;

/**
 * Desc: 设置
 */
public class LuckySettingActivity extends BaseFragmentActivity {

    /**
     * 初始化页面
     *
     * @param savedInstanceState 恢复的Activity Bundle
     */
    @Override
    protected void initPage(Bundle savedInstanceState) {
        // Hosts SettingsPageFragment under the settings title. The layout must contain
        // contentFramLayout.
        getActionBar().setTitle(R.string.setting);
        SettingsPageFragment settingFragment = new SettingsPageFragment();
        //add the fragment to the FragmentHost
        getFragmentHost().beginTransaction().replace(R.id.contentFramLayout, settingFragment).commit();
    }

    /**
     * Get the activity layout ID.
     *
     * @return The activity layout ID.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
}
