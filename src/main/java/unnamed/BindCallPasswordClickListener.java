/*
 * On click, users logged in through a third party go to startWeiboAuth, and everyone else gets a
 * password dialog. The dialog is created as a MessageDialog and stored as the activity's call
 * state. It is then titled, given the inflated password layout, wired with OK and cancel
 * listeners, and shown. The helper listeners and the keyboard runnable all reach the dialog
 * through getCallState, so it must be stored first.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.ui.settings.SettingBindCallActivity;

import solmero.com.R;

public class BindCallPasswordClickListener implements View.OnClickListener {
    public BindCallPasswordClickListener(final SettingBindCallActivity activity) {
        this.activity = activity;
    }

    final SettingBindCallActivity activity;

    @Override
    public void onClick(View v) {
        if (ServiceContext.getInstance().getLoginType2() == ServiceContext.LoginType.ThirdPartyLoggedIn) {
            SettingBindCallActivity.startWeiboAuth(activity);
        } else {
            // A fresh dialog replaces the stored one on every click; every later step fetches it
            // back through getCallState.
            SettingBindCallActivity.setCallState(activity, new MessageDialog(activity));
            SettingBindCallActivity.getCallState(activity).setTitle(R.string.settingBindCall_inputPassword);
            final RelativeLayout contentView = (RelativeLayout) ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.password_confirm, null);
            SettingBindCallActivity.getCallState(activity).setContentView(contentView);

            final MyEditText editText = (MyEditText) contentView.findViewById(R.id.password_input);

            // OK and cancel both receive this listener, to reach the activity, and the same edit
            // text. OK reads the typed password from it, and cancel hides the keyboard for it.
            SettingBindCallActivity.getCallState(activity).setOkButton(activity.getString(R.string.messagebox_ok),new PasswordOkClickListener(this, editText));

            SettingBindCallActivity.getCallState(activity).setCancelButton(activity.getString(R.string.messagebox_cancel),new PasswordCancelClickListener(this, editText));

            SettingBindCallActivity.getCallState(activity).show();

            // show the keyboard once the dialog is on screen
            new Handler().postDelayed(new PasswordShowRunnable(this, editText), 50);

        }
    }

}
