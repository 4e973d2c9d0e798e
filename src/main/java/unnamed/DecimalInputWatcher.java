/*
 * Text watcher that trims a decimal number in the wrapped field to at most decimalPlaces fraction
 * digits, reformats it and restores the caret. Only afterTextChanged acts. Text that does not
 * parse as a double is left unchanged, because the parse failure is caught.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.solmero.lender.common.widget.MyEditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalInputWatcher implements TextWatcher {
    private final int decimalPlaces;
    final MyEditText editText;
    private final DecimalFormat formatter;

    public DecimalInputWatcher(final MyEditText editText, final int decimalPlaces) {
        this.editText = editText;
        this.decimalPlaces = decimalPlaces;
        String formatString = "###########0.";
        for (int i = 0; i < decimalPlaces; i++) {
            formatString += "0";
        }
        // US symbols keep '.' as the decimal separator, matching the split on '.' in
        // afterTextChanged whatever the device locale is.
        formatter = new DecimalFormat(formatString, DecimalFormatSymbols.getInstance(Locale.US));
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        try {
            final String text = editable.toString();
            if (!StringUtils.isEmpty(text)) {
                Double.valueOf(text).doubleValue();
                final String[] splits = text.split("\\.");
                // Split drops trailing empty pieces, so "12." yields a single piece and is left
                // alone.
                if (splits.length > 1 && splits[1] != null && splits[1].length() > decimalPlaces) {
                    final int cursorPosition = MyEditText.getEditText(editText).getSelectionEnd();
                    final int previousLength = MyEditText.getEditText(editText).length();
                    final int offset = splits[1].length() - decimalPlaces;
                    // Excess digits are cut rather than rounded: with 2 places, "12.345" gives
                    // offset 1 and the value 12.34.
                    final double d = Double.valueOf(text.substring(0, text.length() - offset));
                    MyEditText.getEditText(editText).setText(formatter.format(d));
                    // The caret moves back by however much the text shrank; for "12.345" with the
                    // caret at 6, the new text "12.34" puts it at 5.
                    int selectionIndex = cursorPosition - (previousLength - MyEditText.getEditText(editText).length());
                    MyEditText.getEditText(editText).setSelection(selectionIndex);
                }
            }
        } catch (Exception e) {
        }
    }
}
