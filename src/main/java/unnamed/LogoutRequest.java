/*
 * Form request to the logout endpoint that carries no parameters.
 */
package unnamed;

/**
 * Ends the session.
 */
public class LogoutRequest extends FormRequest {
    public LogoutRequest() {
        super("api/v2/users/logout");
    }
}
