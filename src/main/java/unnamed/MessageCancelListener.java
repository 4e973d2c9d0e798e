/*
 * Cancel listener for the message activity's dialog; its onCancel leaves the dialog and activity
 * as they are.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.ui.message.MessageActivity;

public class MessageCancelListener implements DialogInterface.OnCancelListener {
    final MessageActivity activity;

    public MessageCancelListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
