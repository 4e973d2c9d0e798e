/*
 * Receives the result of the trade password prompt. An entered password is passed to the activity
 * to submit the investment, and a cancel hides the activity's loading dialog.
 */
package unnamed;

import com.solmero.lender.ui.invest.InvestmentActivity;

public class InvestLoadingListener implements TradeKeyListener{
		final InvestmentActivity activity;
		public InvestLoadingListener(InvestmentActivity activity){
			this.activity=activity;
		}
		@Override
		public void onPasswordEntered(String tradePassword) {
			InvestmentActivity.submitInvestFrom(activity, tradePassword);

		}

		@Override
		public void onCancelled() {
			activity.hideLoadingDialog(true);

		}
	}
