/*
 * Runs the login screen: phone-and-password login, Weibo third-party login, and registration of a
 * third-party account that is not yet a member. Listener and callback classes are built with this
 * activity. Password login stores phoneNumber and sends a LoginRequest, while third-party login
 * sends the four social fields. interceptResponse turns a LenderNotAMember reply from the
 * third-party login URL into a registration request and shows any other error in tvTip.
 * onActivityResult sets the result returned to the caller, and onBackPressed logs the user out
 * unless the gesture-unlock screen opened this one.
 */
package com.solmero.lender.ui.account;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventUsers;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.common.widget.PasswordEditText;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.APIResponse.ResultCode;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;

import solmero.com.R;

import unnamed.LocalBroadcastHelper;
import unnamed.IdGenerator;
import unnamed.StringUtils;
import unnamed.Navigator;
import unnamed.LoginRequest;
import unnamed.ThirdPartyLoginRequest;
import unnamed.ThirdPartyRegisterRequest;
import unnamed.UserProfileRequest;
import unnamed.ToastUtils;
import unnamed.RegisterClickListener;
import unnamed.LoginInputTouchListener;
import unnamed.LoginEditorActionListener;
import unnamed.PasswordInputTouchListener;
import unnamed.LoginButtonClickListener;
import unnamed.ForgetPasswordClickListener;
import unnamed.WeiboLoginClickListener;
import unnamed.ThirdPartyLoginCallback;
import unnamed.ThirdPartyJsonCallback;
import unnamed.LoginJsonCallback;
import unnamed.LoginProfileCallback;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.ActivityResultHandler;

/**
 * A login screen that offers login via account/password.
 * 
 */
public class AccountLoginActivity extends BaseFragmentActivity {
  /**
   * 登录结果.
   */
  public static final int RESULT_LOGIN = IdGenerator.nextViewId();
  /**
   * This code and RESULT_LOGIN take their values from IdGenerator when the class loads, not from
   * fixed literals, so callers must compare against these fields.
   */
  public static final int RESULT_LUCKY_MONEY_JUMP = IdGenerator.nextViewId();


  @Res(R.id.edtPhoneNumber)
  private MyEditText edtPhoneNumber;
  @Res(R.id.edtPassword)
  private PasswordEditText edtPassword;

  @Res(R.id.tvTipBottom)
  private TextView tvTip;
  @Res(R.id.btn_register)
  private Button btnRegister;

  private Button loginButton;

  private UserProfile userProfile;
  private WeiboAuth loginHelper;
  private ActionBar actionBar;
  /**
   * Set by outside code through setResultHandler. onActivityResult passes a result to it only when
   * the result misses the first branch and the handler has been set.
   */
  private ActivityResultHandler resultHandler;

  // 第三方应用的用户id.
  private String socialId;
  // 第三方应用的用户昵称.
  private String socialNickname;
  // 第三方应用的登陆资源身份令牌.
  private String socialToken;
  // 第三方应用类型.
  private String socialType;
  // 登陆电话.
  private String phoneNumber;
  // 是否是红包的界面
  private Boolean jumpToLuckyMoney;

  /**
   * These static accessors and the invokeX wrappers let the separate listener and callback
   * classes drive this private state.
   */
  public static TextView getTipView(AccountLoginActivity activity) {
    return activity.tvTip;
  }

  /**
   * Like the other static setters, this returns the value it assigns, so a caller can assign it
   * and use it in one expression.
   */
  public static WeiboAuth setLoginHelper(AccountLoginActivity activity, WeiboAuth loginHelper) {
    activity.loginHelper = loginHelper;
    return loginHelper;
  }

  public static ActivityResultHandler setResultHandler(AccountLoginActivity activity,
      ActivityResultHandler resultHandler) {
    activity.resultHandler = resultHandler;
    return resultHandler;
  }

  public static UserProfile setUserProfile(AccountLoginActivity activity, UserProfile userProfile) {
    activity.userProfile = userProfile;
    return userProfile;
  }

  public static String setPhoneNumber(AccountLoginActivity activity, String phoneNumber) {
    activity.phoneNumber = phoneNumber;
    return phoneNumber;
  }

