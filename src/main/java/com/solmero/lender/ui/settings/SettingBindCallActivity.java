/*
 * Shows the currently bound phone number and starts the flows that rebind it. When the screen is
 * opened with cardVerify, a dialog asks for the ID card number, and its OK button goes to
 * BindCallNextClickListener. The static methods let listener and callback classes drive the
 * private steps. requestBind logs in with phone and password, openNewCallPage hands the password
 * to SettingBindNewCallActivity, startWeiboAuth runs Weibo authorization, and verifyAndBind
 * requests the profile together with the Weibo user name, code and token. callState holds a
 * message dialog that is set and read only through its static accessors.
 */
package com.solmero.lender.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;

import solmero.com.R;

import unnamed.BindCallDialog;
import unnamed.BindCallCodeListener;
import unnamed.BindCallNextClickListener;
import unnamed.BindCallPasswordClickListener;
import unnamed.BindCallProfileCallback;
import unnamed.BindCallSuccessCallback;
import unnamed.BindCallVerifyCallback;
import unnamed.LoginRequest;
import unnamed.MessageDialog;
import unnamed.UserProfileRequest;
import com.sina.weibo.sdk.auth.WeiboAuth;
import unnamed.WeiboLoginCallback;

public class SettingBindCallActivity extends BaseFragmentActivity {

    /**
     * Null unless the cardVerify extra was true, so getDialog returns null otherwise.
     */
    private BindCallDialog dialog = null;
    private MessageDialog callState;
    private WeiboAuth weiboAuth;

    /**
     * Created once per activity and used as the dialog's OK handler.
     */
    private View.OnClickListener clickListener = new BindCallNextClickListener(
            this);

    @Override
    protected void initPage(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String callNumber = intent.getStringExtra("callNumber");
        TextView callNumberView = (TextView) findViewById(R.id.tv_call_number);
        callNumberView.setText(callNumber);
        RelativeLayout callReset = (RelativeLayout) findViewById(R.id.btn_reset_call);
        callReset.setOnClickListener(new BindCallPasswordClickListener(this));
        this.getActionBar().setTitle(R.string.settingBindCall_title);
        // Opened to prove identity by ID card: the dialog asks for it and OK checks it.
        if (intent.getBooleanExtra("cardVerify", false)) {
            dialog = new BindCallDialog(this);
            dialog.setTitle(R.string.settingBindCall_inputCardId);
            dialog.setOkButton(getString(R.string.messagebox_ok), clickListener);
            dialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_band_call_activity;
    }

    private void openNewCallPage(String password) {
        Intent intent = new Intent(this, SettingBindNewCallActivity.class);
        // Read by SettingBindNewCallActivity as the password extra when it builds the bind
        // request.
        intent.putExtra("password", password);
        startActivity(intent);
    }

    private void requestBind(String phone, final String password) {
        // The callback is built with the same password that is sent in the login request.
        BindCallVerifyCallback callback = new BindCallVerifyCallback(this, password);
        this.showLoading();
        this.request(new LoginRequest(phone, password), callback);
    }

    private void startWeiboAuth() {
        // Kept in a field while authorization runs; the last argument is the comma-separated list
        // of permissions requested.
        weiboAuth = new WeiboAuth(this, "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write," +
                        "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                        "follow_app_official_microblog,invitation_write");
        WeiboLoginCallback callback = new WeiboLoginCallback();
        // BindCallCodeListener receives the authorization result through WeiboLoginCallback.
        callback.setListener(new BindCallCodeListener(this));
        weiboAuth.authorize(callback);
    }

    private void verifyAndBind(String userName, String userCode, String userToken) {
        BindCallSuccessCallback callback = new BindCallSuccessCallback(this);
        // The profile is fetched first; BindCallProfileCallback is given the Weibo name, code,
        // token and the success callback to continue with.
        request(new UserProfileRequest(),
                new BindCallProfileCallback(this, userName, userCode, userToken, callback));
    }

    /**
     * The ID-card dialog, shown when the screen is opened with cardVerify.
     */
    public static BindCallDialog getDialog(SettingBindCallActivity settingBindCallActivity) {
        return settingBindCallActivity.dialog;
    }

    /**
     * Stores the dialog and returns it.
     */
    public static MessageDialog setCallState(SettingBindCallActivity settingBindCallActivity, MessageDialog dialog) {
        settingBindCallActivity.callState = dialog;
        return dialog;
    }

    public static void showPasswordPage(SettingBindCallActivity settingBindCallActivity, String password) {
        settingBindCallActivity.openNewCallPage(password);
    }

    public static void bindCall(SettingBindCallActivity settingBindCallActivity, String phone, String password) {
        settingBindCallActivity.requestBind(phone, password);
    }

    public static void verifyBind(SettingBindCallActivity settingBindCallActivity, String userName, String userCode, String userToken) {
        settingBindCallActivity.verifyAndBind(userName, userCode, userToken);
    }

    public static void startWeiboAuth(SettingBindCallActivity settingBindCallActivity) {
        settingBindCallActivity.startWeiboAuth();
    }

    public static MessageDialog getCallState(SettingBindCallActivity activity) {
        return activity.callState;
    }
}
