/*
 * Handles the captcha dialog's buttons on RegistActivityB. The positive button copies the typed
 * text into the activity's captcha input and, if that text is non-empty, passes control to
 * onCaptchaConfirm along with the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.solmero.lender.ui.account.register.RegistActivityB;

import solmero.com.R;

public class RegistBCaptchaDialogListener implements DialogInterface.OnClickListener {
    final RegistActivityB activity;

    public RegistBCaptchaDialogListener(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // An empty input shows an error and leaves the dialog open.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The input is stored on the activity before it is checked, so later steps such as the
            // verify callback can read it back.
            RegistActivityB.setCaptchaInput(this.activity, RegistActivityB.getDialogCaptchaInput(this.activity).getText().toString());
            if (TextUtils.isEmpty(RegistActivityB.getCaptchaInput(this.activity))) {
                RegistActivityB.getDialogTip(this.activity).setText(R.string.registB_captchaError);
                return;
            }
            // The dialog is passed on instead of being dismissed here, so closing it is left to
            // the confirm path.
            RegistActivityB.onCaptchaConfirm(this.activity, dialogInterface);
        }
        // The negative button just closes the dialog.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialogInterface.dismiss();
        }
    }
}
