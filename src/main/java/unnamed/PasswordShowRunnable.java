/*
 * Opens the keyboard for the password field using the context of the dialog stored as the
 * activity's call state. BindCallPasswordClickListener posts it with a 50 ms delay after showing
 * the dialog.
 */
package unnamed;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.settings.SettingBindCallActivity;

class PasswordShowRunnable implements Runnable {
    PasswordShowRunnable(final BindCallPasswordClickListener outer, final MyEditText editText) {
        this.outer = outer;
        this.editText = editText;
    }

    final BindCallPasswordClickListener outer;

    final MyEditText editText;

    @Override
    public void run() {
        DeviceInfo.showKeyboard(SettingBindCallActivity.getCallState(outer.activity).getContext(), editText);
    }

}
