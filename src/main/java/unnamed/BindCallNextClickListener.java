/*
 * Checks the dialog's input on click. Empty input shows an "empty" toast. Input whose length is
 * not exactly 18 shows an error toast. Only an 18-character input reaches verifyBind, with the
 * first two arguments null.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.settings.SettingBindCallActivity;

import solmero.com.R;

public class BindCallNextClickListener implements View.OnClickListener {
    public BindCallNextClickListener(final SettingBindCallActivity activity) {
        this.activity = activity;
    }

    final SettingBindCallActivity activity;

    @Override
    public void onClick(View v) {
        String input = SettingBindCallActivity.getDialog(activity).getInput();
        if (input.length() == 0) {
            ToastUtils.showFormattedToast(activity, R.string.settingBindCall_editEmpty);
        } else if (input.length() != 18) {
            ToastUtils.showFormattedToast(activity, R.string.settingBindCall_inputCardIdError);
        } else {
            SettingBindCallActivity.verifyBind(activity, null, null, input);
        }
    }
}
