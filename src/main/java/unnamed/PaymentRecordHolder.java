/*
 * Shows one installment row of the payment-records list. The row holds the sequence number
 * formatted through a string resource, the monthly payment as raw text, the due date formatted by
 * FormatUtils, and the status text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.InstallmentsDetails;
import com.solmero.lender.ui.loan.PaymentRecordsFragment;

import solmero.com.R;

public class PaymentRecordHolder extends AutomaticViewHolder
{
	@Res(R.id.pay_record_seqNum)		private TextView tvPayRecSeqNum;
	@Res(R.id.pay_record_leftUp)		private TextView tvPayLeftUp;
	@Res(R.id.pay_record_rightUp)		private TextView tvPayRightUp;
	@Res(R.id.pay_record_rightDown)		private TextView tvPayRightDown;
	
	final PaymentRecordsFragment fragment;
	
	public PaymentRecordHolder(PaymentRecordsFragment fragment, View branch)
	{
		super(branch);
		this.fragment = fragment;
	}
	
	/**
	 * 设置view
	 */
	public void bindDetails(InstallmentsDetails installmentsDetails, int index)
	{
		// The installment number is turned into a String before it is passed to the format
		// resource, so the resource's placeholder gets text.
		tvPayRecSeqNum.setText(fragment.getString(R.string.paymentRecords_number, new Object[]{String.valueOf(installmentsDetails.getNumber())}));
		// The payment is shown by plain string concatenation. It skips FormatUtils.formatAmount,
		// so it appears as Java prints the number.
		tvPayLeftUp.setText(installmentsDetails.getMonthlyPayment()+"");
		tvPayRightUp.setText(FormatUtils.formatDate(installmentsDetails.getDueDate()));
		tvPayRightDown.setText(installmentsDetails.getStatusTxt());
	}
}
