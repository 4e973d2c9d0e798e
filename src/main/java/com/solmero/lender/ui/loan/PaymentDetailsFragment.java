/*
 * Shows a loan's repayment plan inside a fragment. initViews reads the loan id from the arguments
 * and requests the plan with this fragment as the callback. onResponse adds one row per
 * installment, each followed by a one-pixel gray divider. Rows are labelled from the installment's
 * position through a string resource, with no opening-balance row, and a totals row built from the
 * last installment's running sums closes the table.
 */
package com.solmero.lender.ui.loan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.PaymentDetails;
import com.solmero.lender.net.api_v2.content.PaymentDetails.Detail;

import solmero.com.R;

import unnamed.FormatUtils;
import unnamed.ApiResponseCallback;
import unnamed.PaymentPlanRequest;

public class PaymentDetailsFragment extends BaseFragment implements ApiResponseCallback<PaymentDetails> {
	private long loanId;
	
	@Override
	protected int getContentLayoutId() {
		return R.layout.payment_detail;
	}
	@Override
	protected void initViews(Bundle savedInstanceState) {
		// A missing "loanId" argument falls back to 0, which is still sent as the request id.
		loanId = getArguments().getLong("loanId", 0);
		
		setActionBarTitle(getString(R.string.paymentDetails_plan));
		
		sendRequest(new PaymentPlanRequest(loanId), this);
	}
	
	@Override
	public void onResponse(APIResponse<PaymentDetails> response) {
		// A null response or missing data leaves the table untouched.
		if(response == null || response.getData() == null) {
			return;
		}
		TableLayout paymentDetailTable = (TableLayout)findViewInRoot(R.id.payment_detail_table);
		Detail[] payments = response.getData().getPaymentDetails();
		
		for(int i = 0; i < payments.length; i++) {
			Detail payment = payments[i];
			// The label is formatted with i + 1, so the first installment is labelled with 1. The
			// other columns are interest, principal and the balance after payment.
			paymentDetailTable.addView(createDetailRow(getString(R.string.paymentDetails_number,i + 1), FormatUtils.formatAmount(payment.getToInterest()),
					FormatUtils.formatAmount(payment.getToPrincipal()), FormatUtils.formatAmount(payment.getPricinpalBalanceAfterPayment())));
			
			View gap = new View(getActivity());
			gap.setBackgroundColor(getResources().getColor(R.color.gray_background));
			gap.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
			paymentDetailTable.addView(gap);
		}
		
		if(payments.length > 0) {
			// A second divider is added here, so the totals row sits below two one-pixel lines.
			View gap = new View(getActivity());
			gap.setBackgroundColor(getResources().getColor(R.color.gray_background));
			gap.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
			paymentDetailTable.addView(gap);
			
			Detail last = payments[payments.length - 1];
			// Total principal is total amount paid minus total interest paid, both read from the
			// last installment.
			paymentDetailTable.addView(createDetailRow(getString(R.string.paymentDetails_total),
					FormatUtils.formatAmount(last.getTotalInterestPaid()),
					FormatUtils.formatAmount(last.getTotalAmountPaid() - last.getTotalInterestPaid()),
					"-"));
		}
	}
	
	private TableRow createDetailRow(String number, String repayment, String principal, String remain) {
		TableRow orderRow = new TableRow(getActivity());
		// Converts 12 dp to pixels, e.g. 24 pixels at density 2.0; the int cast drops any
		// fraction.
		int padding = (int)(12 * getActivity().getResources().getDisplayMetrics().density);
		orderRow.setPadding(padding, padding, padding, padding);
		orderRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		
		TextView numberTv = new TextView(getActivity());
		numberTv.setText(number);
		// A weight of 0.5 against 1.0 for each amount column gives the label column 0.5/3.5, about
		// 14% of the row width.
		numberTv.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.5f));
		numberTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		numberTv.setTextColor(Color.BLACK);
		
		// The three amount columns share this one params object, so they keep equal widths.
		TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
		
		TextView repaymentTv = new TextView(getActivity());
		repaymentTv.setText(repayment);
		repaymentTv.setLayoutParams(params);
		repaymentTv.setGravity(Gravity.CENTER);
		repaymentTv.setTextColor(Color.BLACK);
		
		TextView principalTv = new TextView(getActivity());
		principalTv.setText(principal);
		principalTv.setLayoutParams(params);
		principalTv.setGravity(Gravity.CENTER);
		principalTv.setTextColor(Color.BLACK);
		
		TextView remainTv = new TextView(getActivity());
		remainTv.setText(remain);
		remainTv.setLayoutParams(params);
		remainTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		remainTv.setTextColor(Color.BLACK);

		orderRow.addView(numberTv);
		orderRow.addView(repaymentTv);
		orderRow.addView(principalTv);
		orderRow.addView(remainTv);
		
		return orderRow;
	}
}
