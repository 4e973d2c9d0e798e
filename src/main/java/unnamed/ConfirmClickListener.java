/*
 * Click handler that closes the unbind-success screen and passes the success flag back to the
 * activity that launched it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solmero.lender.ui.settings.unboundbankcard.UnboundSuccessFragment;

public class ConfirmClickListener implements View.OnClickListener {

    final UnboundSuccessFragment fragment;

    public ConfirmClickListener(UnboundSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("unbound_submit_success", true);
        // The success extra travels with RESULT_CANCELED, so the caller has to read the extra, not
        // the result code, to detect success.
        fragment.getActivity().setResult(Activity.RESULT_CANCELED, intent);
        fragment.getActivity().finish();
    }
}
