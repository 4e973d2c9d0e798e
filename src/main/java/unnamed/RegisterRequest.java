/*
 * Builds the sign-up form request with phone, password, verify code, captcha and referral code.
 */
package unnamed;

/**
 * Creates an account and signs it in.
 */
public class RegisterRequest extends FormRequest {
    public RegisterRequest(String phone, String password, String verifyCode, String captcha, String referralCode) {
        super("api/v2/users/create");
        putFormParam("phone", phone);
        putFormParam("password", password);
        // The SMS code goes out under the name confCode, the same name ResetPasswordVerifyRequest
        // uses for its code.
        putFormParam("confCode", verifyCode);
        putFormParam("captcha", captcha);
        putFormParam("referralCode", referralCode);
    }
}
