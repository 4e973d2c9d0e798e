/*
 * Records a click event, then starts an investment from the loan details screen. A logged-in user
 * goes to the invest flow with the loan info currently held, and anyone else is sent to the login
 * screen. The login state is read at click time, not when the listener is made.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.loan.LoanDetailsActivity;

public class LoanInvestClickListener implements View.OnClickListener {
        final LoanDetailsActivity activity;
		public LoanInvestClickListener(LoanDetailsActivity activity){
			this.activity=activity;
		}

		@Override
		public void onClick(View v) {
			EventsUtils.trackEvent(EventsUtils.EventClicks.INVEST_LOAN_D);
			boolean isLoggedIn = ServiceContext.getInstance().isLoggedIn();
			if (isLoggedIn) {
				LoanDetailsActivity.startInvest(activity, activity.loanInfoHolder.getLoanInfo());
			} else {
				Intent intent = new Intent(activity.getBaseContext(),
						AccountLoginActivity.class);
				activity.startActivity(intent);
			}
		}
	}
