/*
 * Form request that sends the given password as the "password" form field to be checked.
 */
package unnamed;

/**
 * Checks the login password.
 */
public class VerifyPasswordRequest extends FormRequest {
    public VerifyPasswordRequest(String password) {
        super("api/v2/user/profile/password/verify");
        putFormParam("password", password);
    }
}
