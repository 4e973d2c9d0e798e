/*
 * Handles the password dialog on the protection list screen: the positive button checks that a
 * password was typed and passes it on with the dialog for verification, while any other button
 * restores the radio selection and dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.settings.protection.ProtectionListActivity;

import solmero.com.R;

public class ProtectionPasswordDialogListener implements DialogInterface.OnClickListener {
    public ProtectionPasswordDialogListener(ProtectionListActivity activity, MyEditText input) {
        this.activity = activity;
        this.input = input;
    }

    final ProtectionListActivity activity;
    final MyEditText input;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String password = input.getText().toString();
            if (TextUtils.isEmpty(password)) {
                // An empty entry only sets the tip text; no verification is started and this code
                // does not dismiss the dialog.
                ProtectionListActivity.getTipView(activity).setText(R.string.passwordError);
                return;
            } else {
                ProtectionListActivity.forwardVerifyPassword(activity, dialog, password);
            }
        } else {
            // Negative, neutral and any other button value all land here.
            ProtectionListActivity.revertCheckedRadio(activity);
            dialog.dismiss();
        }
    }
}
