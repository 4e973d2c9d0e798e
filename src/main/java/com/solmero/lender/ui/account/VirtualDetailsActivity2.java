/*
 * Shows the experience-money account page: two radio tabs switch between current and old earnings
 * lists, each in its own fragment, and the header amounts are loaded by a profile request at
 * start. Tab changes go through onCheckedChanged, which hides the previous tab's fragment and
 * shows or creates the new one, using the tab id both as the state in checkedTabId and as the
 * fragment tag. The static getters hand the amount views to outside code such as the profile
 * callback, and the menu opens a web page on how the money is earned.
 */
package com.solmero.lender.ui.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import solmero.com.R;

import unnamed.VirtualPrincipalCallback;
import unnamed.VirtualPrincipalProfileRequest;

public class VirtualDetailsActivity2 extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
    @Res(R.id.tv_cur_exp)
    private TextView curExpAmount;
    @Res(R.id.tv_total_earn)
    private TextView totalExpAmount;
    @Res(R.id.radiogroup)
    private RadioGroup radioGroup;

    /**
     * Id of the tab whose fragment is visible; 0 until the first tab is shown, so there is nothing
     * to hide yet.
     */
    private int checkedTabId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_virtual_details;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        getActionBar().setTitle(R.string.myAccount_experienceManage);
        RadioButton curEarn = (RadioButton) findView(R.id.tab_cur_earn);
        // The listener must be set before performClick, because that click checks the first tab
        // and fires onCheckedChanged to show its fragment; in the other order the page would open
        // with no list.
        radioGroup.setOnCheckedChangeListener(this);
        curEarn.performClick();
        requestVirtualPrincipalProfile();
    }

    public static TextView getCurExpAmount(VirtualDetailsActivity2 activity) {
        return activity.curExpAmount;
    }

    public static TextView getTotalExpAmount(VirtualDetailsActivity2 activity) {
        return activity.totalExpAmount;
    }

    private void requestVirtualPrincipalProfile() {
        request(new VirtualPrincipalProfileRequest(), new VirtualPrincipalCallback(this));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // On the first call nothing was shown yet, so the hide step is skipped.
        if (checkedTabId != 0) {
            // Tags are the tab id as a string, matching the tag showFragment used when it added
            // this fragment.
            BaseFragment old = findFragment("" + checkedTabId);
            getSupportFragmentManager().beginTransaction().hide(old).commit();
        }
        showFragment(checkedId);
        checkedTabId = checkedId;
    }

    private void showFragment(int checkedId) {
        // each tab's fragment is tagged with the checked tab id
        String name = checkedId + "";
        Fragment frag = findFragment(name);
        if (frag == null) {
            frag = createFragment(checkedId);
        }
        frag.setRetainInstance(false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A fragment already in the manager must not be added again, since adding it twice throws;
        // once added it only needs show.
        if (!frag.isAdded()) {
            ft.add(R.id.fragment_eran_tab, frag, name);
        }
        ft.show(frag).commit();
    }

    private Fragment createFragment(int checkedId) {
        Fragment result;
        Bundle b = new Bundle();
        // Both branches build the same fragment class; only the "old" argument differs, which
        // VirtualDetailsFragment reads to choose which records to request.
        switch (checkedId) {
        case R.id.tab_old_earn:
            result = new VirtualDetailsFragment();
            b.putBoolean("old", true);
            break;
        default:
            result = new VirtualDetailsFragment();
            b.putBoolean("old", false);
        }
        result.setArguments(b);
        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.about_virtual_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == R.id.actionbar_btnHowGet) {
            // The path is turned into a full address by URLChooser and opened with the page title
            // as the web view title.
            WebViewActivity.startWebViewSimple(this, URLChooser.resolveUrl("h5/experience-money"),
                    getString(R.string.myAccount_experienceManage), false);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
