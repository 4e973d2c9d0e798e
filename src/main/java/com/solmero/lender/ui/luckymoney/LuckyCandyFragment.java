/*
 * Drives the lucky money screen. initViews binds every view from the host activity, resets the
 * cached total wealth and earnings to "0.00", loads the profile and wires clicks. loadProfile runs
 * again on each onResume and sends a plan-hold request and an account-profile request, and each
 * callback receives this fragment. Those callbacks and the dialog listeners reach the fragment's
 * private state through the static accessors, and updateStatus picks between the gift prompt and
 * the lolly. Clicks open the gift dialog, open the share or gifts screen with vipLevel, or record
 * addMoneyFlag and start a transfer.
 */
package com.solmero.lender.ui.luckymoney;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.common.widget.RoundedImageView;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.api_v2.content.AccountProfile;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.payment.RechargeActivity;
import com.solmero.lender.ui.account.payment.WithdrawActivity;
import com.solmero.lender.ui.loan.PlanDetailsActivity;

import solmero.com.R;

import unnamed.StringUtils;
import unnamed.MyPlansHoldRequest;
import unnamed.AccountProfileRequest;
import unnamed.UserProfileRequest;
import unnamed.PigSavingsDialog;
import unnamed.GiftNotifyDialog;
import unnamed.PersonalCenterClickListener;
import unnamed.PlanHoldCallback;
import unnamed.AccountProfileCallback;
import unnamed.RealNameCheckCallback;
import unnamed.CandyNotifyListener;
import unnamed.CandyFragmentEventListener;
import unnamed.VipStorage;

public class LuckyCandyFragment extends BaseFragment implements View.OnClickListener {
    public long investMoney;
    private AccountProfile accountProfile;
    private TextView totalWealthView;
    /**
     * Starts at 1 until setVipLevel stores another value; updateStatus compares it with
     * VipStorage, and onClick forwards it as the "vip_level" extra to the share and gifts screens.
     */
    private int vipLevel = 1;
    private ImageView lollyView;
    /**
     * A boxed Boolean that stays null until the first transfer click; onClick sets it true for the
     * add-money views and false for the candy-out view, and getAddMoneyFlag exposes it.
     */
    private Boolean addMoneyFlag;

    // Accessors used by the request callbacks and listeners of this fragment
    public static int setVipLevel(LuckyCandyFragment fragment, int vipLevel) {
        fragment.vipLevel = vipLevel;
        return vipLevel;
    }

    public static TextView getTotalWealthView(LuckyCandyFragment fragment) {
        return fragment.totalWealthView;
    }

    public static AccountProfile setAccountProfile(LuckyCandyFragment fragment, AccountProfile accountProfile) {
        fragment.accountProfile = accountProfile;
        return accountProfile;
    }

    /**
     * updateStatus is private, so code outside the class reaches it only through this method.
     */
    public static void invokeUpdateStatus(LuckyCandyFragment fragment, boolean status) {
        fragment.updateStatus(status);
    }

    public static TextView getAccEarningsView(LuckyCandyFragment fragment) {
        return fragment.accEarningsView;
    }

    public static int getVipLevel(LuckyCandyFragment fragment) {
        return fragment.vipLevel;
    }

    public static ImageView getLollyView(LuckyCandyFragment fragment) {
        return fragment.lollyView;
    }

    public static AccountProfile getAccountProfile(LuckyCandyFragment fragment) {
        return fragment.accountProfile;
    }

    public static TextView getAvailableBalanceView(LuckyCandyFragment fragment) {
        return fragment.availableBalanceView;
    }

    public static void invokeHideLoading(LuckyCandyFragment fragment) {
        fragment.hideLoading();
    }

