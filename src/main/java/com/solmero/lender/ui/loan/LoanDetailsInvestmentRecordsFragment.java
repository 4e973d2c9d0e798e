/*
 * Lists a loan's investment records page by page under a header view. onListViewCreated adds a
 * header holding the count and total fields. loadData requests each page for the loanId argument,
 * and the callback returns the results through loadRecords into onDataLoaded. The header's text
 * views are handed out through getCountView and getTotalView so other classes can fill them, and
 * bind fills each row through a holder cached in the row's tag.
 */
package com.solmero.lender.ui.loan;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.LoanInvestments;
import com.solmero.lender.net.api_v2.content.LoanInvestments.Record;

import java.util.List;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.LoanInvestmentsRequest;
import unnamed.InvestmentRecordViewHolder;
import unnamed.InvestmentRecordsCallback;

/**
 * Investment records tab of a loan, with the number of investments and the amount invested above
 * the list.
 */
public class LoanDetailsInvestmentRecordsFragment extends BaseListFragment<Record> {
    /**
     * Both header views stay null until onListViewCreated runs.
     */
    private TextView tvCount;
    private TextView tvTotal;

    public LoanDetailsInvestmentRecordsFragment() {
        super(true, R.layout.loan_investment_records_item, "api/v2/loans/{loanId}/investrecords");
    }

    @Override
    protected void onListViewCreated(ListView lv) {
        // Inflated with a null parent, so the header takes no layout params from the list.
        View header = View.inflate(getActivity(), R.layout.loan_investment_records_header, null);
        tvCount = (TextView) header.findViewById(R.id.loan_ivst_records_count);
        tvTotal = (TextView) header.findViewById(R.id.loan_ivst_records_total);
        // Added before super runs, which matters if the base class sets the adapter there, because
        // older ListView versions reject headers added after setAdapter.
        lv.addHeaderView(header);
        super.onListViewCreated(lv);
    }

    @Override
    protected void loadData(int page, int pageSize, long requestTs) {
        long loanId = getArguments().getLong("loanId");
        ApiRequest<LoanInvestments> request = new LoanInvestmentsRequest(loanId);
        request.setPage(page, pageSize);
        sendRequest(request, new InvestmentRecordsCallback(this, page, requestTs));
    }

    @Override
    public void bind(Context context, View view, Record item, int position) {
        // A recycled row already carries its holder in the tag, so a holder is created only on a
        // view's first bind.
        InvestmentRecordViewHolder holder = (InvestmentRecordViewHolder) view.getTag();
        if (holder == null) {
            view.setTag(holder = new InvestmentRecordViewHolder(this, view));
        }
        holder.bind(item);
    }

    /**
     * The page and requestTs given to loadData come back here unchanged.
     */
    public static void loadRecords(LoanDetailsInvestmentRecordsFragment fragment, int total, List<Record> records,
            int page, long requestTs, boolean fromCache) {
        fragment.onDataLoaded(total, records, page, requestTs, fromCache);
    }

    public static TextView getCountView(LoanDetailsInvestmentRecordsFragment fragment) {
        return fragment.tvCount;
    }

    public static TextView getTotalView(LoanDetailsInvestmentRecordsFragment fragment) {
        return fragment.tvTotal;
    }
}
