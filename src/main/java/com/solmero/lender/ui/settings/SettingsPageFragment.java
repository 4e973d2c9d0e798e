/*
 * Builds the settings screen: initViews binds every row and the logout button to one click
 * handler, hides rows that are not offered, and registers the fragment for broadcasts so the
 * signed-in section follows the session. Taps either open other screens and web pages or send
 * requests (profile, trade-key status, logout, upgrade check) whose callbacks are handed this
 * fragment, and the static accessors give them its private state. onResume refreshes the trade-key
 * status when signed in and the account-protection row from the gesture setting. interceptApiError
 * handles server-answered failures of the upgrade and trade-key checks itself. The feedback flow
 * builds a send intent with device details and, when storage allows, a text attachment holding
 * stored crash logs.
 */
package com.solmero.lender.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.SetTradePasswordActivity;
import com.solmero.lender.ui.settings.protection.ProtectionListActivity;
import com.solmero.lender.ui.widget.SettingsItem;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import java.io.File;
import java.util.ArrayList;

import solmero.com.R;
import unnamed.BroadcastCallback;
import unnamed.StorageUtil;
import unnamed.DeviceInfo;
import unnamed.FileUtils;
import unnamed.AppLog;
import unnamed.ScreenTrack;
import unnamed.CrashLogStore;
import unnamed.UpgradeInfoRequest;
import unnamed.CheckTradeKeyRequest;
import unnamed.LogoutRequest;
import unnamed.UserProfileRequest;
import unnamed.ToastUtils;
import unnamed.MessageDialog;
import unnamed.SettingsProfileCallback;
import unnamed.SettingsTradeKeyCallback;
import unnamed.NetSwitchCheckedListener;
import unnamed.NetSwitchCancelListener;
import unnamed.SettingsLogoutCallback;
import unnamed.UpgradeCheckCallback;

@ScreenTrack(value = "SettingsPageFragment")
public class SettingsPageFragment extends BaseFragment implements BroadcastCallback, View.OnClickListener {

    @Res(R.id.siChangePassword) // 修改密码
    private SettingsItem siChangePassword;

    @Res(R.id.siTradeKey) // 修改交易密码
    private SettingsItem siTradeKey;

    @Res(R.id.siSelectServer) // 服务器选择
    private SettingsItem siSelectServer;

    @Res(R.id.siInvite) // 邀请好友
    private SettingsItem siInvite;

    @Res(R.id.siFeedback) // 意见反馈
    private SettingsItem siFeedback;

    @Res(R.id.siContactUs) // 联系我们
    private SettingsItem siContactUs;

    @Res(R.id.siAbout) // 关于
    private SettingsItem siAbout;

    @Res(R.id.btnLogout) // 登出
    private Button btnLogout;

    @Res(R.id.siCheckUpdate) // 检查更新
    private SettingsItem siCheckUpdate;

    /**
     * Holds the rows that only apply to a signed-in user; toggleLoggedInViews shows or hides it
     * together with btnLogout.
     */
    @Res(R.id.layoutLogedin)
    private View layoutLogedin;

    @Res(R.id.siGesture) // 帐号保护(手势)
    private SettingsItem siGesture;

    @Res(R.id.siComment) // 评论
    private SettingsItem siComment;

    @Res(R.id.siHelper) // 帮助
    private SettingsItem siHelper;

    /**
     * Null until set through the static setter; onClick reads null as meaning the profile still
     * has to be fetched before the change-password screen can open.
     */
    private UserProfile userProfile;
    /**
     * Forwarded unchanged to the change-password screen as the isLandingPwdSet extra.
     */
    private boolean landingPwdSet;
    /**
     * Gates the change-password tap once a profile is present: while it is false that tap does
     * nothing.
     */
    private boolean hasPassword;

    // Accessors used by the callbacks and listeners of this page
    public static UserProfile setUserProfile(SettingsPageFragment fragment, UserProfile userProfile) {
        fragment.userProfile = userProfile;
        return userProfile;
    }

