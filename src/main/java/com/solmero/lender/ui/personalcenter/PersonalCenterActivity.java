/*
 * Shows the signed-in user's profile, VIP level, bank card, phone and security rows, and opens the
 * matching settings screens. initPage draws the cached profile at once while requestUserProfile
 * fetches a fresh one behind a loading dialog. onResume refreshes the unread count, the profile
 * and the trade-key status. The callbacks write results back through the static accessors and call
 * refreshUserInfo or updateLoginViews to redraw, and login, logout and balance broadcasts trigger
 * the same requests. interceptResponse handles getSavingBank responses itself. The feedback row
 * builds an email with device details and an optional crash-log attachment.
 */
package com.solmero.lender.ui.personalcenter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.base.BlankActivity;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventClicks;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.context.UserProfileUtils.UserInfo;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetBankInfoRequestContent;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.SetTradePasswordActivity;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.forum.VipBriefWebViewActivity;
import com.solmero.lender.ui.luckymoney.RoleItem;
import com.solmero.lender.ui.settings.SettingBankCardInfoActivity;
import com.solmero.lender.ui.settings.SettingBindCallActivity;
import com.solmero.lender.ui.settings.SettingBindNewCallActivity;
import com.solmero.lender.ui.settings.SettingPasswordActivity;
import com.solmero.lender.ui.settings.SettingUnboundBankCardActivity;
import com.solmero.lender.ui.settings.protection.ProtectionListActivity;
import com.solmero.lender.ui.widget.SettingsBadgeItem;
import com.solmero.lender.ui.widget.SettingsItem;

import java.io.File;
import java.util.ArrayList;

import solmero.com.R;

import unnamed.BroadcastCallback;
import unnamed.StorageUtil;
import unnamed.DeviceInfo;
import unnamed.FileUtils;
import unnamed.AppLog;
import unnamed.StringUtils;
import unnamed.CrashLogStore;
import unnamed.UnreadMsgCountRequest;
import unnamed.SavingBankRequest;
import unnamed.CheckTradeKeyRequest;
import unnamed.LogoutRequest;
import unnamed.UserProfileRequest;
import unnamed.ToastUtils;
import unnamed.TradeKeyCallback;
import unnamed.PersonalCenterUnreadCountCallback;
import unnamed.BankInfoCallback;
import unnamed.ProfileThenCallback;
import unnamed.LogoutCallback;
import unnamed.ProfileUpdateCallback;

