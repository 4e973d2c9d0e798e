/*
 * Builds the form request that completes a password reset, sending the email or phone, the
 * confirmation code, and the new password with its confirmation, all as given.
 */
package unnamed;

/**
 * Reset password submit.
 */
public class ResetPasswordSubmitRequest extends FormRequest {
    public ResetPasswordSubmitRequest(
            String emailOrPhone, String confCode, String password, String passwordConfirmation) {
        super("api/v2/users/password/reset/submit");
        putFormParam("emailOrPhone", emailOrPhone);
        putFormParam("confCode", confCode);
        putFormParam("password", password);
        putFormParam("passwordConfirmation", passwordConfirmation);
    }
}
