/*
 * Ties the registration screen's next button to an agreement checkbox: checking the box enables
 * the button, and unchecking it disables the button again.
 */
package unnamed;

import android.widget.CompoundButton;

import com.solmero.lender.ui.account.register.RegistActivity1;

public class RegisterAgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RegistActivity1 activity;
    public RegisterAgreementCheckListener(RegistActivity1 activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RegistActivity1.getNextButton(this.activity).setEnabled(isChecked);
    }
}
