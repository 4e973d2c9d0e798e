/*
 * Button listener that closes the message dialog first and then hands the retry click to its
 * message box hook.
 */
package unnamed;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final MessageDialog dialog;
	final MessageBox messageBox;

	RetryClickListener(MessageDialog dialog, MessageBox messageBox) {
		this.dialog = dialog;
		this.messageBox = messageBox;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		messageBox.onRetryClicked();
	}
}
