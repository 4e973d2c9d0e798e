/*
 * Handles the buttons of the password dialog on the gesture unlock screen. The negative button
 * dismisses the dialog. The positive button reads the typed password and either shows an error tip
 * or stores the password on the activity and starts verification.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.gesturelock.UnlockGesturePasswordActivity;

import solmero.com.R;

public class GestureErrorDialogListener implements DialogInterface.OnClickListener {
		final UnlockGesturePasswordActivity activity;
		final MyEditText passwordEdit;
		public GestureErrorDialogListener(UnlockGesturePasswordActivity activity, MyEditText passwordEdit){
			this.activity=activity;
			this.passwordEdit=passwordEdit;
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_NEGATIVE) {
				dialog.dismiss();
			} else if (which == DialogInterface.BUTTON_POSITIVE) {
				String password = passwordEdit.getText().toString();
				// An empty field only sets the error tip, and nothing is stored or verified.
				if (TextUtils.isEmpty(password)) {
					UnlockGesturePasswordActivity.getDialogTipText(activity).setText(R.string.passwordError);
				} else {
					UnlockGesturePasswordActivity.setPendingPassword(activity, password);
					UnlockGesturePasswordActivity.triggerVerify(activity);
				}
			}
		}
	}
