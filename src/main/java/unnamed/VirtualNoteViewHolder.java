/*
 * Binds one virtual-note detail to a row view. The @Res annotations name the row's text views by
 * resource id, and bindDetail fills them with the activity name, rate, amount, accumulated income
 * and a start-to-end date range, formatted through FormatUtils.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.ui.account.VirtualDetailsFragment;
import com.solmero.lender.net.api_v2.content.VirtualNotes.Detail;

import solmero.com.R;

/**
 * The view of single note.
 */
public class VirtualNoteViewHolder extends AutomaticViewHolder {
    final VirtualDetailsFragment fragment;
    @Res (R.id.txtName) private TextView txtName;
    @Res (R.id.txtRate) private TextView txtRate;
    @Res (R.id.txtAmount) private TextView txtAmount;
    @Res (R.id.txtIncome) private TextView txtIncome;
    @Res (R.id.txtDate) private TextView txtDate;

    private VirtualNoteViewHolder(
            VirtualDetailsFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
    }

    public VirtualNoteViewHolder(
            VirtualDetailsFragment fragment, View view, VirtualNotesCallback callback) {
        this(fragment, view);
    }

    /**
     * Static entry point that lets callers bind a detail without reaching the private instance
     * method.
     */
    public static void bindDetail(VirtualNoteViewHolder holder,
            Detail detail) {
        holder.bindDetail(detail);
    }

    private void bindDetail(Detail detail) {
        txtName.setText(detail.getActivityName());
        // The rate goes through formatRate with its flag set to true, while the amount and
        // accumulated income both use formatAmount.
        txtRate.setText(FormatUtils.formatRate(detail.getRate(), true));
        txtAmount.setText(FormatUtils.formatAmount(detail.getAmount()));
        txtIncome.setText(FormatUtils.formatAmount(detail.getAccumulatedIncome()));
        // Both dates are formatted separately and joined with " ~ " into one text, start first.
        txtDate.setText(FormatUtils.formatDate(detail.getStartDate()) + " ~ "
                + FormatUtils.formatDate(detail.getEndDate()));
    }
}
