/*
 * Reacts to a successful plan appointment. It ends the loading state on PlansFragment and shows a
 * CommonDialog that states the booked amount, with buttons to query plans or continue investing.
 * MyPlansPageListener handles those buttons and reaches the fragment through this object. The
 * response body is not read.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Html;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.ui.browse.PlansFragment;

import solmero.com.R;

public class AppointmentSuccessCallback implements ApiResponseCallback<JSONDeserializable> {
    final PlansFragment fragment;

    public AppointmentSuccessCallback(PlansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(APIResponse<JSONDeserializable> response) {
        PlansFragment.hideActivityLoading(this.fragment, true);

        CommonDialog commonDialog = new CommonDialog(this.fragment.getActivity());
        commonDialog.setTitle(this.fragment.getResources().getString(R.string.plans_appointmentSuccess));
        // The message string is parsed as HTML; the amount comes from the fragment, where it was
        // stored before the request was sent.
        commonDialog.setMessageText(Html.fromHtml(this.fragment.getString(R.string.plans_appointmentTuanTuanZhuanSuccess,
                FormatUtils.formatInteger(PlansFragment.getAmount(this.fragment)))));
        commonDialog.setButtonText(DialogInterface.BUTTON_POSITIVE, this.fragment.getResources().getString(R.string.plans_query));
        commonDialog.setButtonText(DialogInterface.BUTTON_NEGATIVE, this.fragment.getResources().getString(R.string.plans_continue2Invest));
        commonDialog.setOnButtonClickListener(new MyPlansPageListener(this));
        commonDialog.show();

        // The invest-quota update is broadcast only after the dialog is shown.
        LocalBroadcastHelper.sendUpdates(this.fragment.getActivity(), "dr://solmero.com/invest_quota");
    }
}
