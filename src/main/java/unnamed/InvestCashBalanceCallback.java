package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.CashBalanceContent;
import com.solmero.lender.ui.invest.InvestmentActivity;

import solmero.com.R;

/**
 * Stores the balance, shows it formatted, then fetches the plan detail.
 */
public class InvestCashBalanceCallback implements ApiResponseCallback<CashBalanceContent> {
		final InvestmentActivity activity;
		public InvestCashBalanceCallback(InvestmentActivity activity){
			this.activity=activity;
		}

		@Override
		public void onResponse(APIResponse<CashBalanceContent> response) {
			// A response without data is left alone, since getCashBalance is read right after.
			if (response.getData() == null) {
				return;
			}
			InvestmentActivity.setCashBalance(activity, response.getData());
			InvestmentActivity.getAvailableBalanceView(activity).setText(
					activity.getString(R.string.investment_cashBalance,
							FormatUtils.formatAmount(InvestmentActivity.getCashBalance(activity)
									.getCashBalance())));

			// The coupon count is fetched only after the balance view is set.
			InvestmentActivity.fetchCouponCountFrom(activity);
		}
	}
