package unnamed;

import com.solmero.lender.net.api.content.AuthenticatePhoneVerificationContent;

/**
 * Binds a new phone number with its SMS code; the ID number is asked for when the user has one.
 * A Weibo user has no password to send: null goes as an empty value, as a form field would.
 */
public class BindPhoneRequest extends ApiRequest<AuthenticatePhoneVerificationContent> {
    /**
     * Variant carrying the ID number, used when the user has one.
     */
    public BindPhoneRequest(String verifyCode, String idNumber, String phone, String password, String captcha) {
        super("api/v2/user/profile/phone/bind", AuthenticatePhoneVerificationContent.class);
        putQueryParam("confCode", verifyCode);
        putQueryParam("idNumber", idNumber);
        putQueryParam("phone", phone);
        // Null password and captcha go as empty strings; verifyCode, idNumber and phone are passed
        // as given.
        putQueryParam("password", password == null ? "" : password);
        putQueryParam("captcha", captcha == null ? "" : captcha);
    }

    /**
     * Same as above without idNumber, so the query carries no ID field.
     */
    public BindPhoneRequest(String verifyCode, String phone, String password, String captcha) {
        super("api/v2/user/profile/phone/bind", AuthenticatePhoneVerificationContent.class);
        putQueryParam("confCode", verifyCode);
        putQueryParam("phone", phone);
        putQueryParam("password", password == null ? "" : password);
        putQueryParam("captcha", captcha == null ? "" : captcha);
    }
}
