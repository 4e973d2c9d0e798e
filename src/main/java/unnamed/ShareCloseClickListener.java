/*
 * Click handler that finishes the LuckyShareActivity it was built with.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.luckymoney.LuckyShareActivity;

/**
 * Closes the lucky-money share card.
 */
public class ShareCloseClickListener implements View.OnClickListener {
    final LuckyShareActivity activity;

    public ShareCloseClickListener(LuckyShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Finishing is enough; nothing is saved or returned to the caller.
        activity.finish();
    }
}
