/*
 * Runs the gesture unlock screen. initPage first checks for cached user info and, if there is
 * none, logs out and goes to login. Otherwise it binds the pattern view to an
 * UnlockPatternListener and wires the forget and change-account buttons. Helper classes drive this
 * activity through the static accessors near the end: counting failures, updating the preview
 * grid, showing toasts, and running a password dialog. The dialog flow stores the typed password,
 * sends a verify request, and on success sends a login request. interceptResponse routes both of
 * those replies, and onActivityResult handles the login screen's result under request code 1101.
 */
package com.solmero.lender.ui.gesturelock;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.account.safe.RequestAccountSafeActivity;
import com.solmero.lender.ui.account.safe.RequestChangeGesturePasswordActivity;
import com.solmero.lender.ui.main.WelcomeActivity;
import com.solmero.lender.ui.widget.lockPatternView.LockPatternView;

import java.util.List;

import solmero.com.R;

import unnamed.ConfirmDialog;
import unnamed.GestureErrorDialogListener;
import unnamed.GestureInputClearListener;
import unnamed.GestureLoginSuccessCallback;
import unnamed.GestureProfileLoginCallback;
import unnamed.GestureResetClickListener;
import unnamed.GestureSwitchClickListener;
import unnamed.GestureUnlockCallback;
import unnamed.LoginRequest;
import unnamed.Navigator;
import unnamed.PatternCell;
import unnamed.PatternListener;
import unnamed.UnlockPatternClearTask;
import unnamed.UnlockPatternListener;
import unnamed.UserProfileRequest;
import unnamed.VerifyPasswordRequest;

public class UnlockGesturePasswordActivity extends BaseFragmentActivity {
    /**
     * Created anew by each showLoginDialog call; dismissDialog closes it only while it is showing.
     */
    private ConfirmDialog dialog;
    private TextView tipText;
    private TextView helloText;
    /**
     * Set through setPendingPassword; the same value goes first into VerifyPasswordRequest and
     * then into LoginRequest.
     */
    private String pendingPassword;
    private LockPatternView patternView;
    private TextView failTipText;//手势解密失败提示
    /**
     * Only changed through postIncrementFailCount and read through getFailCount.
     */
    private int failCount = 0;//当前尝试失败尝试次数
    private Animation shakeAnimation;
    private String fromActivity;
    private Runnable clearRunnable = new UnlockPatternClearTask(this);
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    private CountDownTimer countDownTimer = null;
    private List<PatternCell> chosenPattern = null;
    private View[][] previewGrid = new View[3][3];
    private Toast toast;
    private PatternListener patternListener;

    public UnlockGesturePasswordActivity() {
        // Built in the constructor, before initPage has found patternView, which is still null at
        // this point.
        patternListener = new UnlockPatternListener(this);
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        // 若遇到用户数据缓存丢失,进行清理后重新进入登录页
        if (UserProfileUtils.getInstance().loadUserInfo() == null) {
            // When the cached profile is missing, the user is logged out and sent to login with
            // jumpToLuckyMoney set. The early return skips setContentView, so no view fields are
            // bound.
            ServiceContext.getInstance().logout();
            Intent intent = new Intent(this, AccountLoginActivity.class);
            intent.putExtra("jumpToLuckyMoney", true);
            startActivity(intent);
            finish();
            return;
        }
        // 登录状态刷新
        ServiceContext.getInstance().refreshLoginState();
        setContentView(R.layout.gesturepassword_unlock);
        getActionBar().hide();
        patternView = (LockPatternView) this.findViewById(R.id.gesturepwdUnlockLockview);
        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);

        helloText = (TextView) findViewById(R.id.gesturepwdUnlockText);
        String loginUserName = ServiceContext.getInstance().getDisplayName();
        // A null display name becomes an empty string, so the greeting never shows the text
        // "null".
        helloText.setText(getString(R.string.unLockGesturePassword_helloSB, loginUserName == null ? "" : loginUserName));
        initPreviewGrid();

