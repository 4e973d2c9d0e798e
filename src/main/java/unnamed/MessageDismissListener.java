/*
 * Dismiss listener that closes the message activity whenever its dialog is dismissed, whatever
 * caused the dismissal.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.ui.message.MessageActivity;

public class MessageDismissListener implements DialogInterface.OnDismissListener {
    final MessageActivity activity;

    public MessageDismissListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MessageActivity.closeActivity(activity);
    }
}
