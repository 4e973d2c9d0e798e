package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.solmero.lender.ui.account.payment.WithdrawActivity;

/**
 * Watches the withdraw form fields; each edit re-checks the withdraw button and the fee text.
 */
public class WithdrawFormWatcher implements TextWatcher {
    /**
     * Neither callback reads s, so one watcher can be attached to every field of the form.
     */
    final WithdrawActivity activity;
    public WithdrawFormWatcher(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on each edit: the button check first, then the fee.
        activity.updateWithdrawButton();
        WithdrawActivity.updateCounterFee(activity);
    }
}