  public static String setSocialId(AccountLoginActivity activity, String socialId) {
    activity.socialId = socialId;
    return socialId;
  }

  public static void invokePasswordLogin(AccountLoginActivity activity) {
    activity.attemptPasswordLogin();
  }

  public static WeiboAuth getLoginHelper(AccountLoginActivity activity) {
    return activity.loginHelper;
  }

  public static String setSocialType(AccountLoginActivity activity, String socialType) {
    activity.socialType = socialType;
    return socialType;
  }

  public static String setSocialToken(AccountLoginActivity activity, String socialToken) {
    activity.socialToken = socialToken;
    return socialToken;
  }

  public static void invokeThirdPartyLogin(AccountLoginActivity activity) {
    activity.attemptThirdPartyLogin();
  }

  public static ActivityResultHandler getResultHandler(AccountLoginActivity activity) {
    return activity.resultHandler;
  }

  public static String setSocialNickname(AccountLoginActivity activity, String socialNickname) {
    activity.socialNickname = socialNickname;
    return socialNickname;
  }

  public static void invokeLoginSuccess(AccountLoginActivity activity) {
    activity.onLoginSuccess();
  }

  public static String getPhoneNumber(AccountLoginActivity activity) {
    return activity.phoneNumber;
  }

  public static UserProfile getUserProfile(AccountLoginActivity activity) {
    return activity.userProfile;
  }

  public static Boolean getJumpToLuckyMoney(AccountLoginActivity activity) {
    return activity.jumpToLuckyMoney;
  }

  /**
   * Builds the request from the four social fields, so they must be set through the static setters
   * before invokeThirdPartyLogin runs. This path uses showLoadingDialog(false), while password
   * login uses showLoading.
   */
  private void attemptThirdPartyLogin() {
    showLoadingDialog(false);
    ThirdPartyLoginCallback callback = new ThirdPartyLoginCallback(this);
    request(new ThirdPartyLoginRequest(socialId, socialType, socialToken, socialNickname),
        callback);
  }

  /**
   * Reuses the same four social values after the server reports that the third-party user is not a
   * member; the reply goes to ThirdPartyJsonCallback.
   */
  private void attemptThirdPartyRegister() {
    showLoadingDialog(false);
    request(new ThirdPartyRegisterRequest(socialId, socialType, socialToken, socialNickname),
        new ThirdPartyJsonCallback(this));
  }

  /**
   * The gesture-unlock result is set first, then the session is cleared, and the profile request
   * is sent only after clearUserSession has run.
   */
  private void onLoginSuccess() {
    EventsUtils.trackEvent(EventUsers.LOGIN_SUCCESS);
    // 返回结果.
    if (isUnlockGestureCaller()) {
      setLuckyMoneyResult();
    }

    refreshSession();
    fetchUserProfile();
  }

  private boolean isUnlockGestureCaller() {
    // Compares the class name against the inherited fromPage. A null fromPage gives false, because
    // equals is called on the class name, not on fromPage.
    return UnlockGesturePasswordActivity.class.getSimpleName().equals(fromPage);
  }

  /**
   * 尝试使用账号/密码登录.
   */
  private void attemptPasswordLogin() {
    String account = edtPhoneNumber.getText().toString();
    String password = edtPassword.getText().toString();
    // The checks stop at the first blank field: with an empty account only the account toast shows
    // and the password is not checked.
    if (StringUtils.isBlank(account)) {
      ToastUtils.showFormattedToast(this, R.string.accountLogin_pleaseInputAccountOrPhone);
    } else if (StringUtils.isBlank(password)) {
      ToastUtils.showFormattedToast(this, R.string.accountLogin_pleaseInputPassword);
    } else {
      // phoneNumber is stored before the request so a callback can read it through getPhoneNumber.
      // It holds the text exactly as typed.
      phoneNumber = account;
      showLoading();
      LoginJsonCallback callback = new LoginJsonCallback(this);
      request(new LoginRequest(account, password), callback);
    }
  }

  /**
   * 重置session.
   */
  private void refreshSession() {
    RequestUtils.clearUserSession(this);
  }

