package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.settings.protection.ProtectionListActivity;

/**
 * Completes turning protection off once the server confirms it.
 */
public class ProtectionDisableCallback implements ApiResponseCallback<JSONDeserializable> {
    public ProtectionDisableCallback(ProtectionListActivity activity, DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    final ProtectionListActivity activity;
    final DialogInterface dialog;

    @Override
    public void onResponse(APIResponse<JSONDeserializable> ar) {
        // Both the reply and the "actionSuccess" flag must be true; otherwise only the loading view
        // goes and the dialog stays as it is.
        activity.hideLoading();
        if (ar.isSuccess() && ar.getContent().optBoolean("actionSuccess")) {
            // Clears the session and disables the gesture lock before the radio choice is applied.
            RequestUtils.clearUserSession(activity);
            ServiceContext.getInstance().setGestureEnabled(false);

            ProtectionListActivity.applyCheckedRadio(activity);

            dialog.dismiss();
        }
    }
}
