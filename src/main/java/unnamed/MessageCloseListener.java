/*
 * Click listener that closes the message activity's dialog by dismissing the dialog the activity
 * returns.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.message.MessageActivity;

public class MessageCloseListener implements View.OnClickListener {
    final MessageActivity activity;

    public MessageCloseListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MessageActivity.getDialog(activity).dismiss();
    }
}
