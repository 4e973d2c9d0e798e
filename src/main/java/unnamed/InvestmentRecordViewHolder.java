/*
 * Shows one investment record row with the buyer's username, the formatted amount and the
 * formatted buy date.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.LoanInvestments.Record;
import com.solmero.lender.ui.loan.LoanDetailsInvestmentRecordsFragment;

import solmero.com.R;

public class InvestmentRecordViewHolder extends AutomaticViewHolder {
    public InvestmentRecordViewHolder(LoanDetailsInvestmentRecordsFragment fragment, View rootView) {
        super(rootView);
        this.fragment = fragment;
    }

    final LoanDetailsInvestmentRecordsFragment fragment;

    @Res(R.id.loan_ivst_records_item_name)
    private TextView loan_ivst_records_item_name;

    @Res(R.id.loan_ivst_records_item_amt)
    private TextView loan_ivst_records_item_amt;

    @Res(R.id.loan_ivst_records_item_date)
    private TextView loan_ivst_records_item_date;

    public void bind(Record r) {
        loan_ivst_records_item_name.setText(r.getUsername());
        // The amount is formatted with formatAmount, while other screens in this package use
        // formatYuanWithUnit.
        loan_ivst_records_item_amt.setText(FormatUtils.formatAmount(r.getAmount()));
        // The buy date is turned into a Long before formatting. That conversion throws if the
        // value is not a number.
        loan_ivst_records_item_date.setText(FormatUtils.formatDate(Long.valueOf(r.getBuyDate())));
    }
}
