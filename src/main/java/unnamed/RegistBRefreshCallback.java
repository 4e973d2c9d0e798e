/*
 * Refreshes the captcha image on RegistActivityB whenever its request completes.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBRefreshCallback implements ApiResponseCallback<JSONDeserializable> {
    final RegistActivityB activity;

    public RegistBRefreshCallback(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        // The response is not inspected, so success and failure alike lead to a new captcha image.
        RegistActivityB.refreshCaptchaImage(this.activity);
    }
}
