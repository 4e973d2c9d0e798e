/*
 * Lists, page by page, the loans of one plan for a single grade. It reads loanId, grade and the
 * rate text from the arguments set by MyPlansGradesActivity. Each page is requested with the plan
 * id and grade, and GradesLoansHandler returns the rows through loadItems. Rows are bound by a
 * GradeLoanViewHolder kept in each view's tag.
 */
package com.solmero.lender.ui.myplans;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.InvestLoans;

import java.text.DecimalFormat;
import java.util.List;

import solmero.com.R;

import unnamed.GradeLoanViewHolder;
import unnamed.GradesLoansHandler;
import unnamed.PagedApiRequest;
import unnamed.PlanLoansRequest;

public class MyPlansGradesFragment extends BaseListFragment<InvestLoans.Loan> {
    /**
     * Groups thousands and always prints four decimals: 1234567.5 becomes "1,234,567.5000" and
     * 0.12 becomes "0.1200". The instance is static and shared by all fragments.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.0000");


    private long loanId;
    private String grade;

    @Res(R.id.tvRate)
    private TextView tvRate;

    @Res(R.id.tvInvestLoans)
    private TextView tvInvestLoans;

    public MyPlansGradesFragment() {
        super(true, R.layout.list_item_myplans_classify, "api/v2/plans/{planId}/loans");
    }

    /**
     * Values below 1 return the fixed text "0.0001"; others are divided by 10000, so 1200 gives
     * "0.1200" and 25000 gives "2.5000".
     */
    private String formatRate(double rate){
        if(rate < 1){
            return "0.0001";
        }
        return decimalFormat.format(rate/10000);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_myplans_grades;
    }

    @Override
    protected void loadData(int pageIndex,int pageSize,final long requestTs) {
        // Uses the loanId and grade read in onListViewCreated; before that they are 0 and null.
        PagedApiRequest request = new PlanLoansRequest(loanId,grade);
        request.setPage(pageIndex,pageSize);
        request.setNeedsLogin(true);
        sendRequest(request, new GradesLoansHandler(this,pageIndex,requestTs));
    }

    @Override
    public void bind(Context context, View view, InvestLoans.Loan data, int position) {
        // The holder is created once per row view and reused whenever the list recycles that view.
        GradeLoanViewHolder titleHolder = (GradeLoanViewHolder) view.getTag();
        if (titleHolder == null) {
            titleHolder = new GradeLoanViewHolder(this, view);
            view.setTag(titleHolder);
        }

        GradeLoanViewHolder.bindLoan(titleHolder,data);
    }

    @Override
    protected void onListViewCreated(ListView view) {
        Bundle bundle = getArguments();
        loanId = bundle.getLong("loanId",0);
        grade = bundle.getString("grade");

        // The text built by getRateContent goes into the header, and is empty when the rates were
        // not loaded when the tab was created.
        String rate = bundle.getString("rate");
        tvRate.setText(getString(R.string.mPlans_expectedRateData,rate));
    }

    // Entry points for the loans callback and the row holder.

    public static String formatRateOf(MyPlansGradesFragment fragment, double rate) {
        return fragment.formatRate(rate);
    }

    public static TextView getTvInvestLoans(MyPlansGradesFragment fragment) {
        return fragment.tvInvestLoans;
    }

    public static void loadItems(MyPlansGradesFragment fragment, long total, List<InvestLoans.Loan> loans, int page,
            long requestTs, boolean fromCache) {
        fragment.onDataLoaded(total, loans, page, requestTs, fromCache);
    }
}
