package unnamed;

/**
 * Checks the SMS code of a password reset.
 */
public class ResetPasswordVerifyRequest extends FormRequest {
    public ResetPasswordVerifyRequest(String emailOrPhone, String code) {
        super("api/v2/users/password/reset/verify");
        putFormParam("emailOrPhone", emailOrPhone);
        // The code goes under confCode, the same form name RegisterRequest uses.
        putFormParam("confCode", code);
    }
}
