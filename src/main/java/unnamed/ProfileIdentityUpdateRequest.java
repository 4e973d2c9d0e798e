/*
 * Builds a form request to the profile-update endpoint carrying any of phone number, real name and
 * id number.
 */
package unnamed;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

/**
 * User profile.
 */
public class ProfileIdentityUpdateRequest extends FormRequest {
    public ProfileIdentityUpdateRequest(String phoneNumber, String realName, String idNumber) {
        super("api/v2/user/profile/update");
        // Each field is added only when non-null, so an empty string is still sent;
        // ProfileUpdateRequest instead filters its fields with StringUtils.isEmpty.
        if (phoneNumber != null) {
            putFormParam("phoneNumber", phoneNumber);
        }
        if (realName != null) {
            putFormParam("realName", realName);
        }
        if (idNumber != null) {
            putFormParam("idNumber", idNumber);
        }
    }

    @Override
    public void onResult(APIResponse<JSONDeserializable> result) {
        // Passes the result to the superclass handling with no extra steps.
        super.onResult(result);
    }
}
