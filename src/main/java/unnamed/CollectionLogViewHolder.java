/*
 * Holds the three text views of one collection log row and fills them from a log entry. The date
 * is turned into a long and formatted, and the action and details are shown as they are.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api.content.GetCollectionLogContentCollectionLogVos;
import com.solmero.lender.ui.loan.CollectionRecordsFragment;

import solmero.com.R;

public class CollectionLogViewHolder extends AutomaticViewHolder implements View.OnClickListener {
        @Res(R.id.cLog_date)
        private TextView tvClogDate;

        @Res(R.id.cLog_action)
        private TextView tvClogAction;

        @Res(R.id.cLog_detail)
        private TextView tvClogDetail;
        
        final CollectionRecordsFragment fragment;

        public CollectionLogViewHolder(CollectionRecordsFragment fragment, View panel) {
            super(panel);
            this.fragment=fragment;
            // The whole row becomes clickable, but onClick is empty, so a tap changes nothing.
            panel.setOnClickListener(this);
        }
        
        public void bindLog(GetCollectionLogContentCollectionLogVos log) {
            tvClogDate.setText(FormatUtils.formatDate(Long.valueOf(log.getDate()).longValue()));
            tvClogAction.setText(log.getAction());
            tvClogDetail.setText(log.getDetails());
        }

        @Override
        public void onClick(View view) {
        }
    }
