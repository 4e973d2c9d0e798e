/*
 * Shows the interest details of one note within a plan. It reads loanId, planTitle and orderId
 * from the arguments supplied by MyPlansDetailsActivity. It hides the root layout and requests the
 * note. InterestResponseHandler gets the fragment and reaches its views through the static
 * accessors. Error replies are shown as a toast.
 */
package com.solmero.lender.ui.myplans;

import android.os.Bundle;
import android.view.View;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.InterestResponseHandler;
import unnamed.PlanNoteRequest;
import unnamed.ToastUtils;

public class MyPlansInterestFragment extends BaseFragment {

    private long orderId;
    private String planTitle;
    private long loanId;

    private void loadInterestData() {
        showLoading();
        sendRequest(new PlanNoteRequest(loanId, orderId),new InterestResponseHandler(this));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.plan_magment_interest_detail;
    }

    @Override
    public boolean interceptApiError(APIResponse<? extends JSONDeserializable> apiResponse) {
        // Every non-null error reply is toasted and reported as handled, so the base class only
        // sees a null reply.
        if (apiResponse != null) {
            ToastUtils.showToast(getActivity(), apiResponse.getErrorMessage());
            return true;
        }
        return super.interceptApiError(apiResponse);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        loanId = getArguments().getLong("loanId",0);
        planTitle = getArguments().getString("planTitle");
        // orderId is the note id that MyPlansDetailsActivity adds to a copy of its own extras; all
        // three default to 0 or null when missing.
        orderId = getArguments().getLong("orderId",0);
        // The root stays hidden from the start of the load.
        findViewInRoot(R.id.layoutRoot).setVisibility(View.GONE);
        loadInterestData();
    }

    // Entry points for the interest callback and its detail link.

    public static long getLoanId(MyPlansInterestFragment fragment) {
        return fragment.loanId;
    }

    public static String getPlanTitle(MyPlansInterestFragment fragment) {
        return fragment.planTitle;
    }

    public static View findRootView(MyPlansInterestFragment fragment, int id) {
        return fragment.findViewInRoot(id);
    }

    /**
     * Ends the loading indicator without sending a new request.
     */
    public static void reloadData(MyPlansInterestFragment fragment) {
        fragment.hideLoading();
    }
}
