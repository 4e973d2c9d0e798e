/*
 * Checks the reset form before sending it. The old, new and confirmation passwords must all be
 * non-empty, and the confirmation must equal the new password. Each failed check shows its own
 * toast and stops there. Only a valid form calls resetPassword, with the activity's email and all
 * three values.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.AccountResetPasswordActivity;

import solmero.com.R;

public class ResetPasswordClickListener implements View.OnClickListener {
  final AccountResetPasswordActivity activity;

  public ResetPasswordClickListener(AccountResetPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String oldPassword = AccountResetPasswordActivity.getOldPasswordEdit(activity).getText().toString();
    String newPassword = AccountResetPasswordActivity.getNewPasswordEdit(activity).getText().toString();
    String confirmPassword = AccountResetPasswordActivity.getConfirmPasswordEdit(activity).getText().toString();

    // Only length zero is rejected, so a field holding just spaces passes this check.
    if (oldPassword.length() == 0 || newPassword.length() == 0 || confirmPassword.length() == 0) {
      ToastUtils.showFormattedToast(activity, R.string.accountResetPassword_editEmpty);
    } else {
      // Example: new "abc123" with confirmation "abc124" shows the inputError toast and sends no
      // request.
      if (!confirmPassword.equals(newPassword)) {
        ToastUtils.showFormattedToast(activity, R.string.accountResetPassword_inputError);

      } else {
        AccountResetPasswordActivity.resetPassword(activity, AccountResetPasswordActivity.getEmail(activity), oldPassword, newPassword, confirmPassword);
      }

    }
  }
}
