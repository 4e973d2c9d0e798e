/*
 * Pages through a loan order's installment records in a list. loadData sends one request per page,
 * the callback hands results back through loadRecords, and bindItem fills each row through a
 * holder kept in the row view's tag.
 */
package com.solmero.lender.ui.loan;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.InstallmentsDetails;

import java.util.List;

import solmero.com.R;

import unnamed.InstallmentsRequest;
import unnamed.InstallmentsCallback;
import unnamed.PaymentRecordHolder;

/**
 * 回款明细列表
 */
public class PaymentRecordsFragment extends BaseListFragment<InstallmentsDetails> {
	private long loanId;
	private long orderId;
	
	public PaymentRecordsFragment() {
		super(true, R.layout.payment_records_item, "api/v2/loans/loanId/payments");
	}
	

	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_payment_records;
	}
	
	@Override
	protected void loadData(int pageNo, int pageSize, long requestTs) {
		// Both ids are read again from the arguments on every page load.
		loanId = getArguments().getLong("loanId");
		orderId = getArguments().getLong("orderId");
		
		InstallmentsRequest req = new InstallmentsRequest(loanId, orderId, false);
		req.setPage(pageNo, pageSize);
		
		// The callback carries the page number and request timestamp, so loadRecords can pass them
		// back to onDataLoaded together with the data.
		sendRequest(req, new InstallmentsCallback(this, pageNo, requestTs));
	}

	@Override
	public void bindItem(Context context, View view, InstallmentsDetails item, int position) {
		PaymentRecordHolder paymentHolder = (PaymentRecordHolder)view.getTag();
		// A row view gets a holder only the first time; recycled views reuse the one stored in
		// their tag.
		if(paymentHolder == null) {
			paymentHolder = new PaymentRecordHolder(this, view);
			view.setTag(paymentHolder);
		}
		paymentHolder.bindDetails(item, position);
	}
	
	/**
	 * Static entry point that lets the callback class deliver a page result to onDataLoaded.
	 */
	public static void loadRecords(PaymentRecordsFragment fragment, long reqId, List<InstallmentsDetails> details, int pageNo, long requestTs, boolean isError) {
		fragment.onDataLoaded(reqId, details, pageNo, requestTs, isError);
	}

	@Override
	protected int getTitleResId() {
		return 0;
	}
	
	@Override
	public void setVisibleHint(boolean isVisibleToUser) {
		super.setVisibleHint(isVisibleToUser);
		
		// The list is hidden while the fragment is not visible to the user and shown again when it
		// is; this step is skipped while no list view exists.
		if(getListView() != null) {
			getListView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
		}
	}
}
