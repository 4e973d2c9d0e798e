/*
 * Handles the server's string reply to the unbind-card upload. A JSON result of "error" shows the
 * failure message; any other result opens a BlankActivity success screen carrying the success
 * flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.solmero.lender.base.BlankActivity;
import com.solmero.lender.ui.settings.unboundbankcard.UnboundBankCardActivity;

import solmero.com.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadSuccessListener implements ResponseListener<String> {
    
    final UnboundBankCardActivity activity;
    
    public UploadSuccessListener(UnboundBankCardActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(boolean fromCache, String response) {
        activity.dismissLoading();
        try {
            JSONObject json = new JSONObject(response);
            // A missing "result" key throws JSONException, which the catch below reports as an
            // upload failure.
            String ret = (String) json.get("result") ;
            if("error".equals(ret)){
                UnboundBankCardActivity.showUploadFailure(activity);
            }else {
                Intent intent = new Intent(activity, BlankActivity.class);
                intent.putExtra("title", activity.getString(R.string.xmlSettingCard_unbound));
                intent.putExtra("layoutId", R.layout.activity_unbound_success);
                intent.putExtra("unbound_submit_success", true);
                // The intent with the success flag is set as RESULT_CANCELED, so callers detect
                // success from the extra rather than the result code.
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.startActivity(intent);
                activity.onBackPressed();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            UnboundBankCardActivity.showUploadFailure(activity);
        }
    }
}
