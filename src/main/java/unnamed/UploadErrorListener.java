/*
 * Volley error callback for the card upload: hides the loading indicator, then shows the
 * upload-failure message on the activity.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solmero.lender.ui.settings.unboundbankcard.UnboundBankCardActivity;

public class UploadErrorListener implements ErrorListener {
    
    final UnboundBankCardActivity activity;
    
    public UploadErrorListener(UnboundBankCardActivity activity) {
        this.activity = activity;
    }

    @Override public void onErrorResponse(VolleyError error) {
        activity.dismissLoading();
        UnboundBankCardActivity.showUploadFailure(activity);
    }
}
