/*
 * Receives a successful Weibo login, copies the social id, type, token and nickname onto the login
 * activity through its click-listener owner, and then starts third-party login. Only the success
 * path is handled here.
 */
package unnamed;

import com.solmero.lender.ui.account.AccountLoginActivity;

class WeiboLoginResultListener implements WeiboLoginListener {
  final WeiboLoginClickListener owner;

  WeiboLoginResultListener(WeiboLoginClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onLoginSuccess(String socialId, String socialType, String socialToken,
      String socialNickname) {
    AccountLoginActivity.setSocialId(owner.activity, socialId);
    AccountLoginActivity.setSocialType(owner.activity, socialType);
    AccountLoginActivity.setSocialToken(owner.activity, socialToken);
    AccountLoginActivity.setSocialNickname(owner.activity, socialNickname);
    // All four values are set first, so they are on the activity before invokeThirdPartyLogin
    // runs.
    AccountLoginActivity.invokeThirdPartyLogin(owner.activity);
  }
}
