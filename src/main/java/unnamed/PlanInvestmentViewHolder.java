package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.PlanJoinedRecordsContent.JoinedRecords;
import com.solmero.lender.ui.loan.PlanInvestmentsFragment;

import solmero.com.R;

/**
 * Holder for one joined record row; views are injected through the Res annotations.
 */
public class PlanInvestmentViewHolder extends AutomaticViewHolder {
    
    /**
     * The context fragment for this instance.
     */
    final PlanInvestmentsFragment fragment;
    
    /**
     * Initiate a new holder with {@code fragment} and {@code view}.
     * 
     * @param fragment the context fragment for this instance
     * @param view the associated view
     */
    public PlanInvestmentViewHolder(final PlanInvestmentsFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
    }

    @Res(R.id.tvUserName)
    private TextView tvUserName;

    @Res(R.id.tvAmount)
    private TextView tvAmount;

    @Res(R.id.tvInvestDate)
    private TextView tvInvestDate;
    
    /**
     * Bind the data {@code record} to {@code context}.
     * 
     * @param context the holding holder
     * @param record the data to be holden
     */
    public static void bind(PlanInvestmentViewHolder context, JoinedRecords record) {
        context.updateViews(record);
    }
    
    private void updateViews(JoinedRecords record) {
        // A null record leaves the previous texts in the row untouched, which a recycled row may
        // still show.
        if (record != null) {
            tvUserName.setText(record.getUsername());
            // Amount and buy date are formatted here rather than shown raw.
            tvAmount.setText(FormatUtils.formatAmount(record.getAmount()));
            tvInvestDate.setText(FormatUtils.formatDateMinute(record.getBuyDate()));
        }
    }
}
