/*
 * Listens to an amount field and asks the owning PigSavingsDialog to redraw its pot after each
 * edit. The two earlier callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Redraws the piggy-bank pot whenever the typed amount changes.
 */
public class AmountTextWatcher implements TextWatcher {
    final PigSavingsDialog dialog;

    public AmountTextWatcher(PigSavingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The redraw runs once the edit has been applied, so the pot reflects the finished text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        dialog.updatePot();
    }
}
