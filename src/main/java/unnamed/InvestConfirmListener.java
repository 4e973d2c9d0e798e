/*
 * Callback for the invest button, given the dialog and its amount field.
 */
package unnamed;

import android.widget.EditText;

public interface InvestConfirmListener {
    void onConfirm(InvestDialog dialog, EditText investAmount);
}
