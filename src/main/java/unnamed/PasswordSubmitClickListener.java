package unnamed;

import android.view.View;

import com.solmero.lender.ui.settings.SettingPasswordActivity;

import solmero.com.R;

/**
 * Checks the three password fields and then sends either a change or a first-time set request.
 */
public class PasswordSubmitClickListener implements View.OnClickListener {
    public PasswordSubmitClickListener(SettingPasswordActivity activity) {
        this.activity = activity;
    }

    final SettingPasswordActivity activity;

    @Override
    public void onClick(View v) {
        final String oldPwd = SettingPasswordActivity.getOldPasswordInput(activity).getText().toString();
        final String newPwd = SettingPasswordActivity.getNewPasswordInput(activity).getText().toString();
        final String confirmNewPwd = SettingPasswordActivity.getConfirmPasswordInput(activity).getText().toString();

        // The old password may be empty only when no login password exists yet; the new and
        // confirm fields must never be empty.
        if (((oldPwd.length() == 0) && SettingPasswordActivity.hasLandingPassword(activity)) || (newPwd.length() == 0)
                || (confirmNewPwd.length() == 0)) {
            ToastUtils.showFormattedToast(activity, R.string.settingPassword_editEmpty);
            return;
        }

        // The confirmation must match exactly; the same-password check below ignores case,
        // so "Abc" and "abc" count as a match there.
        if (confirmNewPwd.equals(newPwd)) {
            if (SettingPasswordActivity.hasLandingPassword(activity)) {
                // Rejects a new password equal to the old one, ignoring case.
                if (oldPwd.equalsIgnoreCase(newPwd)) {
                    ToastUtils.showFormattedToast(activity, R.string.settingPassword_setSame);
                } else {
                    // the activity user has already set up his/her login
                    // password

                    SettingPasswordActivity.setLandingPassword(activity, oldPwd, newPwd);
                    return;
                }
            } else {
                // the activity user has not set up his/her login
                // password, yet
                SettingPasswordActivity.changePassword(activity, newPwd, confirmNewPwd);
                return;
            }
        } else {
            ToastUtils.showFormattedToast(activity, R.string.settingPassword_inputError);
            return;
        }
    }
}
