/*
 * Shows a titled guide page whose click handler tries to launch another installed app by its
 * package name and shows a message when that fails.
 */
package com.solmero.lender.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmero.lender.base.BaseFragmentActivity;

import solmero.com.R;

public class SettingsWeixinGuard extends BaseFragmentActivity {


    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(getString(R.string.settingsweixinGuard_wechatPublicNum));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_weixin_guard;
    }

    public void onClick(View view) {
        // An app that is not installed gives a null launch intent, which startActivity cannot
        // start; the catch turns any such failure into the message.
        try {
            // 检查是否安装微信app
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } catch (Exception e) {
            showMessage(getString(R.string.settingsweixinGuard_noWechatApp));
        }
    }
}
