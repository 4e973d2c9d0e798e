/*
 * Builds the success dialog after an investment. The profile in the reply decides whether the
 * message speaks of automatic reinvestment, and either message is filled with the plan name and
 * the amount in yuan. Both buttons are handled by InvestSuccessDialogListener, which reaches the
 * activity through this object.
 */
package unnamed;

import android.text.Html;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.invest.InvestmentActivity;

import solmero.com.R;

public class InvestPlanSuccessCallback implements
			ApiResponseCallback<UserProfile> {
		
        final InvestmentActivity activity;
        /**
         * planName and amount are fixed when the callback is made and are used only in the
         * message.
         */
        final String planName;
		final double amount;
        public InvestPlanSuccessCallback(InvestmentActivity activity,String planName, double amount)
        {
        	this.activity=activity;
        	this.planName=planName;
        	this.amount=amount;
        }
		@Override
		public void onResponse(APIResponse<UserProfile> response) {
			String tip = null;
			if (response.getData().isAutoReinvest()) {
				tip = activity.getString(R.string.investment_investSuccessAutoInvest,
						planName, FormatUtils.formatYuanWithUnit(amount));
			} else {
				tip = activity.getString(
						R.string.investment_investSuccessNotAutoinvest,
						planName, FormatUtils.formatYuanWithUnit(amount));
			}
			// The message resource holds markup, and Html.fromHtml turns it into styled text for
			// the dialog.
			activity.createDialog(activity.getString(R.string.investment_investSuccess),
					Html.fromHtml(tip), activity.getString(R.string.investment_tuanTuanZhuanManage),
					activity.getString(R.string.messagebox_ok), new InvestSuccessDialogListener(this));
		}
	}
