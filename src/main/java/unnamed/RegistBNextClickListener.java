/*
 * When the bound view is clicked, submits the registration form through the same
 * submitRegistration call that the keyboard's Done action uses.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.account.register.RegistActivityB;

public class RegistBNextClickListener implements View.OnClickListener {
    final RegistActivityB activity;

    public RegistBNextClickListener(RegistActivityB registActivityB) {
        this.activity = registActivityB;
    }

    @Override
    public void onClick(View view) {
        RegistActivityB.submitRegistration(this.activity);
    }
}
