/*
 * Forwards every click on the watched view to the activity's investNowFrom step, with no state or
 * checks of its own.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.ui.invest.InvestmentActivity;

public class InvestConfirmClickListener implements View.OnClickListener {
		final InvestmentActivity activity;
		public InvestConfirmClickListener(InvestmentActivity activity){
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			InvestmentActivity.investNowFrom(activity);
		}
	}
