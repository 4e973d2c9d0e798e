/*
 * Calls startRechargeFrom on the activity for every click on the watched view and keeps no state.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.invest.InvestmentActivity;

public class InvestSubmitClickListener implements View.OnClickListener {
		final InvestmentActivity activity;
		public InvestSubmitClickListener(InvestmentActivity activity){
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			InvestmentActivity.startRechargeFrom(activity);
		}
	}
