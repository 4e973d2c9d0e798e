package unnamed;

/**
 * Sends the registration SMS code to a phone number.
 */
public class FetchRegisterVerifyCodeRequest extends FormRequest {
    public FetchRegisterVerifyCodeRequest(String phone, String captcha) {
        super("api/v2/users/fetchverifycode4register");
        putFormParam("phone", phone);
        // A null phone or captcha is sent as an empty field.
        putFormParam("captcha", captcha);
    }
}
