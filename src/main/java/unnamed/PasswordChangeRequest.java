/*
 * Builds a form request that changes the password, sending the old and the new password as form
 * fields.
 */
package unnamed;

/**
 * Change password.
 */
public class PasswordChangeRequest extends FormRequest {
    public PasswordChangeRequest(String oldPassword, String newPassword) {
        super("api/v2/user/profile/password/change");
        putFormParam("oldPassword", oldPassword);
        putFormParam("newPassword", newPassword);
    }
}
