/*
 * Handles the password dialog's OK button by reading the typed password and passing it, with the
 * login name from the service context, to bindCall. The text is sent as typed, and the dialog is
 * not dismissed here.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.ui.settings.SettingBindCallActivity;

class PasswordOkClickListener implements View.OnClickListener {
    PasswordOkClickListener(final BindCallPasswordClickListener outer, final MyEditText editText) {
        this.outer = outer;
        this.editText = editText;
    }

    final BindCallPasswordClickListener outer;

    final MyEditText editText;

    @Override
    public void onClick(final View v) {
        final String psw = editText.getText().toString();
        SettingBindCallActivity.bindCall(outer.activity, ServiceContext.getInstance().getLoginName(), psw);
    }
}
