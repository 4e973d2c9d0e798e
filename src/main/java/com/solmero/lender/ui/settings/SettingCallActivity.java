/*
 * A confirm screen for calling the support number passed in as supportPhoneNumber. Tapping the pop
 * layout goes to its own listener. A touch no view consumes, the cancel button and the call button
 * all finish the activity, and the call button first opens the dialer with a tel: URI.
 */
package com.solmero.lender.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import solmero.com.R;

import unnamed.SettingCallClickListener;

/**
 * 拨打客服电话页面
 */
public class SettingCallActivity extends Activity implements View.OnClickListener {

    // 客服电话号码
    private String supportPhoneNumber = null;

    // 拨打电话按钮
    private Button callButton;

    // 取消按钮
    private Button cancelButton;

    private LinearLayout popLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_call_confirm);
        callButton = (Button) findViewById(R.id.btn_call);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        popLayout = (LinearLayout) findViewById(R.id.pop_layout);

        this.popLayout.setOnClickListener(new SettingCallClickListener(this));
        this.cancelButton.setOnClickListener(this);
        this.callButton.setOnClickListener(this);

        supportPhoneNumber = getIntent().getStringExtra("supportPhoneNumber");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch the views leave unconsumed closes the screen.
        this.finish();
        return true;
    }

    /**
     * 拨打电话
     */
    private void dialNumber() {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call there.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + this.supportPhoneNumber);
        intent.setData(data);
        this.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // 按钮点击事件监听
        switch (view.getId()) {
            // 选择 取消 按钮，则关闭当前的Activity
            case R.id.btn_cancel:
                break;

            // 选择 确定 按钮，则进行拨打客服热线电话
            case R.id.btn_call:
                this.dialNumber();
                break;
        }
        // Runs after either button, so cancel needs no step of its own.
        this.finish();
    }

}