    public static Boolean getAddMoneyFlag(LuckyCandyFragment fragment) {
        return fragment.addMoneyFlag;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_lucky_candy;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK for request code 100 continues to the recharge screen and for 101 to the
        // withdraw screen; every other code or result falls through to the base class.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getBaseActivity(), RechargeActivity.class);
            startActivity(intent);
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getBaseActivity(), WithdrawActivity.class);
            startActivity(intent);
        } else {
            super.onActivityResult(requestCode, resultCode, data); // 调用super类的onActivityResult()
        }
    }

    /**
     * Fills the header with the saved avatar and user name. It does nothing while no name is
     * saved or the views are not bound yet.
     */
    public void showRoleHeader() {
        RoleItem roleItem = buildRoleItem();
        if (roleItem != null && headIcon != null && userNameView != null) {
            headIcon.setImageResource(roleItem.convertedImageResouceId());
            userNameView.setText(roleItem.getName());
        }
    }

    /**
     * Opens plan details for a fixed loan id and passes the current investMoney, which stays 0
     * unless something else sets it.
     */
    public void openLuckyMoneyPlanDetails() {
        Intent intent = new Intent(getBaseActivity(), PlanDetailsActivity.class);
        intent.putExtra("loanId", 320401L);
        intent.putExtra("INVEST_MONEY", investMoney);
        intent.putExtra("title", "压岁钱投资团");
        startActivity(intent);
    }


    /**
     * Shows the cached user id only when a profile is cached, but sends both requests on every
     * call whether or not one was found.
     */
    private void loadProfile() {
        UserProfile profile = UserProfileUtils.getInstance().getUserProfile();
        if (profile != null) {
            userIdView.setText(profile.getAid() + "");
        }

        sendRequest(new MyPlansHoldRequest(), new PlanHoldCallback(this));
        AccountProfileRequest profileRequest = new AccountProfileRequest();
        profileRequest.setNeedsLogin(true);
        sendRequest(profileRequest, new AccountProfileCallback(this));
    }

    private void startTransfer() {
        // The loading indicator is shown before the request goes out; nothing in this class hides
        // it, and hiding it from outside goes through invokeHideLoading.
        showLoading();
        UserProfileRequest request = new UserProfileRequest();
        sendRequest(request, new RealNameCheckCallback(this));
    }

    /**
     * Only the name is checked: an empty name yields null, while an empty avatar id still produces
     * an item.
     */
    private RoleItem buildRoleItem() {
        RoleItem item = new RoleItem();
        item.setImageName(UserProfileUtils.getInstance().getAvatarId());
        item.setName(UserProfileUtils.getInstance().getUserName());

        if (StringUtils.isEmpty(item.getName())) {
            return null;
        }
        return item;
    }

    public void showPromptDialog() {
        new GiftNotifyDialog(getBaseActivity(), new CandyNotifyListener(this)).show();
    }

    private RelativeLayout addContainer;
    private Button addMoneyButton;
    private ImageView luckyCandyInView;
    private ImageView luckyCandyOutView;
    private TextView accEarningsView;
    private RoundedImageView headIcon;
    private TextView userNameView;
    private TextView userIdView;
    private TextView availableBalanceView, addMoneyView;
    private ImageView shareView;
    /**
     * Returns without effect while lollyView is not bound yet.
     */
    public void showLolly() {
        // 加载动画
        if (lollyView != null) {
            lollyView.setVisibility(View.VISIBLE);
            Animation fadeIn = AnimationUtils.loadAnimation(getBaseActivity(), R.anim.fade_in);
            // setAnimation attaches fade_in to play on the view's next draw, rather than starting
            // it at once as startAnimation would.
            lollyView.setAnimation(fadeIn);
        }
    }

    public void hideLolly() {
        if (lollyView != null) {
            // INVISIBLE keeps the lolly's layout space, so surrounding views do not shift when it
            // hides.
            lollyView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the lolly once the user holds a plan. A gift level above the one last announced is
     * announced first; the lolly then shows when that dialog closes.
     */
    private void updateStatus(boolean holding) {
        // Example: with VipStorage holding 2 and vipLevel 3, the level is stored as 3 and the
        // prompt shows; a later call with vipLevel still 3 finds 3 < 3 false and shows the lolly
        // directly. When not holding, the lolly hides whatever the level.
        if (!holding) {
            hideLolly();
        } else if (VipStorage.getVipLevel() < vipLevel) {
            // The level is stored before the dialog opens, so a level is announced once even if
            // this method runs again while the dialog is up.
            VipStorage.setVipLevel(vipLevel);
            showPromptDialog();
        } else {
            showLolly();
        }
    }

    public void showGiftDialog() {
        new PigSavingsDialog(getBaseActivity(), new CandyFragmentEventListener(this))
                .show();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views are looked up in the whole activity hierarchy through getBaseActivity, not in a
        // fragment-local root, so these ids must be unique within the host activity.
        luckyCandyInView = (ImageView) getBaseActivity().findViewById(R.id.luckyCandyIn);
        luckyCandyOutView = (ImageView) getBaseActivity().findViewById(R.id.luckyCandyOut);
        shareView = (ImageView) getBaseActivity().findViewById(R.id.luckyCandyShare);
        addContainer = (RelativeLayout) getBaseActivity().findViewById(R.id.containerAdd);
        addMoneyButton = (Button) getBaseActivity().findViewById(R.id.btnAddMoney);
        totalWealthView = (TextView) getBaseActivity().findViewById(R.id.tvTotalWealth);
        addMoneyView = (TextView) getBaseActivity().findViewById(R.id.tvAddMoney);
        availableBalanceView = (TextView) getBaseActivity().findViewById(R.id.tvAvailableBalance);
        accEarningsView = (TextView) getBaseActivity().findViewById(R.id.accEarinings);
        lollyView = (ImageView) getBaseActivity().findViewById(R.id.lolly);
        headIcon = (RoundedImageView) getBaseActivity().findViewById(R.id.iconHead);
        headIcon.setOnClickListener(new PersonalCenterClickListener(this));
        userNameView = (TextView) getBaseActivity().findViewById(R.id.tvUserName);
        userIdView = (TextView) getBaseActivity().findViewById(R.id.tvUserId);
        // Both cached values go back to "0.00" each time the views are initialised;
        // LuckyShareActivity reads them, so it shows zero and a 0.00% beat rate until new values
        // are saved.
        UserProfileUtils.getInstance().saveTotalWealth("0.00");
        UserProfileUtils.getInstance().saveAccEarnings("0.00");

        loadProfile();

        luckyCandyInView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        luckyCandyOutView.setOnClickListener(this);
        addContainer.setOnClickListener(this);
        addMoneyButton.setOnClickListener(this);
        addMoneyView.setOnClickListener(this);
        lollyView.setOnClickListener(this);

        // Runs last, once headIcon and userNameView are bound, so its null checks pass.
        showRoleHeader();
    }

    @Override
    public void onClick(View v) {
        if (v == luckyCandyInView) {
            showGiftDialog();
        } else if (v == luckyCandyOutView) {
            // The flag is recorded before the request starts, so it already holds the right value
            // while the request is in flight.
            addMoneyFlag = false;
            startTransfer();
        } else if (v == shareView) {
            Intent intent = new Intent(getBaseActivity(), LuckyShareActivity.class);
            // LuckyShareActivity caps this level at 10 and uses it to pick the gift image.
            intent.putExtra("vip_level", vipLevel);
            startActivity(intent);
        } else if (v == addContainer || v == addMoneyButton || v == addMoneyView) {
            addMoneyFlag = true;
            startTransfer();
        } else if (v == lollyView) {
            Intent intent = new Intent(getBaseActivity(), GiftsActivity.class);
            intent.putExtra("vip_level", vipLevel);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so the user id and both requests refresh
        // after the recharge, withdraw or plan screens close.
        loadProfile();
    }
}
