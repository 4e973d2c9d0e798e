/*
 * Lists the investors of a plan page by page. loadData builds a plan records request from the
 * argument stored under loanId, sets the page and sends it. The callback passes results back
 * through loadRecords to onDataLoaded, and bind fills each row through a holder cached in the
 * row's tag.
 */
package com.solmero.lender.ui.loan;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.PlanJoinedRecordsContent;
import com.solmero.lender.net.api_v2.content.PlanJoinedRecordsContent.JoinedRecords;

import java.util.List;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.PlanRecordsRequest;
import unnamed.JoinedRecordsCallback;
import unnamed.PlanInvestmentViewHolder;

/**
 * Investors tab of a plan: who joined, how much and when, loaded page by page.
 */
public class PlanInvestmentsFragment extends BaseListFragment<JoinedRecords> {
    public PlanInvestmentsFragment() {
        // The path template goes to the base list; its {planId} placeholder is not filled in this
        // class.
        super(true, R.layout.list_item_plan_investment, "nb/api/plans/{planId}/records");
    }

    @Override
    protected void loadData(int page, int pageSize, long requestTs) {
        ApiRequest<PlanJoinedRecordsContent> request = new PlanRecordsRequest(getArguments().getLong("loanId"));
        request.setPage(page, pageSize);
        sendRequest(request, new JoinedRecordsCallback(this, page, requestTs));
    }

    @Override
    public void bind(Context context, View view, JoinedRecords item, int position) {
        // A recycled row already holds its holder in the tag, so a holder is created only once per
        // view.
        PlanInvestmentViewHolder holder = (PlanInvestmentViewHolder) view.getTag();
        if (holder == null) {
            view.setTag(holder = new PlanInvestmentViewHolder(this, view));
        }
        PlanInvestmentViewHolder.bind(holder, item);
    }

    /**
     * Here the total is a long, unlike the int total in the loan list fragments; page and
     * requestTs are passed on unchanged.
     */
    public static void loadRecords(PlanInvestmentsFragment fragment, long total, List<JoinedRecords> records,
            int page, long requestTs, boolean fromCache) {
        fragment.onDataLoaded(total, records, page, requestTs, fromCache);
    }
}
