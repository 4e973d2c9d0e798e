package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.ui.luckymoney.LuckyCandyFragment;

/**
 * Shows the lolly on the lucky-money home once the gift announcement is closed.
 */
public class CandyNotifyListener implements DialogInterface.OnDismissListener {
    final LuckyCandyFragment fragment;

    public CandyNotifyListener(LuckyCandyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on every kind of dismissal, whether the button, the back key or a cancel closed the
     * dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.showLolly();
    }
}
