/*
 * Result listener for the trades list. It claims only results that carry the fragment's request
 * code. It refreshes when the result code equals the base activity's default code.
 */
package unnamed;

import android.content.Intent;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.ui.browse.SecuritizedLoansFragment;

/**
 * Reloads the trades list when a note details screen opened from it reports a change.
 */
public class LoanActivityResultHandler implements ActivityResultListener {
    final SecuritizedLoansFragment fragment;

    public LoanActivityResultHandler(SecuritizedLoansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SecuritizedLoansFragment.getRequestCode()) {
            // Returning false leaves other request codes for other listeners.
            return false;
        }
        if (resultCode == BaseFragmentActivity.defaultRequestCode) {
            SecuritizedLoansFragment.refresh(fragment);
        }
        // Results with this code are claimed even when no refresh happens.
        return true;
    }
}
