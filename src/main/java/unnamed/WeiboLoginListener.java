/*
 * Receives the Weibo credentials as raw strings from WeiboLoginCallback.onComplete.
 */
package unnamed;

public interface WeiboLoginListener {
    void onLoginSuccess(String platform, String token, String expiresIn, String uid);
}
