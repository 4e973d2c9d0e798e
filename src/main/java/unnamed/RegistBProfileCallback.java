/*
 * Completes a registration request. It always hides the loading dialog and re-enables the next
 * button, then passes the user profile to handleRegisterSuccess if a response arrived.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBProfileCallback implements ApiResponseCallback<UserProfile> {
    final RegistActivityB activity;

    public RegistBProfileCallback(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public void onResponse(APIResponse<UserProfile> response) {
        this.activity.hideLoadingDialog(true);
        // The button is re-enabled before the null check, so the user can submit again after a
        // failed request.
        RegistActivityB.getNextButton(this.activity).setEnabled(true);
        if (response == null) {
            return;
        }
        RegistActivityB.handleRegisterSuccess(this.activity, response.getData());
    }
}
