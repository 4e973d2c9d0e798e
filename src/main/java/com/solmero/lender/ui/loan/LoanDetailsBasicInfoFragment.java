/*
 * Shows the basic-info tab of a loan. initViews builds a view holder on the root view and then
 * requests the loan detail for the loanId argument. The static accessors let other classes, such
 * as the callback that receives this fragment, store the returned detail and reach the holder and
 * the container for verified items.
 */
package com.solmero.lender.ui.loan;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.LoanDetail;

import solmero.com.R;

import unnamed.BasicInfoCallback;
import unnamed.BasicInfoViewHolder;
import unnamed.LoanDetailRequest;

/**
 * Basic info tab of a loan: the loan terms, the borrower and the items the borrower has verified.
 */
public class LoanDetailsBasicInfoFragment extends BaseFragment {
    @Res(R.id.ly_verified)
    private LinearLayout lyVerified;
    private BasicInfoViewHolder viewHolder;
    /**
     * Stays null until setDetail stores a response.
     */
    private LoanDetail detail;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_loan_detail_basic_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The holder is created before the request is sent, so it is already in place when the
        // reply comes in.
        viewHolder = new BasicInfoViewHolder(this, getRootView());
        // This tab fetches the loan detail on its own, apart from the request that
        // LoanDetailsActivity sends for the same loan.
        sendRequest(new LoanDetailRequest(getArguments().getLong("loanId")), new BasicInfoCallback(this));
    }

    public static LoanDetail getDetail(LoanDetailsBasicInfoFragment fragment) {
        return fragment.detail;
    }

    public static void setDetail(LoanDetailsBasicInfoFragment fragment, LoanDetail detail) {
        fragment.detail = detail;
    }

    public static BasicInfoViewHolder getViewHolder(LoanDetailsBasicInfoFragment fragment) {
        return fragment.viewHolder;
    }

    public static LinearLayout getVerifiedContainer(LoanDetailsBasicInfoFragment fragment) {
        return fragment.lyVerified;
    }
}
