/*
 * Reply handler for the new-password save. It hides the loading dialog on every reply, then opens
 * the success page only when the reply reports success.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.forgetpassword.PasswordNewActivity;

/**
 * Opens the success page once the new password has been saved.
 */
public class PasswordNewCallback implements ApiResponseCallback<JSONDeserializable> {
    final PasswordNewActivity activity;

    public PasswordNewCallback(PasswordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        // The dialog is hidden first, so a failed reply still clears it.
        activity.hideLoadingDialog(true);
        if (response.isSuccess()) {
            PasswordNewActivity.openSuccessPage(activity);
        }
    }
}
