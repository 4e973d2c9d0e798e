/*
 * Turns the server's payment form reply into a request body for the payment page. It takes the
 * transaction id and the nested data JSON, rewrites risk_item as an object and URL-encodes the
 * result as req_data. It then launches the payment page with the return URL.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeFormCallback implements ApiResponseCallback<JSONDeserializable> {
    final RechargeActivity activity;
    public RechargeFormCallback(RechargeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        try {
            activity.hideLoading();
            String outTradeNo = response.getContent().getString("transId");
            String data = response.getContent().getString("data");
            JSONObject json = new JSONObject(data);
            String urlReturn = json.getString("url_return");
            String riskItem = json.getString("risk_item");
            // risk_item arrives as a JSON string and is sent on as a nested object
            json.put("risk_item", new JSONObject(riskItem));
            try {
                // For example, {"a":1} becomes req_data=%7B%22a%22%3A1%7D: the form field name
                // followed by the encoded JSON.
                data = "req_data=" + URLEncoder.encode(json.toString(), "utf-8");
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
            AppLog.logDebug("API", data);

            RechargeActivity.launchLlPayFor(activity, data, outTradeNo, urlReturn);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