public class PersonalCenterActivity extends BaseFragmentActivity implements
		BroadcastCallback, View.OnClickListener {
	
	@Res(R.id.siMsg)
	private SettingsBadgeItem siMsg;
	@Res(R.id.siVip)
	private SettingsItem siVip;
	@Res(R.id.siBankCard)
	private SettingsItem siBankCard;
	@Res(R.id.siRealName)
	private SettingsItem siRealName;
	@Res(R.id.siBindIphone)
	private SettingsItem siBindIphone;
	@Res(R.id.imgAvatar)
	private ImageView imgAvatar;
	@Res(R.id.imgVip)
	private ImageView imgVip;
	@Res(R.id.txtWelcome)
	private TextView txtWelcome;
	@Res(R.id.txtUserId)
	private TextView txtUserId;
	@Res(R.id.layoutLogedin)
	private View layoutLogedin;
	@Res(R.id.btnLogout)
	private Button btnLogout;
	// 修改密码，交易密码,手势密码 ,意见反馈
	@Res(R.id.siChangePassword)
	private SettingsItem siChangePassword;
	@Res(R.id.siTradeKey)
	private SettingsItem siTradeKey;
	@Res(R.id.siGesture)
	private SettingsItem siGesture;
	@Res(R.id.siFeedback)
	private SettingsItem siFeedback;

	/**
	 * Holds the profile last shown. It is null until the cache or a callback supplies one, and
	 * while it is null onClick ignores every tap.
	 */
	private UserProfile userProfile;
	/**
	 * These three flags are copied from the profile in showUserProfile and read only in onClick.
	 * mobileVerified picks the phone screen and gates password change, while hasIdCard and
	 * landingPwdSet are passed on as extras.
	 */
	private boolean mobileVerified = false;
	private boolean hasIdCard = false;
	private boolean landingPwdSet;
	// 银行卡信息
	private GetBankInfoRequestContent bankInfo;

	/**
	 * Indexed by VIP level and capped at the last entry, so the eleven icons cover levels 0 to 10
	 * and every higher level shares the level-10 icon.
	 */
	private static final int[] vipIcons = new int[] { R.drawable.icon_vip_00,
			R.drawable.icon_vip_01, R.drawable.icon_vip_02,
			R.drawable.icon_vip_03, R.drawable.icon_vip_04,
			R.drawable.icon_vip_05, R.drawable.icon_vip_06,
			R.drawable.icon_vip_07, R.drawable.icon_vip_08,
			R.drawable.icon_vip_09, R.drawable.icon_vip_10,
	// 11级以上用10级图标
	};

	// Accessors used by the callbacks of this page
	public static SettingsBadgeItem getSiMsg(PersonalCenterActivity activity) {
		return activity.siMsg;
	}

	public static SettingsItem getSiBankCard(PersonalCenterActivity activity) {
		return activity.siBankCard;
	}

	public static SettingsItem getSiTradeKey(PersonalCenterActivity activity) {
		return activity.siTradeKey;
	}

	public static GetBankInfoRequestContent setBankInfo(PersonalCenterActivity activity, GetBankInfoRequestContent bankInfo) {
		// Returns the value it stores, so a callback can assign and use it in one expression.
		activity.bankInfo = bankInfo;
		return bankInfo;
	}

	public static UserProfile setUserProfile(PersonalCenterActivity activity, UserProfile userProfile) {
		activity.userProfile = userProfile;
		return userProfile;
	}

	public static UserProfile getUserProfile(PersonalCenterActivity activity) {
		return activity.userProfile;
	}

	public static void refreshUserInfo(PersonalCenterActivity activity) {
		// Redraws from the stored profile only and sends no request.
		activity.showUserProfile();
	}

	public static void updateLoginViews(PersonalCenterActivity activity) {
		activity.toggleLoggedInViews();
	}

	private void toggleLoggedInViews() {
		// Toggles the logged-in section and logout button by login state.
		if (ServiceContext.getInstance().isLoggedIn()) {
			layoutLogedin.setVisibility(View.VISIBLE);
			btnLogout.setVisibility(View.VISIBLE);
		} else {
			layoutLogedin.setVisibility(View.GONE);
			btnLogout.setVisibility(View.GONE);
		}
	}

	private void requestTradeKeyStatus() {
		CheckTradeKeyRequest request = new CheckTradeKeyRequest();
		request(request, new TradeKeyCallback(this));
	}

	private void requestUnreadCount() {
		request(new UnreadMsgCountRequest(), new PersonalCenterUnreadCountCallback(this));
	}

	private void requestUserProfile() {
		// Shows the blocking dialog. The bank request and its callback are built here but handed
		// to ProfileThenCallback instead of being sent here.
		showLoadingDialog(true);
		BankInfoCallback bankInfoCallback = new BankInfoCallback(this);
		SavingBankRequest savingBankRequest = new SavingBankRequest();
		request(new UserProfileRequest(), new ProfileThenCallback(
				this, savingBankRequest, bankInfoCallback));
	}

	/**
	 *   获取用户的登出
	 */
	private void requestLogout() {
		showLoading();
		LogoutCallback logoutCallback = new LogoutCallback(this);
		request(new LogoutRequest(), logoutCallback);
	}

	/**
	 * 获取用户的profile
	 */
	private void refreshUserProfile() {
		// Unlike requestUserProfile, this refresh shows no loading dialog and builds no bank
		// request; onResume uses it.
		request(new UserProfileRequest(), new ProfileUpdateCallback(this));
	}

	private void showUserProfile() {
		// With no profile yet, the rows keep whatever they showed before.
		if (userProfile == null) {
			return;
		}
		mobileVerified = userProfile.isMobilePhoneVerified();
		landingPwdSet = userProfile.isLandingPwdSeted();
		// hasIdCard is true only when the id card is not blank.
		hasIdCard = !StringUtils.isBlank(userProfile.getIdCard());
		if (TextUtils.isEmpty(userProfile.getRealName())) {
			siRealName
					.setDescription(getString(R.string.fragmentPersonalCenter_siRealNameNotAuth));
		} else {
			siRealName
					.setDescription(getString(R.string.fragmentPersonalCenter_siRealNameAuth));
		}
		// 手机绑定状态
		if (!userProfile.isMobilePhoneVerified()) {
			siBindIphone
					.setDescription(getString(R.string.settingAccount_callNotBand));
		} else {
			siBindIphone
					.setDescription(getString(R.string.settingsPage_binded));
			// The masked number is shown only for a verified phone.
			siBindIphone.setSubDescription(userProfile.getMaskedPhone());
		}
		// The welcome text comes from ServiceContext's display name, not from this profile.
		String name = ServiceContext.getInstance().getDisplayName();
		txtWelcome.setText(name);
		txtUserId.setText(new StringBuilder(getString(R.string.mainMenu_userId))
				.append(userProfile.getAid()));
		int vipLevel = userProfile.getVipLevel();
		// vip图标
		int vipIconResId = vipIcons[Math.min(vipIcons.length - 1, vipLevel)];
		imgVip.setImageResource(vipIconResId);
		siVip.setImageIcon(vipIconResId);
	}

	/**
	 * 联系我们
	 */
	private void sendFeedbackEmail() {
		AppLog.logInfo("lender", "add comment");
		EventsUtils.recordEvent(EventClicks.FEEDBACK);
		// ACTION_SEND_MULTIPLE is used so the log file can travel as an EXTRA_STREAM list; the
		// body itself is built without crash logs.
		Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		intent.putExtra(
				android.content.Intent.EXTRA_EMAIL,
				new String[] { "feedback@lender.example" });
		intent.putExtra(Intent.EXTRA_SUBJECT,
				getString(R.string.settingsPage_androidFeedback));
		intent.putExtra(Intent.EXTRA_TEXT, buildFeedbackText(false));
		// The attachment step may leave the intent untouched, in which case the mail goes out with
		// only the text body.
		attachLogFile(intent);
		try {
			startActivity(Intent.createChooser(intent,
					getString(R.string.settingsPage_sendFeedback)));
		} catch (ActivityNotFoundException e) {
			ToastUtils.showFormattedToast(this,
					R.string.settingsPage_noEmailClient);
		}
	}

	private String buildFeedbackText(boolean includeCrash) {
		// Build the email text.
		StringBuilder buffer = new StringBuilder();
		buffer.append(getString(R.string.settingsPage_feedback))
				.append("\n\n\n\n\n").append("\n=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=")
				.append("\n")
				.append(getString(R.string.settingsPage_feedbackVersionName))
				.append(DeviceInfo.getAppVersion(this));
		UserInfo infos = UserProfileUtils.getInstance()
				.loadUserInfo();
		// The account line uses the aid when a stored profile has a non-zero one; an aid of 0
		// falls back to the last user id.
		if (infos != null && infos.getUserProfile().getAid() != 0) {
			buffer.append("\n")
					.append(getString(R.string.settingsPage_feedbackAid))
					.append(infos.getUserProfile().getAid());
		} else {
			buffer.append("\n")
					.append(getString(R.string.settingsPage_feedbackAccount))
					.append(UserProfileUtils.getInstance().getLastUserId());
		}
		buffer.append("\n")
				.append(getString(R.string.settingsPage_feedbackDeviceName))
				.append(DeviceInfo.getDeviceName())
				.append("\n")
				.append(getString(R.string.settingsPage_feedbackSystemVersion))
				.append(DeviceInfo.getSystemVersion());
		// Crash logs are appended only when asked for and when the store returns a list; each one
		// is separated by blank lines.
		if (includeCrash && CrashLogStore.getCrashLogs() != null) {
			buffer.append("\n\n\n\n\n");
			buffer.append("\n=-=-=-=-=-=-=-=-=crash log=-=-=-=-=-=-=-=-=");
			for (String crashLog : CrashLogStore.getCrashLogs()) {
				buffer.append("\n\n\n");
				buffer.append(crashLog);
			}
		}
		return buffer.toString();
	}

	/**
	 * 将log文件发送给分析
	 */
	private void attachLogFile(Intent intent) {
		// The attachment is added only when external storage is mounted and the full text, crash
		// logs included, was written to the crash-log path; only then is the type set to
		// text/plain.
		if (StorageUtil.isExternalStorageMounted()) {
			String logFile = StorageUtil.getCrashLogPath();
			if (FileUtils.writeFile(logFile, buildFeedbackText(true))) {
				ArrayList<Uri> uris = new ArrayList<Uri>();
				uris.add(Uri.fromFile(new File(logFile)));
				intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
				intent.setType("text/plain");
			}
		}
	}

	/**
	 * 设置头像用户名
	 */
	private RoleItem buildRoleItem() {
		RoleItem item = new RoleItem();
		item.setImageName(UserProfileUtils.getInstance().getAvatarId());
		item.setName(UserProfileUtils.getInstance().getUserName());
		// A blank user name makes the result null, and initPage then keeps the layout's default
		// avatar.
		if (StringUtils.isBlank(item.getName())) {
			return null;
		} else {
			return item;
		}
	}

	@Override
	public void onBroadcast(Context context, Intent intent) {
		// The two checks are separate, so a LOGIN broadcast both refetches the profile and toggles
		// the views. UPDATE_BALANCE only refetches, and LOGOUT only toggles.
		if ("solmero.com.action.LOGIN".equals(intent.getAction())
				|| "solmero.com.action.UPDATE_BALANCE".equals(intent
						.getAction())) {
			requestUserProfile();
		}
		if ("solmero.com.action.LOGIN".equals(intent.getAction())
				|| "solmero.com.action.LOGOUT".equals(intent
						.getAction())) {
			toggleLoggedInViews();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_center;
	}

	@Override
	protected void initPage(Bundle state) {
		// The network fetch starts first, and the cached profile below is drawn at once, so the
		// page is filled before the response arrives.
		requestUserProfile();
		toggleLoggedInViews();
		// 头像设置
		RoleItem roleItem = buildRoleItem();
		if (roleItem != null) {
			imgAvatar.setImageResource(roleItem.convertedImageResouceId());
		}
		userProfile = UserProfileUtils.getInstance().getUserProfile();
		showUserProfile();
		Typeface iconfont = DRApplication.getInstance().loadCustomFont();
		btnLogout.setTypeface(iconfont);
		// 监听按钮
		siMsg.setOnClickListener(this);
		siVip.setOnClickListener(this);
		siBankCard.setOnClickListener(this);
		siRealName.setOnClickListener(this);
		siBindIphone.setOnClickListener(this);
		btnLogout.setOnClickListener(this);
		siChangePassword.setOnClickListener(this);
		siTradeKey.setOnClickListener(this);
		siGesture.setOnClickListener(this);
		siFeedback.setOnClickListener(this);
		// 设置数字为空
		siMsg.setTxtNumber(0);
		addUserListener(this, this);
		setTitle(getString(R.string.personalCenterActivity_personalCenter));
	}

	@Override
	public boolean interceptResponse(
			APIResponse<? extends JSONDeserializable> response) {
		// Returns false, leaving normal handling in place, for a non-null response from any other
		// URL or for a NoConnection result. Otherwise, meaning a null response or any other
		// getSavingBank result, it hides the loading indicator, marks the bank card row unbound
		// and returns true.
		if (response != null
				&& (!response.getParser().getUrl()
						.equals("api/v2/payment/gateway/getSavingBank") || response
						.getResultCode() == APIResponse.ResultCode.NoConnection)) {
			return false;
		} else {
			hideLoading();
			siBankCard.setDescription(R.string.settingsPage_unbinded);
			return true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one used when the unbind screen is opened from the bank card row;
		// bankInfo was non-null when that screen was started.
		if (requestCode == 0) {
			if (data != null
					&& data.getBooleanExtra(
							"unbound_success", false)) {
				// The local status is set first, and then a full refetch updates the profile and
				// the bank info.
				bankInfo.setStatus(GetBankInfoRequestContent.BANKCARD_STATUS_UNBOUNDING);
				requestUserProfile();
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Every tap, including logout and feedback, is ignored until a profile is loaded.
		if (userProfile == null) {
			return;
		}
		if (view == siMsg) {
			Intent intent = new Intent(this, BlankActivity.class);
			intent.putExtra("layoutId",
					R.layout.activity_appmsg_list);
			startActivity(intent);
		} else if (view == siVip) {
			// The VIP page URL carries the current level and bonus points as query parameters, and
			// URLChooser resolves it to a full address.
			String vipUrl = "forum/home.php?mod=space&do=vip&viplevel="
					+ userProfile.getVipLevel()
					+ "&vippoint="
					+ userProfile.getBonusPoint() + "&from=mobileapp";
			VipBriefWebViewActivity.open(this, URLChooser.resolveUrl(vipUrl),
					getString(R.string.mainPages_vipDetail));
		} else if (view == siBankCard) {
			// A non-blank masked card number means a card is bound. In that case the unbind screen
			// opens for a result with code 0; otherwise the bind screen opens.
			if (bankInfo != null
					&& !StringUtils.isBlank(bankInfo.getBankMaskedNum())) {
				Intent intent = new Intent(getApplicationContext(),
						SettingUnboundBankCardActivity.class);
				intent.putExtra("bankInfo", bankInfo);
				startActivityForResult(intent, 0);
			} else {
				openActivity(SettingBankCardInfoActivity.class);
			}
		} else if (view == siRealName) {
			if (StringUtils.isBlank(userProfile.getRealName())) {
				openActivity(RealNameAuthenticationActivity.class);
			} else {
				openActivity(RealNameAuthShowActivity.class);
			}
		} else if (view == siBindIphone) {
			Intent intent;
			if (mobileVerified) {
				intent = new Intent(this, SettingBindCallActivity.class);
				// The number comes from the profile stored in UserProfileUtils, not from the
				// userProfile field.
				intent.putExtra("callNumber", UserProfileUtils.getInstance().getUserProfile().getPhone());
				intent.putExtra("cardVerify", hasIdCard);
			} else {
				intent = new Intent(this, SettingBindNewCallActivity.class);
			}
			startActivity(intent);
		} else if (view == btnLogout) {
			requestLogout();
		}
		// This is a second chain, but the views are distinct, so at most one branch across both
		// chains runs per tap.
		if (view == siChangePassword) {
			// Password change does nothing until the phone is verified.
			if (!mobileVerified) {
				return;
			}
			Intent intent = new Intent(this, SettingPasswordActivity.class);
			intent.putExtra("isLandingPwdSet", landingPwdSet);
			startActivity(intent);
		} else if (view == siTradeKey) {
			Intent intent = new Intent(this, SetTradePasswordActivity.class);
			intent.putExtra("title",
					getString(R.string.tradeKeyTitle));
			startActivity(intent);
		} else if (view == siGesture) {
			Intent intent = new Intent(this, ProtectionListActivity.class);
			intent.putExtra("fromPage",
					MainActivity.class.getSimpleName());
			startActivity(intent);
		} else if (view == siFeedback) {
			sendFeedbackEmail();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each return to the page refetches the unread count, the profile and the trade-key
		// status; the profile refresh here shows no loading dialog.
		requestUnreadCount();
		refreshUserProfile();
		requestTradeKeyStatus();
		// The gesture row's text and icon follow the current gesture setting each time the page
		// resumes.
		if (RequestUtils.isGestureEnabled()) {
			siGesture.setDescription(R.string.settingsPage_accountProtectionGesture);
			siGesture.setImgDescriptionLIcon(R.drawable.icon_account_pattern);
		} else {
			siGesture.setDescription(R.string.settingsPage_accountProtectionOFF);
			siGesture.setImgDescriptionLIcon(R.drawable.icon_account_no_setting);
		}
	}

}
