package unnamed;

import android.view.View;

import com.solmero.lender.ui.luckymoney.LuckyShareActivity;

/**
 * Share button of the lucky-money card: saves the card as an image and then shares it.
 */
public class ShareSaveClickListener implements View.OnClickListener {
    final LuckyShareActivity activity;

    public ShareSaveClickListener(LuckyShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through the activity's scheduling step rather than drawing the card inside the
        // click.
        LuckyShareActivity.invokeScheduleShare(activity);
    }
}