        failTipText = (TextView) this.findViewById(R.id.gesturepwdUnlockFailtip);
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        fromActivity = getIntent().getStringExtra("fromActivity");
        // 重置手势密码
        findViewById(R.id.gesturepwdUnlockForget).setOnClickListener(new GestureResetClickListener(this));
        // 切换账户
        findView(R.id.gesturepwdUnlockChangeAccount).setOnClickListener(new GestureSwitchClickListener(this));
    }

    @Override
    public boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        hideLoadingDialog(true);
        // Only replies from the password-verify and login endpoints are handled here; every other
        // reply, and a null response, goes to the base class.
        if (response != null && (response.getParser().getUrl().equals("api/v2/user/profile/password/verify")
                || response.getParser().getUrl().equals("api/v2/users/login"))) {
            // A successful verify is followed by a real login.
            if (response.getResultCode() == APIResponse.ResultCode.Login) {
                // 密码验证通过,登录
                requestLogin();
            } else {
                tipText.setText(response.getErrorMessage());
            }
            // Returning true marks these replies as handled, so the base class never sees them.
            return true;
        }
        return super.interceptResponse(response);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gesturepassword_unlock;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1101 is the request code that goToLogin uses, so only the login screen's result is
        // handled here.
        if (requestCode == 1101 && resultCode == AccountLoginActivity.RESULT_LOGIN) {
            // 从login页面登录
            RequestUtils.clearAppLeaveTime(UnlockGesturePasswordActivity.this);
            // The leave time is cleared and RESULT_OK is set before the screen leaves by either
            // route.
            setResult(Activity.RESULT_OK);
            if (ServiceContext.isLuckyMoneyJump()) {
                startAccountSafe();
                finish();
            } else {
                Navigator.navigate(this);
            }
        } else {
            // The lucky-money result either closes this screen or sends it on through Navigator,
            // depending on the jump flag.
            if (requestCode == 1101 && resultCode == AccountLoginActivity.RESULT_LUCKY_MONEY_JUMP) {
                if (ServiceContext.isLuckyMoneyJump())
                    finish();
                else
                    Navigator.navigate(UnlockGesturePasswordActivity.this);
            }
            // super.onActivityResult runs only for results that did not match the successful login
            // case above.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 登陆页面和手势登陆取消时跳转
     *
     * @param jumpToLuckyMoney 是否跳转到理财新手标进行登陆
     */
    private void goToLogin(boolean jumpToLuckyMoney) {
        // With the jump flag set, the session is cleared and the user is logged out before login
        // opens. This activity then finishes, so only the false case is still around to receive
        // the 1101 result.
        if (jumpToLuckyMoney) {
            RequestUtils.clearUserSession(UnlockGesturePasswordActivity.this);
            ServiceContext.getInstance().logout();
        }
        Intent intent = new Intent(UnlockGesturePasswordActivity.this, AccountLoginActivity.class);
        // The simple class name is sent as fromPage, and the flag is passed through to the login
        // screen.
        intent.putExtra("fromPage", getClass().getSimpleName());
        intent.putExtra("jumpToLuckyMoney", jumpToLuckyMoney);
        startActivityForResult(intent, 1101);
        if (jumpToLuckyMoney)
            finish();

    }

    /*** 主要用于显示提示信息 ***/
    private void showToast(CharSequence message) {
        if (toast == null) {
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            // Gravity is set only when the toast is first made; reused toasts keep the centred
            // position.
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(message);
        }
        toast.show();
    }

    private void initPreviewGrid() {
        previewGrid = new View[3][3];
        // Preview ids fill row by row: id n goes to [n / 3][n % 3].
        previewGrid[0][0] = findViewById(R.id.gesturepwdSettingPreview0);
        previewGrid[0][1] = findViewById(R.id.gesturepwdSettingPreview1);
        previewGrid[0][2] = findViewById(R.id.gesturepwdSettingPreview2);
        previewGrid[1][0] = findViewById(R.id.gesturepwdSettingPreview3);
        previewGrid[1][1] = findViewById(R.id.gesturepwdSettingPreview4);
        previewGrid[1][2] = findViewById(R.id.gesturepwdSettingPreview5);
        previewGrid[2][0] = findViewById(R.id.gesturepwdSettingPreview6);
        previewGrid[2][1] = findViewById(R.id.gesturepwdSettingPreview7);
        previewGrid[2][2] = findViewById(R.id.gesturepwdSettingPreview8);
    }

    private void refreshPreviewGrid() {
        // Every cell is cleared first, and then only the cells of chosenPattern are highlighted,
        // when it is set.
        for (View[] row : previewGrid) {
            for (View grid : row) {
                grid.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        if (chosenPattern != null) {
            for (PatternCell cell : chosenPattern) {
                previewGrid[cell.getRow()][cell.getColumn()].setBackgroundResource(R.drawable.gesture_create_grid_selected);
            }
        }
    }

    private void requestLogin() {
        // 重新调用登陆接口
        String loginName = ServiceContext.getInstance().getLoginName();
        GestureUnlockCallback callback = new GestureUnlockCallback(this);
        // The response is handled by GestureUnlockCallback.
        request(new LoginRequest(loginName, pendingPassword), callback);
    }

    private void dismissDialog() {
        // The isShowing check lets this be called when no dialog is open.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    private void showLoginDialog() {
        // Inflated with a null parent, since the layout becomes the content of ConfirmDialog
        // rather than part of this screen.
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_login, null);
        MyEditText myEditText = (MyEditText) layout.findViewById(R.id.etPassword);
        // tipText points into the most recent dialog and is where interceptResponse writes verify
        // and login errors.
        tipText = (TextView) layout.findViewById(R.id.tvTip);
        // 输入密码的时候,去除tooltip的提示文字
        myEditText.getEditText().setOnTouchListener(new GestureInputClearListener(this));
        dialog = new ConfirmDialog(UnlockGesturePasswordActivity.this, layout);
        dialog.setButtonText(DialogInterface.BUTTON_NEGATIVE, R.string.cancel)
                .setButtonText(DialogInterface.BUTTON_POSITIVE, R.string.confirm)
                .setClickListener(new GestureErrorDialogListener(this, myEditText))
                .show();
    }

    private void submitPasswordCheck() {
        GestureLoginSuccessCallback callback = new GestureLoginSuccessCallback(this);
        // The loading indicator is shown before the request is sent; interceptResponse hides it
        // when a verify or login reply arrives.
        showLoading();
        // 调用密码检查接口
        request(new VerifyPasswordRequest(pendingPassword), callback);
    }

    /**
     * 请求用户资料接口
     */
    private void requestUserProfile() {
        GestureProfileLoginCallback callback = new GestureProfileLoginCallback(this);
        // Shows the loading dialog and then requests the user profile, whose reply goes to
        // GestureProfileLoginCallback.
        showLoadingDialog(true);
        request(new UserProfileRequest(), callback);
    }

    /**
     * 重置手势密码
     */
    private void startAccountSafe() {
        //设置以后不再提示重设
        RequestUtils.setAccountSafeTip(this, false);
        startActivity(new Intent(this, RequestAccountSafeActivity.class));
    }

    /**
     * 更换手势密码
     */
    private void startChangeGesture() {
        // The reset-gesture flag is cleared before the change screen opens.
        RequestUtils.setNeedResetGesture(this, false);
        startActivity(new Intent(this, RequestChangeGesturePasswordActivity.class));
    }

    /**
     * Static accessors for the listener, callback and task classes.
     */
    public static LockPatternView getPatternView(UnlockGesturePasswordActivity activity) {
        return activity.patternView;
    }

    public static Runnable getClearRunnable(UnlockGesturePasswordActivity activity) {
        return activity.clearRunnable;
    }

    public static List<PatternCell> setChosenPattern(UnlockGesturePasswordActivity activity, List<PatternCell> pattern) {
        // Returns the assigned value; the preview only changes after refreshPreview is called.
        return activity.chosenPattern = pattern;
    }

    public static void refreshPreview(UnlockGesturePasswordActivity activity) {
        activity.refreshPreviewGrid();
    }

    public static String getFromActivity(UnlockGesturePasswordActivity activity) {
        return activity.fromActivity;
    }

    public static int postIncrementFailCount(UnlockGesturePasswordActivity activity) {
        // Returns the count before the increment: with failCount at 2 it returns 2 and leaves 3.
        return activity.failCount++;
    }

    public static int getFailCount(UnlockGesturePasswordActivity activity) {
        return activity.failCount;
    }

    public static TextView getFailTipText(UnlockGesturePasswordActivity activity) {
        return activity.failTipText;
    }

    public static Animation getShakeAnimation(UnlockGesturePasswordActivity activity) {
        return activity.shakeAnimation;
    }

    public static void showToastMessage(UnlockGesturePasswordActivity activity, CharSequence message) {
        activity.showToast(message);
    }

    public static void startLogin(UnlockGesturePasswordActivity activity, boolean jumpToLuckyMoney) {
        activity.goToLogin(jumpToLuckyMoney);
    }

    public static TextView getDialogTipText(UnlockGesturePasswordActivity activity) {
        return activity.tipText;
    }

    public static String setPendingPassword(UnlockGesturePasswordActivity activity, String password) {
        return activity.pendingPassword = password;
    }

    public static void triggerLoginDialog(UnlockGesturePasswordActivity activity) {
        activity.showLoginDialog();
    }

    public static void triggerVerify(UnlockGesturePasswordActivity activity) {
        activity.submitPasswordCheck();
    }

    public static void triggerDismissDialog(UnlockGesturePasswordActivity activity) {
        activity.dismissDialog();
    }

    public static void triggerProfileRequest(UnlockGesturePasswordActivity activity) {
        activity.requestUserProfile();
    }

    public static void triggerChangeGesture(UnlockGesturePasswordActivity activity) {
        activity.startChangeGesture();
    }

    @Override
    public void onBackPressed() {
        // Back only works when fromActivity names WelcomeActivity; from anywhere else the press is
        // ignored.
        if (WelcomeActivity.class.getSimpleName().equals(fromActivity)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled after super.onDestroy so it does not keep running once the
        // activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