    public static UserProfile getUserProfile(SettingsPageFragment fragment) {
        return fragment.userProfile;
    }

    public static boolean setHasPassword(SettingsPageFragment fragment, boolean hasPassword) {
        fragment.hasPassword = hasPassword;
        return hasPassword;
    }

    public static boolean setLandingPwdSet(SettingsPageFragment fragment, boolean landingPwdSet) {
        fragment.landingPwdSet = landingPwdSet;
        return landingPwdSet;
    }

    public static boolean isLandingPwdSet(SettingsPageFragment fragment) {
        return fragment.landingPwdSet;
    }

    public static SettingsItem getTradeKeyItem(SettingsPageFragment fragment) {
        return fragment.siTradeKey;
    }

    public static SettingsItem getServerItem(SettingsPageFragment fragment) {
        return fragment.siSelectServer;
    }

    public static void hideActivityLoading(SettingsPageFragment fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    /**
     * Lets code outside the fragment rerun the same session check that onBroadcast uses.
     */
    public static void refreshLoginViews(SettingsPageFragment fragment) {
        fragment.toggleLoggedInViews();
    }

    public SettingsPageFragment() {
        setRetainState(true);
    }

    /**
     * Shows the logged-in section and the logout button only while ServiceContext reports a
     * session. It runs at setup and again on every login or logout broadcast.
     */
    private void toggleLoggedInViews() {
        if (ServiceContext.getInstance().isLoggedIn()) {
            layoutLogedin.setVisibility(View.VISIBLE);
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            layoutLogedin.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loading indicator and fetches the user profile. The profile's arrival is what lets
     * a later tap on the change-password item open that page.
     */
    private void requestUserProfile() {
        showLoading();
        sendRequest(new UserProfileRequest(), new SettingsProfileCallback(this));
    }

    /**
     * No spinner is shown for this request; a server-answered failure of it is read in
     * interceptApiError as no trade key being set.
     */
    private void requestTradeKeyStatus() {
        sendRequest(new CheckTradeKeyRequest(), new SettingsTradeKeyCallback(this));
    }

    /**
     * A base URL type outside these five leaves the row's previous description in place.
     */
    private void updateServerDescription() {
        if (URLChooser.BaseURLType.Development == URLChooser.getBaseUrlType()) {
            siSelectServer.setDescription(R.string.xmlNetSwitchDialog_Test);
        } else if (URLChooser.BaseURLType.Product == URLChooser.getBaseUrlType()) {
            siSelectServer.setDescription(R.string.xmlNetSwitchDialog_formal);
        } else if (URLChooser.BaseURLType.Demo == URLChooser.getBaseUrlType()) {
            siSelectServer.setDescription(R.string.xmlNetSwitchDialog_demo);
        } else if (URLChooser.BaseURLType.WwwDemo == URLChooser.getBaseUrlType()) {
            siSelectServer.setDescription(R.string.xmlNetSwitchDialog_demoWWW);
        } else if (URLChooser.BaseURLType.WwwDev == URLChooser.getBaseUrlType()) {
            siSelectServer.setDescription(R.string.xmlNetSwitchDialog_devWWW);
        }
    }

    /**
     * Pre-checks the radio button for the current base URL type so the dialog opens on the active
     * server. The checked-change listener is attached only after that check, so the preselection
     * does not reach it; that listener and the OK button's listener both receive the dialog.
     */
    private void showNetSwitchDialog() {
        MessageDialog dialog = new MessageDialog(getHostActivity());
        View view = LayoutInflater.from(getHostActivity()).inflate(R.layout.layout_net_switch_dialog,
                null);
        RadioGroup radioGroup = findView(view, R.id.net_type);
        URLChooser.BaseURLType baseUrlType = URLChooser.getBaseUrlType();
        if (baseUrlType == URLChooser.BaseURLType.Development) {
            radioGroup.check(R.id.net_test);
        } else if (baseUrlType == URLChooser.BaseURLType.Product) {
            radioGroup.check(R.id.net_formal);
        } else if (baseUrlType == URLChooser.BaseURLType.Demo) {
            radioGroup.check(R.id.net_demo);
        } else if (baseUrlType == URLChooser.BaseURLType.WwwDemo) {
            radioGroup.check(R.id.net_demo_www);
        } else if (baseUrlType == URLChooser.BaseURLType.WwwDev) {
            radioGroup.check(R.id.net_dev_www);
        }
        radioGroup.setOnCheckedChangeListener(new NetSwitchCheckedListener(this, dialog));
        dialog.setOkButton(getStringRes(R.string.messagebox_ok), new NetSwitchCancelListener(this, dialog));
        dialog.setTitle(R.string.settingsPage_networkUrlSwtich);
        dialog.setBodyView(view);
        dialog.show();
    }

    /**
     * Uses the activity-level loading indicator rather than the fragment spinner; the static
     * hideActivityLoading accessor exists for clearing it from outside the fragment.
     */
    private void requestLogout() {
        showActivityLoading();
        SettingsLogoutCallback logoutCallback = new SettingsLogoutCallback(this);
        sendRequest(new LogoutRequest(), logoutCallback);
    }

    /**
     * A failed answer to this request that still reached the server is handled in
     * interceptApiError, which clears this spinner and shows a failure toast.
     */
    private void requestCheckUpdate() {
        showLoading();
        sendRequest(new UpgradeInfoRequest(), new UpgradeCheckCallback(this));
    }

    private void sendFeedback() {
        AppLog.logInfo("lender", "add comment");
        EventsUtils.trackClick(EventsUtils.EventClicks.FEEDBACK);
        // The body text built with false leaves out crash logs; those go only into the attachment
        // that attachLogFile writes.
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");

        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"mobilefeedback@lender.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getStringRes(R.string.settingsPage_androidFeedback));
        intent.putExtra(Intent.EXTRA_TEXT, buildFeedbackText(false));
        // 添加附件
        attachLogFile(intent);
        // If no app can take the chooser intent, the ActivityNotFoundException becomes a toast
        // instead of a crash.
        try {
            openIntent(Intent.createChooser(intent,
                    getStringRes(R.string.settingsPage_sendFeedback)));
        } catch (android.content.ActivityNotFoundException ex) {
            ToastUtils.showFormattedToast(getHostActivity(), R.string.settingsPage_noEmailClient);
        }
    }

    /**
     * Writes the full feedback text, crash logs included, to the crash-log path and attaches it as
     * a one-item stream list. The MIME type is set only on this path, so when storage is not
     * mounted or the write fails the intent goes out with no stream and no type.
     */
    private void attachLogFile(Intent intent) {
        if (StorageUtil.isExternalStorageMounted()) {
            String crashLogPath = StorageUtil.getCrashLogPath();
            if (FileUtils.writeFile(crashLogPath, buildFeedbackText(true))) {
                ArrayList<Uri> uris = new ArrayList<Uri>();
                uris.add(Uri.fromFile(new File(crashLogPath)));
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                intent.setType("text/plain");
            }
        }
    }

    /**
     * Assembles a prompt, blank lines for the user to type into, a separator, then version,
     * account, device and OS lines. With no saved user info, or an aid of 0, the account line
     * carries the last user id; with aid 12345 it carries 12345 instead.
     */
    private String buildFeedbackText(boolean buildCrashLog) {
        StringBuilder feedbackText = new StringBuilder();
        feedbackText.append(getStringRes(R.string.settingsPage_feedback));
        feedbackText.append("\n\n\n\n\n");
        feedbackText.append("\n=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
        feedbackText.append("\n");
        feedbackText.append(getStringRes(R.string.settingsPage_feedbackVersionName));
        feedbackText.append(DeviceInfo.getVersionName(getHostActivity()));
        UserProfileUtils.UserInfo userInfo = UserProfileUtils.getInstance().loadUserInfo();
        if (userInfo == null || userInfo.getUserProfile().getAid() == 0) {
            feedbackText.append("\n");
            feedbackText.append(getStringRes(R.string.settingsPage_feedbackAccount));
            feedbackText.append(UserProfileUtils.getInstance().getLastUserId());
        } else {
            feedbackText.append("\n");
            feedbackText.append(getStringRes(R.string.settingsPage_feedbackAid));
            feedbackText.append(userInfo.getUserProfile().getAid());
        }
        feedbackText.append("\n");
        feedbackText.append(getStringRes(R.string.settingsPage_feedbackDeviceName));
        feedbackText.append(DeviceInfo.getDeviceName());
        feedbackText.append("\n");
        feedbackText.append(getStringRes(R.string.settingsPage_feedbackSystemVersion));
        feedbackText.append(DeviceInfo.getSystemVersion());
        // Crash logs are appended only when asked for and the store returns a list; each entry is
        // preceded by three newlines.
        if (buildCrashLog && CrashLogStore.getCrashLogs() != null) {
            feedbackText.append("\n\n\n\n\n");
            feedbackText.append("\n=-=-=-=-=-=-=-=-=crash log=-=-=-=-=-=-=-=-=");
            for (String crashStr : CrashLogStore.getCrashLogs()) {
                feedbackText.append("\n\n\n");
                feedbackText.append(crashStr);
            }
        }
        return feedbackText.toString();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected int getTitleResId() {
        return R.string.mainPages_setting;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume so the protection row reflects the setting each time the page
        // returns to the foreground, not just at creation.
        boolean isGestureEnabled = RequestUtils.isGestureEnabled();
        // Re-fetched on each resume while signed in, so a trade password set on another screen
        // shows here once the user comes back.
        if (ServiceContext.getInstance().isLoggedIn()) {
            requestTradeKeyStatus();
        }
        if (isGestureEnabled) {
            siGesture.setDescription(R.string.settingsPage_accountProtectionGesture);
            siGesture.setImgDescriptionLIcon(R.drawable.icon_account_pattern);
        } else {
            siGesture.setDescription(R.string.settingsPage_accountProtectionOFF);
            siGesture.setImgDescriptionLIcon(R.drawable.icon_account_no_setting);
        }
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        // Other actions are ignored; login and logout both lead to the same re-check of
        // ServiceContext rather than trusting which action arrived.
        if ("solmero.com.action.LOGIN".equals(intent.getAction())
                || "solmero.com.action.LOGOUT".equals(intent.getAction())) {
            toggleLoggedInViews();
        }
    }

    /**
     * Returns true only for the two failures it handles itself: an upgrade-check error that
     * reached the server (hide spinner, toast) and a trade-key check error that reached the server
     * (hide spinner, mark no trade key). Every other case, including a null response and any
     * NoConnection result, returns false.
     */
    @Override
    public boolean interceptApiError(APIResponse<? extends JSONDeserializable> response) {
        boolean result = true;
        // True unless the response is an upgrade-check failure with a server answer; that single
        // case falls to the else branch.
        if (response == null
                || !response.getParser().getUrl().equals(UpgradeInfoRequest.getVersionPath())
                || response.getResultCode() == APIResponse.ResultCode.NoConnection) {
            // For example, a trade-key check that the server rejects sets the row to the
            // no-trade-key text and keeps result true.
            if (response != null
                    && response.getParser().getUrl()
                    .equals("api/v2/user/tradekey/checkexisting")
                    && response.getResultCode() != APIResponse.ResultCode.NoConnection) {
                hideLoading();
                siTradeKey.setDescription(R.string.xmlSettingGeneralAP_noTradeKey);
            } else {
                // A profile request that fails with a server answer clears the spinner that
                // requestUserProfile showed. A NoConnection failure leaves the spinner up
                // and passes the error on.
                if (response != null && response.getParser().getUrl().equals("api/v2/user/profile")
                        && response.getResultCode() != APIResponse.ResultCode.NoConnection) {
                    hideLoading();
                }
                result = false;
            }
        } else {
            hideLoading();
            ToastUtils.showFormattedToast(this.getHostActivity(), R.string.settingsPage_check4UpdateFailure);
        }
        return result;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Typeface typeface = DRApplication.getInstance().loadCustomFont();
        btnLogout.setTypeface(typeface);

        // All rows share this fragment as their listener, and onClick tells them apart by object
        // identity.
        siGesture.setOnClickListener(this);
        siChangePassword.setOnClickListener(this);
        siTradeKey.setOnClickListener(this);
        siSelectServer.setOnClickListener(this);
        siCheckUpdate.setOnClickListener(this);
        siComment.setOnClickListener(this);
        siInvite.setOnClickListener(this);
        siFeedback.setOnClickListener(this);
        siAbout.setOnClickListener(this);
        siHelper.setOnClickListener(this);
        siContactUs.setOnClickListener(this);
        btnLogout.setOnClickListener(this);

        if (DeviceInfo.isUpdateHidden()) {// 隐藏检查更新按钮
            siCheckUpdate.setVisibility(View.GONE);
        }
        // The server, gesture and invite rows are hidden here unconditionally, while the update
        // row is hidden only when DeviceInfo says so.
        siSelectServer.setVisibility(View.GONE);
        siGesture.setVisibility(View.GONE);
        siInvite.setVisibility(View.GONE);
        registerCallback(this, this);
        // The first visibility pass runs here; onBroadcast repeats it on later login or logout
        // actions.
        toggleLoggedInViews();
        updateServerDescription();
        // Formatting with %s turns a null version name into the text null rather than failing.
        siCheckUpdate.setDescription(
                String.format("%s", DeviceInfo.getVersionName(getHostActivity())));
    }

    @Override
    public void onClick(View view) {
        // A first tap with no profile only fetches it; the change-password screen opens on a later
        // tap, and only while hasPassword is true.
        if (view == siChangePassword) {
            if (userProfile == null) {
                requestUserProfile();
            } else if (hasPassword) {
                Intent intent = new Intent(getBaseActivity(), SettingPasswordActivity.class);
                intent.putExtra("isLandingPwdSet", landingPwdSet);
                openIntent(intent);
            }
        } else if (view == siTradeKey) {
            // Opens whatever the current trade-key status is, passing the screen title as an
            // extra.
            Intent intent = new Intent(getBaseActivity(), SetTradePasswordActivity.class);
            intent.putExtra("title", getStringRes(R.string.tradeKeyTitle));
            openIntent(intent);
        } else if (view == siGesture) {
            Intent intent = new Intent(getHostActivity(), ProtectionListActivity.class);
            BaseFragmentActivity activity = (BaseFragmentActivity) getHostActivity();
            intent.putExtra("fromPage", MainActivity.class.getSimpleName());
            openIntent(intent);
        } else if (view == siSelectServer) {
            showNetSwitchDialog();
        } else if (view == siCheckUpdate) {
            requestCheckUpdate();
        } else if (view == siComment) {
            return;
        } else if (view == siInvite) {
            EventsUtils.trackClick(EventsUtils.EventClicks.SHARE_SOLMERO);
            Intent intent = new Intent(getHostActivity(), SettingShareActivity.class);
            openIntent(intent);
        } else if (view == siFeedback) {
            sendFeedback();
        } else if (view == siAbout) {
            EventsUtils.trackClick(EventsUtils.EventClicks.ABOUT);
            // About and help open the same path with different tab query values, each turned into
            // a full URL by URLChooser.resolveUrl.
            String aboutUrl = URLChooser.resolveUrl("h5/company?tab=company");
            WebViewActivity.startWebViewSimple(getHostActivity(), aboutUrl, getStringRes(R.string.settingsPage_about), false);
        } else if (view == siHelper) {
            EventsUtils.trackClick(EventsUtils.EventClicks.HELPER);
            String helpUrl = URLChooser.resolveUrl("h5/company?tab=faqs");
            WebViewActivity.startWebViewSimple(getHostActivity(), helpUrl, getStringRes(R.string.settingsPage_help), false);
        } else if (view == siContactUs) {
            openIntent(new Intent(getHostActivity(), SettingsContactUsActivity.class));
        } else if (view == btnLogout) {
            requestLogout();
        }
    }
}
