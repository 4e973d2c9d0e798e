/*
 * When the bound view is clicked, closes the account-safety request screen by finishing its
 * activity; no result is set here.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.safe.RequestAccountSafeActivity;

public class RequestAccountSafeCloseListener implements View.OnClickListener {
    final RequestAccountSafeActivity activity;

    public RequestAccountSafeCloseListener(RequestAccountSafeActivity requestAccountSafeActivity) {
        this.activity = requestAccountSafeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
