/*
 * Loads a loan's repayment plan for the id in the intent and fills a table with an opening row,
 * one row per installment and a totals row. initPage sends the request with this activity as the
 * callback. onResponse builds every row through createDetailRow and puts a one-pixel gray divider
 * after each installment row. Rows are written one step behind the loop, so each pass writes the
 * values kept from the previous pass.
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

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.PaymentDetails;
import com.solmero.lender.net.api_v2.content.PaymentDetails.Detail;

import solmero.com.R;

import unnamed.FormatUtils;
import unnamed.ApiResponseCallback;
import unnamed.PaymentPlanRequest;

public class PaymentDetailsActivity extends BaseFragmentActivity implements ApiResponseCallback<PaymentDetails> {
	private long loanId;
	
	@Override
	protected void initPage(Bundle savedInstanceState) {
		loanId = getIntent().getLongExtra("loanId", 0);
		
		setTitle(getString(R.string.paymentDetails_repaymentDetails));
		
		sendRequest(new PaymentPlanRequest(loanId), this);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.payment_detail;
	}

	@Override
	public void onResponse(APIResponse<PaymentDetails> response) {
		TableLayout paymentDetailTable = (TableLayout)findView(R.id.payment_detail_table);
		PaymentDetails data = response.getData();
		if(data == null) {
			return;
		}
		Detail[] payments = data.getPaymentDetails();
		
		String paymentNumber = "", paymentRepayment = "", paymentPrincipal = "", paymentRemain = "";
		// With at least one payment, the first row is number 0: no interest or principal yet, and
		// the balance is the principal before the first payment.
		if(payments.length > 0) {
			paymentNumber = "0";
			paymentRepayment = "-";
			paymentPrincipal = "-";
			paymentRemain = FormatUtils.formatAmount(payments[0].getPrincipalBalanceBeforePayment());
		}
		for(int i = 0; i < payments.length; i++) {
			Detail payment = payments[i];
			
			// Adds the row held from the previous pass, not the current payment; the current
			// payment's values are stored below for the next pass.
			paymentDetailTable.addView(createDetailRow(paymentNumber, paymentRepayment, paymentPrincipal, paymentRemain));
			
			View gap = new View(this);
			gap.setBackgroundColor(getResources().getColor(R.color.gray_background));
			gap.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
			paymentDetailTable.addView(gap);
			
			paymentNumber = "" + (i + 1);
			// The second column shows the interest part of each installment.
			paymentRepayment = FormatUtils.formatAmount(payment.getToInterest());
			paymentPrincipal = FormatUtils.formatAmount(payment.getToPrincipal());
			paymentRemain = FormatUtils.formatAmount(payment.getPricinpalBalanceAfterPayment());
		}
		
		// Writes the final payment, which the loop stored but never added. With two payments, the
		// loop writes rows 0 and 1, this writes row 2, and the totals row follows.
		if(payments.length > 0) {
			paymentDetailTable.addView(createDetailRow(paymentNumber, paymentRepayment, paymentPrincipal, paymentRemain));
			
			View gap = new View(this);
			gap.setBackgroundColor(getResources().getColor(R.color.gray_background));
			gap.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
			paymentDetailTable.addView(gap);
			
			Detail last = payments[payments.length - 1];
			// Totals come from the last installment's running sums. The principal total is total
			// paid minus total interest, e.g. 10,300 paid with 300 interest gives 10,000.
			paymentDetailTable.addView(createDetailRow(getString(R.string.paymentDetails_total),
					FormatUtils.formatAmount(last.getTotalInterestPaid()),
					FormatUtils.formatAmount(last.getTotalAmountPaid() - last.getTotalInterestPaid()),
					"-"));
		}
	}
	
	@Override
	public boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
		return false;
	}

	private TableRow createDetailRow(String number, String repayment, String principal, String remain) {
		TableRow detailRow = new TableRow(this);
		// Vertical padding is 20 raw pixels, so its visible size varies with screen density.
		detailRow.setPadding(0, 20, 0, 20);
		detailRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
		
		TextView numberTv = new TextView(this);
		numberTv.setText(number);
		// A weight of 0.25 against 1.0 for each of the other three columns gives the number column
		// 0.25/3.25, about 8% of the row width.
		numberTv.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.25f));
		numberTv.setGravity(Gravity.CENTER);
		numberTv.setTextColor(Color.BLACK);
		
		TableRow.LayoutParams params = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
		
		TextView repaymentTv = new TextView(this);
		repaymentTv.setText(repayment);
		repaymentTv.setLayoutParams(params);
		repaymentTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		repaymentTv.setTextColor(Color.BLACK);
		
		TextView remainTv = new TextView(this);
		// The view named remainTv shows the principal column; lastTv holds the remaining balance.
		remainTv.setText(principal);
		remainTv.setLayoutParams(params);
		remainTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		remainTv.setTextColor(Color.BLACK);
		
		TextView lastTv = new TextView(this);
		lastTv.setText(remain);
		lastTv.setLayoutParams(params);
		lastTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		lastTv.setTextColor(Color.BLACK);
		
		detailRow.addView(numberTv);
		detailRow.addView(repaymentTv);
		detailRow.addView(remainTv);
		detailRow.addView(lastTv);
		
		return detailRow;
	}
}
