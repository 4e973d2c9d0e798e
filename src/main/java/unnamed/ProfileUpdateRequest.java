/*
 * Builds form requests to the profile-update endpoint, either with any subset of account and
 * identity fields or with the auto-reinvest switch alone.
 */
package unnamed;

/**
 * Update email/phone number, real name/id number.
 * also for enable/disable auto reinvest.
 */
public class ProfileUpdateRequest extends FormRequest {
    public ProfileUpdateRequest(String realName, String idNumber) {
        // Passes null for username, email and phone number, so at most the real name and id number
        // are sent.
        this(null, null, null, realName, idNumber);
    }

    public ProfileUpdateRequest(
            String username, String email, String phoneNumber, String realName, String idNumber) {
        super("api/v2/user/profile/update");
        // Each field is added only when StringUtils.isEmpty reports it not empty, so callers can
        // update just the fields they have; if all five are empty the request carries no fields.
        if (!StringUtils.isEmpty(username)) {
            putFormParam("username", username);
        }
        if (!StringUtils.isEmpty(email)) {
            putFormParam("email", email);
        }
        if (!StringUtils.isEmpty(phoneNumber)) {
            putFormParam("phoneNumber", phoneNumber);
        }
        if (!StringUtils.isEmpty(realName)) {
            putFormParam("realName", realName);
        }
        if (!StringUtils.isEmpty(idNumber)) {
            putFormParam("idNumber", idNumber);
        }
    }

    /**
     * This form sends only autoReinvest, true or false, and none of the profile fields.
     */
    public ProfileUpdateRequest(boolean autoReinvest) {
        super("api/v2/user/profile/update");
        putBoolean("autoReinvest", autoReinvest);
    }
}
