/*
 * Binds one SecuritizedLoan to a list row and sends its clicks to SecuritizedLoansFragment. The
 * static bind forwards to bindTrade, which stores the trade and fills the texts. onClick tells the
 * row from the button by the clicked view and reads the stored trade, so it must not run before a
 * bind.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api_v2.content.SecuritizedLoans.SecuritizedLoan;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.browse.SecuritizedLoansFragment;
import com.solmero.lender.ui.loan.NoteDetailsActivity;

import solmero.com.R;

/**
 * Row for one trade for sale. The row opens the note details; the button buys the trade, or
 * withdraws it when the user is its owner.
 */
public class SecuritizedLoanViewHolder extends AutomaticViewHolder implements View.OnClickListener {

    /**
     * Supplies the string resources, the activity for intents, and the static helpers the clicks
     * call.
     */
    final SecuritizedLoansFragment fragment;

    @Res(R.id.txtTitle) private TextView txtTitle;
    @Res(R.id.txtRate) private TextView txtRate;
    @Res(R.id.txtAmount) private TextView txtAmount;
    @Res(R.id.txtSalePrice) private TextView txtSalePrice;
    @Res(R.id.txtTimeLeft) private TextView txtTimeLeft;
    @Res(R.id.btnInvest) private Button btnInvest;

    /**
     * Kept so onClick can tell a row tap from a button tap by identity.
     */
    private final View row;
    /**
     * Set on every bind; a recycled holder always acts on its latest trade.
     */
    private SecuritizedLoan trade;

    public SecuritizedLoanViewHolder(SecuritizedLoansFragment fragment, View view) {
        // The @Res views must already be set when super returns, since btnInvest gets its listener
        // right after.
        super(view);
        this.fragment = fragment;
        this.row = view;
        view.setOnClickListener(this);
        btnInvest.setOnClickListener(this);
    }

    /**
     * Static entry point for the fragment; it only forwards to bindTrade.
     */
    public static void bind(SecuritizedLoanViewHolder holder, SecuritizedLoan trade) {
        holder.bindTrade(trade);
    }

    private void bindTrade(SecuritizedLoan trade) {
        this.trade = trade;
        txtTitle.setText(trade.getLoanTitle());
        txtRate.setText(FormatUtils.formatRate(trade.getIntRate(), true));
        txtAmount.setText(fragment.getString(R.string.remainingPrincipalA,
                FormatUtils.formatYuanWithUnit(trade.getOutstandingPrincipal())));
        txtSalePrice.setText(FormatUtils.formatYuanWithUnit(trade.getSalePrice()));
        txtTimeLeft.setText(FormatUtils.formatDuration(trade.getListingTimeLeft()));
        // The owner test matches the one in onClick, so an owner sees the cancel label and a
        // cancel happens.
        btnInvest.setText(fragment.getString(trade.isTradeOwner()
                ? R.string.attornCancel : R.string.noteDetails_purchaseImmediately));
    }

    @Override
    public void onClick(View v) {
        // The row tap needs no login check; only the button path checks the login state.
        if (v == row) {
            Intent intent = new Intent(fragment.getActivity(), NoteDetailsActivity.class);
            intent.putExtra("loanId", trade.getLoanId());
            intent.putExtra("orderId", trade.getOrderId());
            intent.putExtra("tradeId", trade.getTradeId());
            // Opened with the fragment's request code so the fragment gets the result back and can
            // reload.
            fragment.openActivityForResult(intent, SecuritizedLoansFragment.getRequestCode());
        } else if (!ServiceContext.getInstance().isLoggedIn()) {
            // A logged-out user is sent to login before ownership is even checked.
            fragment.startActivity(new Intent(fragment.getActivity(), AccountLoginActivity.class));
        } else if (trade.isTradeOwner()) {
            SecuritizedLoansFragment.cancelTrade(fragment, trade);
        } else {
            // Buying first loads the cash balance; the fragment continues from there.
            SecuritizedLoansFragment.loadBalanceForSale(fragment, trade);
        }
    }
}
