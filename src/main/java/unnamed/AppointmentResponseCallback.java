/*
 * Handles a successful appointment response for the plan details screen. It hides the loading
 * dialog, shows a confirmation dialog quoting the stored invest amount, and broadcasts an update
 * for the invest quota.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Html;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.loan.PlanDetailsActivity;

import solmero.com.R;

public class AppointmentResponseCallback implements ApiResponseCallback<JSONDeserializable> {

    /**
     * The hosting activity for this instance.
     */
    final PlanDetailsActivity activity;
    
    /**
     * Create a new instance with {@code activity}.
     * 
     * @param activity the target activity
     */
    public AppointmentResponseCallback(PlanDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(APIResponse<JSONDeserializable> res) {
        activity.hideLoadingDialog(true);

        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(activity.getString(R.string.planDetail_appointmentSuccess));

        // The message string is HTML, so Html.fromHtml turns the formatted integer amount and any
        // markup in the string into styled text.
        dialog.setMessage(Html.fromHtml(activity.getString(R.string.planDetail_appointmentTuanTuanZhuanSuccess,
                FormatUtils.formatInteger(PlanDetailsActivity.getInvestAmount(activity)))));

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.planDetail_query));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(R.string.confirm));
        // Both buttons share one listener, and only the positive one opens the My Plans page;
        // either button closes the dialog.
        dialog.setButtonListener(new AppointmentDialogListener(this));
        dialog.show();
        LocalBroadcastHelper.sendUpdates(activity, "dr://solmero.com/invest_quota");
    }
}
