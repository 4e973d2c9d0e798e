/*
 * Click listener for the dialog's confirm button. It only dismisses the dialog, just as the close
 * listener does.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.message.MessageActivity;

public class MessageConfirmListener implements View.OnClickListener {
    final MessageActivity activity;

    public MessageConfirmListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MessageActivity.getDialog(activity).dismiss();
    }
}
