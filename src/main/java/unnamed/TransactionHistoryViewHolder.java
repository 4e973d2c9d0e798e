/*
 * Binds one account-history entry to its row views: title, type label, signed and coloured amount,
 * withdrawal status, balance, transaction serial number, loan id and completion date. The @Res
 * annotations pair each TextView field with a view id in the row layout. The static bind method is
 * the entry point for callers, and the row registers itself as its own click listener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api.content.GetAccountHistoryContent;
import com.solmero.lender.ui.account.transactionhistory.TransactionHistoryPagerFragment;

import solmero.com.R;

public class TransactionHistoryViewHolder extends AutomaticViewHolder implements View.OnClickListener {
    @Res(R.id.txtAmount)
    private TextView txtAmount;
    @Res(R.id.txtBalance)
    private TextView txtBalance;
    @Res(R.id.txtDate)
    private TextView txtDate;
    @Res(R.id.txtLoanId)
    private TextView txtLoanId;
    @Res(R.id.txtName)
    private TextView txtName;
    @Res(R.id.txtOrderId)
    private TextView txtOrderId;
    @Res(R.id.txtType)
    private TextView txtType;
    @Res(R.id.txtWithdrawStatus)
    private TextView txtWithdrawStatus;
    final TransactionHistoryPagerFragment fragment;

    public TransactionHistoryViewHolder(TransactionHistoryPagerFragment transactionHistoryPagerFragment, View view) {
        super(view);
        this.fragment = transactionHistoryPagerFragment;
        view.setOnClickListener(this);
    }

    /**
     * Static entry point that forwards to the private bindItem.
     */
    public static void bind(TransactionHistoryViewHolder transactionHistoryViewHolder, GetAccountHistoryContent.GetAccountHistoryContentItem getAccountHistoryContentItem) {
        transactionHistoryViewHolder.bindItem(getAccountHistoryContentItem);
    }

    private void bindItem(GetAccountHistoryContent.GetAccountHistoryContentItem getAccountHistoryContentItem) {
        String loanTitle = getAccountHistoryContentItem.getLoanTitle();
        // Transaction types T41 and T43 replace the loan title with fixed strings; every other
        // type keeps the item's own loan title.
        if ("T41".equals(getAccountHistoryContentItem.getTransType())) {
            loanTitle = this.fragment.getString(R.string.withdraw_title);
        } else if ("T43".equals(getAccountHistoryContentItem.getTransType())) {
            loanTitle = this.fragment.getResources().getString(R.string.transactionHistoryPage_title);
        }
        this.txtName.setText(loanTitle);
        // Falls back to the raw type code when the display text is empty.
        this.txtType.setText(StringUtils.isEmpty(getAccountHistoryContentItem.getTransTypeText()) ? getAccountHistoryContentItem.getTransType() : getAccountHistoryContentItem.getTransTypeText());
        // A sign above 0 is shown as a credit with '+' in orange; a sign of zero or below gets '-'
        // in green. The formatted amount follows as given, so sign 1 with amount 50 shows '+'
        // followed by the formatted 50.
        if (getAccountHistoryContentItem.getSign() > 0) {
            this.txtAmount.setText("+" + FormatUtils.formatAmount(getAccountHistoryContentItem.getAmount()));
            this.txtAmount.setTextColor(this.fragment.getResources().getColor(R.color.text_orange));
        } else {
            this.txtAmount.setText("-" + FormatUtils.formatAmount(getAccountHistoryContentItem.getAmount()));
            this.txtAmount.setTextColor(this.fragment.getResources().getColor(R.color.text_dr_green));
        }
        // Withdrawal status appears only for T41 rows with a non-null status. Every other row sets
        // the view to empty text, so a reused row does not keep stale text.
        if (!"T41".equals(getAccountHistoryContentItem.getTransType()) || getAccountHistoryContentItem.getWithDrawStatus() == null) {
            this.txtWithdrawStatus.setText("");
        } else {
            this.txtWithdrawStatus.setText(getAccountHistoryContentItem.getWithDrawStatus());
        }
        Double balance = getAccountHistoryContentItem.getBalance();
        // A NaN balance is shown as '-' instead of a number.
        if (balance.isNaN()) {
            this.txtBalance.setText("-");
        } else {
            this.txtBalance.setText(FormatUtils.formatAmount(balance.doubleValue()));
        }
        // transId is boxed to fill the serial-number format string.
        this.txtOrderId.setText(this.fragment.getString(R.string.transactionHistoryPage_serialNumber, Integer.valueOf(getAccountHistoryContentItem.getTransId())));
        // A loan id of 0 is shown as '-'. For example, 0 gives the label followed by '-', and 1234
        // gives the label followed by '1234'.
        this.txtLoanId.setText(this.fragment.getResources().getString(R.string.transactionHistoryPage_loanId) + (getAccountHistoryContentItem.getLoanId() == 0 ? "-" : Integer.valueOf(getAccountHistoryContentItem.getLoanId())));
        // Slashes in the completion date become dashes, so a/b/c becomes a-b-c; a null date shows
        // '--'.
        this.txtDate.setText(getAccountHistoryContentItem.getCompletionDate() != null ? getAccountHistoryContentItem.getCompletionDate().replace('/', '-') : "--");
    }

    @Override
    public void onClick(View view) {
    }
}
