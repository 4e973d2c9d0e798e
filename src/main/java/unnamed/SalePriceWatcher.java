/*
 * Checks the sale price in the sell dialog that SaleFooterHolder.showActionDialog builds, as it is
 * typed. On each change it parses the text. Outside the inclusive min/max range it shows an error;
 * inside the range it recomputes the fee and expected-income lines. The range and the fee rate are
 * fixed when the watcher is created.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import solmero.com.R;

class SalePriceWatcher implements TextWatcher {

    final SaleFooterHolder holder;
    final double minPrice;
    final double maxPrice;
    final InvestDialog dialog;
    final TextView counterFeeView;
    final double feePct;
    final TextView incomeView;

    SalePriceWatcher(SaleFooterHolder holder, double minPrice, double maxPrice,
                     InvestDialog dialog, TextView counterFeeView, double feePct, TextView incomeView) {
        super();
        this.holder = holder;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.dialog = dialog;
        this.counterFeeView = counterFeeView;
        this.feePct = feePct;
        this.incomeView = incomeView;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text or a lone "." cannot be parsed, so both lines show an enter-amount prompt
        // instead of numbers.
        if (s == null || s.length() <= 0 || s.toString().equals(".")) {
            counterFeeView
                    .setText(holder.activity
                            .getString(R.string.noteDetails_pleaseEnterTheAmount));
            incomeView.setText(holder.activity
                    .getString(R.string.noteDetails_pleaseEnterTheAmount));
            return;
        }
        // Commas are removed before parsing, the same way onConfirm does it.
        final double value = Double.valueOf(s.toString().replace(",", ""));
        // An out-of-range value shows the error and keeps the previous fee and income text. For
        // example, with a range of 900 to 1000 and fee 0.01, a price of 950 shows fee 9.5 and
        // income 940.5.
        if (value < minPrice || value > maxPrice) {
            dialog.showError(holder.activity.getString(
                    R.string.noteDetails_pleaseEnterTheSorrectSalePrice,
                    FormatUtils.formatAmount(minPrice), FormatUtils.formatAmount(maxPrice)));
        } else {
            dialog.hideError();
            counterFeeView.setText(FormatUtils.formatAmount(value * feePct));
            incomeView.setText(FormatUtils.formatAmount(value * (1 - feePct)));
        }
    }
}
