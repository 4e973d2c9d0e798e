package unnamed;

import android.content.Context;
import android.widget.EditText;

/**
 * Dialog with one input, where the ID card number is typed before the phone is bound again; its
 * title and buttons are those of MessageDialog.
 */
public class BindCallDialog extends MessageDialog {
    private final EditText input;

    public BindCallDialog(Context context) {
        super(context);
        input = new EditText(context);
        setContentView(input);
    }

    public String getInput() {
        // Surrounding spaces are trimmed, so input of only spaces returns an empty string.
        return input.getText().toString().trim();
    }
}
