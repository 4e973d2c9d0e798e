/*
 * Hosts four tab fragments inside flTabDetail, chosen by a radio group, along with a plans summary
 * and a settings menu. initViews wires up the tabs, creates the Handler and requests the summary,
 * and the summary response goes to MyPlansSummaryCallback. Switching tabs hides the old child
 * fragment and shows or creates the new one, so each tab's fragment and state last for the life of
 * this screen. Creating the options menu posts a PageFragmentRefresher after 50 ms.
 * triggerReinvestGuide is how outside code shows the one-time guide around the settings item.
 */
package com.solmero.lender.ui.myplans;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.ui.myplans.quota.MyPlansQueuingListFragment;

import solmero.com.R;

import unnamed.ScreenTrack;
import unnamed.PlansSummaryRequest;
import unnamed.PageFragmentRefresher;
import unnamed.DismissDialogClickListener;
import unnamed.DismissDialogTapListener;
import unnamed.MyPlansSummaryCallback;

/**
 * Container screen with a radio group of four tabs. Each tab is a child fragment tagged with the
 * id of its radio button.
 */
@ScreenTrack(name = "MyPlansPageFragment")
public class MyPlansPageFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds the id of the checked radio button, which also serves as that child fragment's tag. It
     * is 0 until the first check.
     */
    private int selectedTab;
    /**
     * Created in initViews. onCreateOptionsMenu posts to it, so it must exist before the menu is
     * built.
     */
    private Handler handler;
    /**
     * Set once the guide dialog is built. While it is non-null, no second guide dialog is opened
     * by this instance.
     */
    private HoledView guideHoledView;
    @Res(R.id.tvHoldAmount)
    private TextView tvHoldAmount;
    @Res(R.id.tvAccEarnings)
    private TextView tvAccEarnings;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_plans_management;
    }

    @Override
    protected int getTitleResId() {
        return R.string.mainPages_myPlans;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated with the activity's MenuInflater rather than the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.my_plans_settings_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // The refresher runs after a short delay rather than at once. showReinvestGuide does
        // nothing while the settings menu view cannot yet be found.
        handler.postDelayed(new PageFragmentRefresher(this), 50);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        int itemId = item.getItemId();
        if (itemId == R.id.menu_plans_settings) {
            startActivity(new Intent(getActivity(), MyPlansSettingActivity.class));
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RadioButton rbPlanInvested = (RadioButton) findViewInRoot(R.id.rbPlanInvested);
        RadioGroup radiogroup = (RadioGroup) findViewInRoot(R.id.radiogroup);

        // The listener must be set before performClick. Clicking a RadioButton inside a RadioGroup
        // checks it and fires onCheckedChanged, which creates and shows the invested tab; in the
        // reverse order no tab would appear.
        radiogroup.setOnCheckedChangeListener(this);
        rbPlanInvested.performClick();
        handler = new Handler();
        requestPlansSummary();
        setHasOptionsMenu(true);
    }

    private void requestPlansSummary() {
        PlansSummaryRequest summaryRequest = new PlansSummaryRequest();
        MyPlansSummaryCallback summaryCallback = new MyPlansSummaryCallback(this);
        sendRequest(summaryRequest, summaryCallback);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (selectedTab != 0) {
            String tag = String.valueOf(selectedTab);
            BaseFragment child = findChildFragment(tag);
            getChildFragmentManager().beginTransaction().hide(child).commit();
        }
        showTab(checkedId);
        selectedTab = checkedId;
    }

    /**
     * An existing child is reused by its tag, and add happens only for a fragment not yet added,
     * so coming back to a tab never adds a duplicate.
     */
    private void showTab(int id) {
        String tag = String.valueOf(id);
        Fragment fragment = findChildFragment(tag);
        if (fragment == null) {
            fragment = createTabFragment(id);
        }

        fragment.setRetainInstance(false);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.flTabDetail, fragment, tag);
        }
        transaction.show(fragment).commit();
    }

    /**
     * Any id other than repayment, quota or traded falls back to the invested tab.
     */
    private Fragment createTabFragment(int id) {
        Fragment result;
        switch (id) {
            case R.id.rbPlanRepayment:
                result = new MyPlansRepaymentFragment();
                break;
            case R.id.rbPlanQuota:
                result = new MyPlansQueuingListFragment();
                break;
            case R.id.rbPlanTraded:
                result = new MyPlansTradeHistoryFragment();
                break;
            default:
                result = new MyPlansInvestFragmentNew();
                break;
        }
        return result;
    }

    /**
     * Only a static entry point to the private guide method.
     */
    public static void triggerReinvestGuide(MyPlansPageFragment myPlansPageFragment) {
        myPlansPageFragment.showReinvestGuide();
    }

    // Shows a one-time guide dialog that highlights the settings menu item.
    private void showReinvestGuide() {
        // The flag lives in a private preferences file named after this class's simple name.
        SharedPreferences preferences = getActivity().getSharedPreferences(getClass().getSimpleName(), Activity.MODE_PRIVATE);
        boolean showOnce = preferences.getBoolean("show_reinvest_guide_once", false);
        if (!showOnce) {
            View settings = getActivity().findViewById(R.id.menu_plans_settings);
            // If the settings view is missing, nothing is shown and the flag stays false, so a
            // later call tries again.
            if (settings != null && guideHoledView == null) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_new_feature_alert);
                dialog.show();
                guideHoledView = (HoledView) dialog.findViewById(R.id.holedView);

                int[] window = new int[2];
                settings.getLocationInWindow(window);
                int width = settings.getWidth();
                int height = settings.getHeight();
                // x is the item's horizontal center in the window; y and radius come from the
                // item's size. For a view at left 980 that is 96 by 96, this gives x 1028, y 48
                // and radius 48.
                int x = window[0] + width / 2;
                int y = height / 2;
                int radius = Math.max(width, height) / 2;
                guideHoledView.setX(x);
                guideHoledView.setY(y);
                guideHoledView.setRadius(radius);
                guideHoledView.setOnClickListener(new DismissDialogClickListener(this, dialog));

                dialog.findViewById(R.id.okButton).setOnClickListener(new DismissDialogTapListener(this, dialog));

                // The dialog window fills the screen, with no dimming and a transparent
                // background, so the holed view is the only thing drawn over the screen.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.dimAmount = 0f;
                dialog.getWindow().setAttributes(params);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The flag is written only after the dialog is shown, and commit writes it
                // synchronously.
                preferences.edit().putBoolean("show_reinvest_guide_once", true).commit();
            }
        }
    }
    public static TextView getHoldAmountView(MyPlansPageFragment myPlansPageFragment) {
        return myPlansPageFragment.tvHoldAmount;
    }

    public static TextView getAccEarningsView(MyPlansPageFragment myPlansPageFragment) {
        return myPlansPageFragment.tvAccEarnings;
    }
}
