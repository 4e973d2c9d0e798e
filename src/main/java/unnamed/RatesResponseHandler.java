/*
 * Handles the plan rates reply for the grades screen. It stores the rates on the activity, makes
 * the activity the radio group's listener, and then clicks the rbTypeA tab.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_nb.content.PlansRates;
import com.solmero.lender.ui.myplans.MyPlansGradesActivity;

import solmero.com.R;

/**
 * Rates回调
 */
public class RatesResponseHandler implements ApiResponseCallback<PlansRates> {

    private final MyPlansGradesActivity activity;

    public RatesResponseHandler(MyPlansGradesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<PlansRates> response) {
        activity.hideLoading();
        // Loading is hidden even when the reply has no data; in that case no listener is set and
        // no tab is clicked.
        if (response == null || response.getData() == null) return;
        MyPlansGradesActivity.setRates(activity, response.getData());

        RadioButton mTabRb = (RadioButton) MyPlansGradesActivity.findTabView(activity, R.id.rbTypeA);

        ((RadioGroup) MyPlansGradesActivity.findTabDetailView(activity, R.id.radiogroup)).setOnCheckedChangeListener(activity);
        // Clicked after the listener is attached, so any resulting check change reaches the
        // activity.
        mTabRb.performClick();
    }
}
