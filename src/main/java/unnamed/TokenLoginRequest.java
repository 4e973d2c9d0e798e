/*
 * Logs in with a stored access token and user name, adding the device token and message channel,
 * and records analytics events and error reports around the result.
 */
package unnamed;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventUsers;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.api.APIResponse;

/**
 * Token login.
 */
public class TokenLoginRequest extends FormRequest {
    public TokenLoginRequest(String accessToken, String userName) {
        super("api/v2/users/login/token");
        putFormParam("userName", userName);
        putFormParam("accessToken", accessToken);
        // The device token and message channel are read when the request object is built.
        putFormParam("DEVICE_TOKEN", DeviceInfo.getDeviceToken());
        putFormParam("MSG_CHANNEL", DeviceInfo.getMsgChannel());

        // The login event fires at construction, whether or not the request is ever sent.
        EventsUtils.onEvent(EventUsers.TOKEN_LOGIN);
    }

    @Override
    public void onResult(APIResponse<JSONDeserializable> result) {
        // Three outcomes: success marks activity and logs a success event; a failure that carries
        // a result code reports it with the status code; anything else, including a null result,
        // logs a generic message. super.onResult runs after each of them.
        if (result != null && result.isSuccess()) {
            ServiceContext.markActivity();

            EventsUtils.onEvent(EventUsers.TOKEN_LOGIN_SUCCESS);
        } else if (result != null && result.getResultCode() != null) {
            ErrorReporter.reportResultCode(result.getResultCode(), result.getStatusCode());
        } else {
            ErrorReporter.logMessage("Request failed : token login");
        }

        super.onResult(result);
    }
}
