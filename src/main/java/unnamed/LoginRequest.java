/*
 * Form request that posts the user name and password to the login endpoint.
 */
package unnamed;

/**
 * Password login.
 */
public class LoginRequest extends FormRequest {
    public LoginRequest(String userName, String password) {
        super("api/v2/users/login");
        putFormParam("userName", userName);
        putFormParam("password", password);
    }
}
