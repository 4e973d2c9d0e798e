/*
 * Handles the cash-balance response for the browse-notes page by stamping the fragment's
 * last-refresh time, storing the returned balance on the fragment and writing a label plus the
 * formatted amount into the balance text view.
 */
package unnamed;

import android.widget.TextView;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;

import solmero.com.R;

public class BalanceCallback implements ApiResponseCallback<CashBalanceContent> {
    final BrowseNotesPageFragment fragment;

    public BalanceCallback(BrowseNotesPageFragment browseNotesPageFragment) {
        this.fragment = browseNotesPageFragment;
    }

    @Override
    public void onResponse(APIResponse<CashBalanceContent> response) {
        // The refresh time is set before the data check, so a response without data still counts
        // as a refresh.
        BrowseNotesPageFragment.setLastRefresh(this.fragment, System.currentTimeMillis());
        if (response.getData() == null) {
            return;
        }
        this.fragment.balance = response.getData().getCashBalance();
        ((TextView) BrowseNotesPageFragment.findPageView(this.fragment, R.id.txtBalance)).setText(this.fragment.getString(R.string.browseNotesPage_balance) + FormatUtils.formatYuanWithUnit(this.fragment.balance));
    }
}
