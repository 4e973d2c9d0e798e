package com.solmero.lender.ui.myplans;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.api_nb.content.PlansRates;

import java.util.List;

import luckymoney.dianrong.com.R;

import unnamed.PlansRatesRequest;
import unnamed.RatesResponseHandler;
import unnamed.ay;

public class MyPlansGradesActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private PlansRates rates;
    private int checkedTabId;
    private long loanId;


    private void showTab(int checkedTabId) {
        // Fragments are tagged with the radio button id as a string, so a tab already created is
        // found again instead of rebuilt.
        Fragment fragment = findFragment(checkedTabId + "");
        if (fragment == null) {
            fragment = createTabFragment(checkedTabId);
        }

        fragment.c(false);
        ay fragmentTransaction = f().a();

        // The fragment is only added when it is not yet attached, so switching back to a tab shows
        // the existing instance.
        if (!fragment.l()) {
            fragmentTransaction.a(R.id.flTabDetail, fragment, checkedTabId + "");
        }
        fragmentTransaction.c(fragment).a();
    }

    private Fragment createTabFragment(int checkedTabId) {
        Fragment fragment = new MyPlansGradesFragment();
        Bundle bundle = new Bundle();
        switch (checkedTabId) {
            // An unknown id falls through to grade A, so every tab gets a complete bundle.
            case R.id.rbTypeA:
            default:
                bundle.putLong("loanId", loanId);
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
        fragment.g(bundle);
        return fragment;
    }

    /**
     * Grades are matched case-insensitively against item titles. The first match wins, and an
     * empty string is returned when rates are not loaded or no title matches.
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
        setTitle(R.string.mPlans_partialTrades);
        loadRates();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myplans_classify;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // A checkedTabId of 0 means no tab has been shown yet, so there is nothing to hide. The
        // previous tab is hidden before the new one is shown, and the id is stored only
        // afterwards.
        if (checkedTabId != 0) {
            BaseFragment fragment = findFragment("" + checkedTabId);
            ay fragmentTransaction = f().a();
            fragmentTransaction.b(fragment).a();
        }

        showTab(checkedId);

        checkedTabId = checkedId;
    }
}
