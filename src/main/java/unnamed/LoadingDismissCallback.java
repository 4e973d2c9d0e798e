package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.SetTradePasswordActivity;

/**
 * Closes the loading view once the trade-password verify code has been sent.
 */
public class LoadingDismissCallback implements ApiResponseCallback<JSONDeserializable> {
    final SetTradePasswordActivity activity;

    public LoadingDismissCallback(SetTradePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        // Only hides the loading view; nothing in the response is read.
        activity.hideLoading();
    }
}
