/*
 * Shows a plan's loans split into grade tabs A to F, each tab being a MyPlansGradesFragment.
 * initPage loads the rates list, and setRates stores it for tabs created afterwards. Tab fragments
 * are created when first selected and tagged with the radio button id as a string. After that they
 * are only hidden and shown. The id of the selected tab is saved with the instance state and
 * restored on recreation.
 */
package com.solmero.lender.ui.myplans;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.api_nb.content.PlansRates;

import java.util.List;

import solmero.com.R;

import unnamed.PlansRatesRequest;
import unnamed.RatesResponseHandler;

public class MyPlansGradesActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private PlansRates rates;
    /**
     * 0 means no tab has been shown yet; onCheckedChanged hides nothing in that case.
     */
    private int checkedTabId;
    private long loanId;


    /**
     * Finds the tab's fragment by tag, for example the id printed in decimal, creates it if
     * absent, adds it the first time and then shows it in the same transaction.
     */
    private void showTab(int checkedTabId) {
        Fragment fragment = findFragment(checkedTabId + "");
        if (fragment == null) {
            fragment = createTabFragment(checkedTabId);
        }

        // With retain off, the fragment is destroyed and rebuilt with the activity instead of
        // surviving a configuration change.
        fragment.setRetainInstance(false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.flTabDetail, fragment, checkedTabId + "");
        }
        fragmentTransaction.show(fragment).commit();
    }

    private Fragment createTabFragment(int checkedTabId) {
        Fragment fragment = new MyPlansGradesFragment();
        Bundle bundle = new Bundle();
        // Every case stores the same three keys. Ids without a case fall to default, which shares
        // the grade A branch.
        switch (checkedTabId) {
            case R.id.rbTypeA:
            default:
                bundle.putLong("loanId", loanId);
                // The rate text is fixed when the fragment is built; a tab created before setRates
                // gets an empty string and keeps it, because existing fragments are reused.
                bundle.putString("rate",getRateContent("A"));
                bundle.putString("grade","A");
                break;
            case R.id.rbTypeB:
                bundle.putLong("loanId", loanId);
                bundle.putString("rate",getRateContent("B"));
                bundle.putString("grade","B");
                break;
            case R.id.rbTypeC:
                bundle.putLong("loanId", loanId);
                bundle.putString("rate",getRateContent("C"));
                bundle.putString("grade","C");
                break;
            case R.id.rbTypeD:
                bundle.putLong("loanId", loanId);
                bundle.putString("rate",getRateContent("D"));
                bundle.putString("grade","D");
                break;
            case R.id.rbTypeE:
                bundle.putLong("loanId", loanId);
                bundle.putString("rate",getRateContent("E"));
                bundle.putString("grade","E");
                break;
            case R.id.rbTypeF:
                bundle.putLong("loanId", loanId);
                bundle.putString("rate",getRateContent("F"));
                bundle.putString("grade","F");
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Compares titles ignoring case and returns the first match, so "a" matches grade A. Returns
     * the empty string when rates is null or no title matches.
     */
    private String getRateContent(String title) {
        String result = "";
        if (rates != null) {
            List<PlansRates.RateItem> rateList = rates.getList();
            for (PlansRates.RateItem rate : rateList) {
                if (title.equalsIgnoreCase(rate.getTitle())) {
                    return rate.getContent();
                }
            }
        }
       return result;
    }

    private void loadRates(){
        showLoading();
        request(new PlansRatesRequest(),new RatesResponseHandler(this));
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        loanId = getIntent().getLongExtra("loanId",0);
        // Restores the tab selected before recreation; without saved state it stays 0.
        if (savedInstanceState != null) {
            checkedTabId = savedInstanceState.getInt("checkedTabId", 0);
        }
        setTitle(R.string.mPlans_partialTrades);
        loadRates();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("checkedTabId", checkedTabId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myplans_classify;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Hides the fragment of the previously selected tab before the new one is shown, so only
        // one tab is visible.
        if (checkedTabId != 0) {
            BaseFragment fragment = findFragment("" + checkedTabId);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(fragment).commit();
        }

        showTab(checkedId);

        // Stored after showing, so the next change hides this tab.
        checkedTabId = checkedId;
    }

    // Entry points for the rates callback.

    public static void setRates(MyPlansGradesActivity activity, PlansRates rates) {
        activity.rates = rates;
    }

    public static View findTabView(MyPlansGradesActivity activity, int id) {
        return activity.findView(id);
    }

    public static View findTabDetailView(MyPlansGradesActivity activity, int id) {
        return activity.findView(id);
    }
}
