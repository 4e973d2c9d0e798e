package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.register.RegistSuccessActivity;

/**
 * Click listener on the success screen that calls getLoadingDialog on the activity.
 */
public class RegistSuccessClickListener implements View.OnClickListener {
    final RegistSuccessActivity activity;

    public RegistSuccessClickListener(RegistSuccessActivity registSuccessActivity) {
        this.activity = registSuccessActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishWithResult();
    }
}
