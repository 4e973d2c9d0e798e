/*
 * Builds the captcha image address by resolving a relative path through URLChooser.
 */
package unnamed;

import com.solmero.lender.net.URLChooser;

public final class CaptchaUrls {
    public static String getCaptchaUrl() {
        return URLChooser.resolveUrl("images/captcha.jpg");
    }
}
