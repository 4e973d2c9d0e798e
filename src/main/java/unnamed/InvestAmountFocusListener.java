/*
 * On any focus change of the amount field, clears the warning when the field is empty. Otherwise
 * it selects all the text so the next keystroke replaces it, and it validates the amount again.
 * This happens both when focus is gained and when it is lost, since hasFocus is not checked.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.solmero.lender.ui.invest.InvestmentActivity;

public class InvestAmountFocusListener implements
			View.OnFocusChangeListener {
		final InvestmentActivity activity;
		public InvestAmountFocusListener(InvestmentActivity activity){
			this.activity=activity;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (TextUtils.isEmpty(InvestmentActivity.getAmountEdit(activity).getText())) {
				InvestmentActivity.getWarningView(activity).setText("");
			} else {
				InvestmentActivity.getAmountEdit(activity).getEditText().selectAll();
				InvestmentActivity.validateAmountFrom(activity);
			}
		}
	}
