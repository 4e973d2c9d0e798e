/*
 * Runs the role picker. initPage binds the boy and girl toggles, adds a RoleMainFragment, binds
 * the confirm button and hides the action bar, and back presses are ignored. A toggle click swaps
 * in a fresh RoleBoyFragment or RoleGirlFragment and takes that fragment's RoleItem as
 * selectedRole; those fragments then report later picks through onItemSelected. The confirm
 * listener, RoleChoiceDialog and RoleSelectCallback all hold this activity and reach its private
 * state through the static accessors. saveRole writes the choice into UserProfileUtils, where
 * LuckyCandyFragment reads it for its header.
 */
package com.solmero.lender.ui.luckymoney;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.context.UserProfileUtils;

import solmero.com.R;

import unnamed.FragmentHost;
import unnamed.RoleChoiceDialog;
import unnamed.RoleChooseConfirmListener;
import unnamed.RoleSelectCallback;
import unnamed.RoleChooseResetTask;
import unnamed.RoleItemListener;
import unnamed.FragmentHostTransaction;

public class RoleChooseActivity extends BaseFragmentActivity implements View.OnClickListener, RoleItemListener {

    private ImageView boyButtonView;
    private ImageView girlButtonView;
    private Button confirmButton;
    /**
     * Null until onItemSelected runs or a gender toggle is clicked; showConfirmDialog passes
     * whatever it holds.
     */
    private RoleItem selectedRole;

    public static RoleItem getSelectedRole(RoleChooseActivity roleChooseActivity) {
        return roleChooseActivity.selectedRole;
    }

    public static void invokeSaveRole(RoleChooseActivity roleChooseActivity, RoleItem roleItem) {
        roleChooseActivity.saveRole(roleItem);
    }

    public static boolean setClickLocked(RoleChooseActivity roleChooseActivity, boolean clickLocked) {
        roleChooseActivity.clickLocked = clickLocked;
        return clickLocked;
    }

    public static void invokeShowConfirmDialog(RoleChooseActivity roleChooseActivity) {
        roleChooseActivity.showConfirmDialog();
    }

    /**
     * 初始化页面
     * @param savedInstanceState 恢复的Activity Bundle
     */
    @Override
    protected void initPage(Bundle savedInstanceState) {
        initRoleButtons();
        addRoleMainFragment();
        initConfirmButton();
        getActionBar().hide();
    }

    @Override
    public void onItemSelected(RoleItem item) {
        // Keeps the fragment's own object, which the fragment changes in place, so later picks
        // show up here without another call.
        this.selectedRole = item;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    protected void initRoleButtons() {
        boyButtonView = (ImageView) findViewById(R.id.boyButton);
        girlButtonView = (ImageView) findViewById(R.id.girlButton);
        boyButtonView.setOnClickListener(this);
        girlButtonView.setOnClickListener(this);
    }

    /**
     * Adds the initial RoleMainFragment into role_scrollView_container.
     */
    protected void addRoleMainFragment() {
        FragmentHost fragmentHost = getFragmentHost();
        // This activity is passed in as the RoleItemListener.
        RoleMainFragment fragment = new RoleMainFragment(this);

        //add the fragment to the FragmentHost
        fragmentHost.beginTransaction().add(R.id.role_scrollView_container, fragment).commit();

    }

    /**
     * Get the activity layout ID.
     * @return The activity layout ID.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_choose;
    }

    /**
     * Binds the confirm button, sets its custom font and attaches the confirm listener.
     */
    protected void initConfirmButton() {
        confirmButton = (Button)findViewById(R.id.role_firstEnsurance_button);

        Typeface typeFace = DRApplication.getInstance().loadCustomFont();
        confirmButton.setTypeface(typeFace);

        confirmButton.setOnClickListener(new RoleChooseConfirmListener(this));
    }

    /**
     * The image name is stored as the avatar id and the role name as the user name, the two values
     * LuckyCandyFragment's header reads back.
     */
    private void saveRole(RoleItem roleItem) {
        UserProfileUtils.getInstance().saveAvatarId(roleItem.getImageName());
        UserProfileUtils.getInstance().saveUserName(roleItem.getName());
    }

    /**
     * Set by the first toggle click; while it is true every click returns early.
     * RoleChooseResetTask, posted 1000 ms later, receives this activity.
     */
    private boolean clickLocked;
    /**
     * Exposed through getAnimDuration.
     */
    private int animDuration = 100;

    public static int getAnimDuration(RoleChooseActivity roleChooseActivity) {
        return roleChooseActivity.animDuration;
    }

    @Override
    public void onClick(View v) {
        // Example: a click at 0 ms locks and posts the reset task for 1000 ms; a click at 400 ms
        // returns before touching any view.
        if (!clickLocked) {
            clickLocked = true;
            new Handler().postDelayed(new RoleChooseResetTask(this), 1000);
        } else {
            return;
        }
        if (v == boyButtonView) {
            boyButtonView.setImageResource(R.drawable.male_group);
            girlButtonView.setImageResource(R.drawable.female_group_dark);
            switchRoleFragment(true);
        } else if (v == girlButtonView) {
            girlButtonView.setImageResource(R.drawable.female_group);
            boyButtonView.setImageResource(R.drawable.male_group_dark);
            switchRoleFragment(false);
        }
    }

    /**
     * Each switch builds a new fragment, so a pick made earlier is dropped and the selection
     * restarts at boy1 or girl1.
     */
    private void switchRoleFragment(boolean male) {
        if (male) {
            FragmentHost fragmentHost = getFragmentHost();
            RoleBoyFragment roleBoyFragment = new RoleBoyFragment(this);
            // Read right after construction, before the fragment's views exist, so the default
            // item is selected at once.
            selectedRole = roleBoyFragment.getSelectedRole();
            FragmentHostTransaction transaction = fragmentHost.beginTransaction();
            // Boys enter with the right-hand animations and girls with the left-hand ones.
            transaction.setCustomAnimations(R.anim.role_right_start, R.anim.role_right_end);
            transaction.replace(R.id.role_scrollView_container, roleBoyFragment);
            transaction.commit();
        } else {
            FragmentHost fragmentHost = getFragmentHost();
            RoleGirlFragment roleGirlFragment = new RoleGirlFragment(this);
            selectedRole = roleGirlFragment.getSelectedRole();
            FragmentHostTransaction transaction = fragmentHost.beginTransaction();
            transaction.setCustomAnimations(R.anim.role_left_start, R.anim.role_left_end);
            transaction.replace(R.id.role_scrollView_container, roleGirlFragment);
            transaction.commit();
        }
    }

    private void showConfirmDialog() {
        new RoleChoiceDialog(this, selectedRole, new RoleSelectCallback(this)).show();
    }
}