  /**
   * 重置结果.
   */
  private void setLuckyMoneyResult() {
    // Sets RESULT_LUCKY_MONEY_JUMP only when the gesture-unlock screen opened this one; otherwise
    // the result is left unchanged.
    if (isUnlockGestureCaller()) {
      setResult(RESULT_LUCKY_MONEY_JUMP);
    }
  }


  /**
   * 获取个人信息.
   */
  private void fetchUserProfile() {
    LoginProfileCallback callback = new LoginProfileCallback(this);
    request(new UserProfileRequest(), callback);
  }


  @Override
  protected void initPage(Bundle extras) {
    btnRegister.setOnClickListener(new RegisterClickListener(this));
    edtPhoneNumber.getEditText().setOnTouchListener(new LoginInputTouchListener(this));
    // 设置密码为用户不可见
    edtPassword.setPasswordVisibility(false);
    edtPassword.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
    edtPassword.getEditText().setOnEditorActionListener(new LoginEditorActionListener(this));
    edtPassword.getEditText().setOnTouchListener(new PasswordInputTouchListener(this));

    String userName = ServiceContext.getInstance().getLoginName();
    if (!TextUtils.isEmpty(userName)) {
      edtPhoneNumber.setText(userName);
    }

    loginButton = (Button) findView(R.id.btnLogin);
    Typeface customFont = DRApplication.getInstance().loadCustomFont();
    loginButton.setTypeface(customFont);
    btnRegister.setTypeface(customFont);
    loginButton.setOnClickListener(new LoginButtonClickListener(this));
    findView(R.id.btnForgetPassword).setOnClickListener(new ForgetPasswordClickListener(this));
    findViewById(R.id.btnWeiboLogin)
        .setOnClickListener(new WeiboLoginClickListener(this));

    actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
    // Defaults to false when the extra is absent. Before this line the Boolean field is null, so
    // getJumpToLuckyMoney returns null if called earlier. The value is also copied into
    // ServiceContext.
    jumpToLuckyMoney = getIntent().getBooleanExtra("jumpToLuckyMoney", false);
    ServiceContext.getInstance().setLuckyMoneyJump(jumpToLuckyMoney);
  }

  @Override
  protected boolean interceptResponse(APIResponse<?> response) {
    // The loading dialog is hidden for every response, null included, before the response is
    // examined; the method always returns true.
    hideLoadingDialog(true);
    if (response != null) {
      // Only this exact third-party login URL together with LenderNotAMember starts registration.
      // Any error from the password LoginRequest takes the else branch, and its message appears in
      // tvTip.
      if (response.getParser().getUrl().equals("api/v2/users/login/thirdparty")
          && ResultCode.LenderNotAMember.equals(response.getResultCode())) {
        attemptThirdPartyRegister();
      } else {
        String info = RequestUtils.getErrorMessage(response, this);
        tvTip.setText(info);
      }
    }
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_login;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 1002 with RESULT_OK takes this branch. Any other combination goes to the
    // base class and then to resultHandler.
    if ((requestCode == 1002)
        && (resultCode == RESULT_OK)) {
      // When the gesture-unlock screen opened this one, the session is cleared here; otherwise
      // RESULT_LOGIN is returned to the caller.
      if (isUnlockGestureCaller()) {
        setLuckyMoneyResult();
        RequestUtils.clearUserSession(this);
      } else {
        // 从别的界面过来的，正常登录流程.
        setResult(RESULT_LOGIN);
      }
      RequestUtils.setAccountSafeTip(this, true);
      // Calling super.onBackPressed bypasses this class's override, so a certified user leaves
      // without the logout that the override performs. Others are sent to the main screen instead.
      if (ServiceContext.isCertified()) {
        super.onBackPressed();
      } else {
        Navigator.openMain(this);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultHandler != null) {
        resultHandler.handleActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // When opened from the gesture-unlock screen, back simply closes. Otherwise a logged-in user
    // is logged out, a logout broadcast is sent and the session is cleared before closing, so
    // backing out undoes a login.
    if (isUnlockGestureCaller()) {
      super.onBackPressed();
    } else {
      if (ServiceContext.getInstance().isLoggedIn()) {
        ServiceContext.getInstance().logout();
        LocalBroadcastHelper.sendLogoutBroadcast(this);
        RequestUtils.clearUserSession(this);
      }
      super.onBackPressed();
    }
  }

}
