/*
 * When clicked, moves from the account-safety request screen to the protection list by delegating
 * the navigation to the activity's static goToProtectionList.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.safe.RequestAccountSafeActivity;

public class RequestAccountSafeNextListener implements View.OnClickListener {
    final RequestAccountSafeActivity activity;

    public RequestAccountSafeNextListener(RequestAccountSafeActivity requestAccountSafeActivity) {
        this.activity = requestAccountSafeActivity;
    }

    @Override
    public void onClick(View view) {
        RequestAccountSafeActivity.goToProtectionList(this.activity);
    }
}
