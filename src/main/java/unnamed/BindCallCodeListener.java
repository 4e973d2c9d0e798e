/*
 * On a successful third-party authorization, moves the SettingBindCallActivity screen to its
 * password page. All four callback arguments are ignored and null is passed.
 */
package unnamed;

import com.solmero.lender.ui.settings.SettingBindCallActivity;

public class BindCallCodeListener implements WeiboLoginListener {

    final SettingBindCallActivity activity;

    public BindCallCodeListener(final SettingBindCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(String code, String openId, String nickName, String field) {
        SettingBindCallActivity.showPasswordPage(activity, null);
    }

}
