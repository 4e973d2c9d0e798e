/*
 * Builds a form request that sets a password, sending it with its confirmation; the two are not
 * compared here.
 */
package unnamed;

/**
 * Set password.
 */
public class PasswordSetRequest extends FormRequest {
    public PasswordSetRequest(String password, String confirmPassword) {
        super("api/v2/user/profile/password/set");
        putFormParam("password", password);
        putFormParam("confirmPassword", confirmPassword);
    }
}
