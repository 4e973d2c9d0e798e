/*
 * Lists, page by page, all loans of one plan without a grade filter. Each page is requested with
 * the plan id from the arguments, and InvestLoansHandler hands the rows back through loadItems.
 * Rows are bound by an InvestLoanViewHolder cached in each view's tag.
 */
package com.solmero.lender.ui.myplans;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.InvestLoans;

import java.util.List;

import solmero.com.R;

import unnamed.InvestLoanViewHolder;
import unnamed.InvestLoansHandler;
import unnamed.PagedApiRequest;
import unnamed.PlanLoansRequest;

public class MyPlansInvestFragment extends BaseListFragment<InvestLoans.Loan> {
    private long loanId;


    @Override
    protected int getTitleResId() {
        // Returns 0 in place of a title resource id.
        return 0;
    }

    public MyPlansInvestFragment() {
        super(true, R.layout.plan_mgt_invest_detail_item, "api/v2/plans/{planId}/loans");
    }

    @Override
    protected void loadData(int pageIndex,int pageSize,final long requestTs) {
        // Same endpoint as the grade tabs, but the request is built without a grade.
        PagedApiRequest request = new PlanLoansRequest(loanId);
        request.setPage(pageIndex,pageSize);
        request.setNeedsLogin(true);
        sendRequest(request, new InvestLoansHandler(this,pageIndex,requestTs));
    }

    @Override
    public void bind(Context context, View view, InvestLoans.Loan data, int position) {
        // The holder is created once per row view and reused whenever the list recycles it.
        InvestLoanViewHolder titleHolder = (InvestLoanViewHolder) view.getTag();
        if (titleHolder == null) {
            titleHolder = new InvestLoanViewHolder(this, view);
            view.setTag(titleHolder);
        }
        InvestLoanViewHolder.bindLoan(titleHolder,data);
    }

    @Override
    protected void onListViewCreated(ListView view) {
        // loadData sends this field, so a load made before this point uses 0.
        loanId = getArguments().getLong("loanId",0);
    }

    public static void loadItems(MyPlansInvestFragment fragment, long total, List<InvestLoans.Loan> loans, int page,
            long requestTs, boolean fromCache) {
        fragment.onDataLoaded(total, loans, page, requestTs, fromCache);
    }
}
