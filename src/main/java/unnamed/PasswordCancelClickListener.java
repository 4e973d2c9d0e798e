/*
 * Handles the password dialog's cancel button. The keyboard is hidden for the password field using
 * the dialog's context, then the dialog held as the activity's call state is dismissed.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.settings.SettingBindCallActivity;

class PasswordCancelClickListener implements View.OnClickListener {
    PasswordCancelClickListener(final BindCallPasswordClickListener outer, final MyEditText editText) {
        this.outer = outer;
        this.editText = editText;
    }

    final BindCallPasswordClickListener outer;

    final MyEditText editText;

    @Override
    public void onClick(final View v) {
        DeviceInfo.hideKeyboard(SettingBindCallActivity.getCallState(outer.activity).getContext(), editText);
        SettingBindCallActivity.getCallState(outer.activity).dismiss();
    }
}
