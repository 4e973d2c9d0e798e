package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.register.RegistSuccessActivity;

/**
 * Click listener on the success screen that finishes the activity with its result.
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
