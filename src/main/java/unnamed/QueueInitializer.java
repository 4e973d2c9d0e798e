/*
 * Progress listener held against an UnboundBankCardActivity; onProgress has an empty body, so
 * every transfer update is ignored.
 */
package unnamed;

import com.solmero.lender.ui.settings.unboundbankcard.UnboundBankCardActivity;

public class QueueInitializer implements ProgressListener {

    final UnboundBankCardActivity activity;

    public QueueInitializer(UnboundBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long transferredBytes, long totalSize) {
    }
}
