/*
 * Builds the form request that asks for a verification code for an email or phone number.
 */
package unnamed;

/**
 * Email/phone number verify code.
 *
 */
public class FetchVerifyCodeRequest extends FormRequest {
    /**
     * Sets only the path; the four-argument constructor chains here before adding its fields.
     */
    public FetchVerifyCodeRequest() {
        super("api/v2/users/fetchverifycode");
    }

    public FetchVerifyCodeRequest(String emailOrPhone, int attempt, String captcha, String type) {
        this();
        putFormParam("emailOrPhone", emailOrPhone);
        // attempt is sent as an integer field alongside the email or phone and the type.
        putInt("attempt", attempt);
        if (!StringUtils.isEmpty(captcha)) {
            putFormParam("captcha", captcha);
        }
        putFormParam("captcha", captcha);
        putFormParam("type", type);
    }
}
