package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.solmero.lender.ui.invest.InvestmentActivity;

/**
 * Checks the amount again after every change, so the warning follows what is typed.
 */
public class InvestAmountTextWatcher implements TextWatcher {
    final InvestmentActivity activity;

    public InvestAmountTextWatcher(InvestmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only the finished text matters, so validation runs after each change and the other two hooks
     * stay empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        InvestmentActivity.validateAmountFrom(activity);
    }
}
