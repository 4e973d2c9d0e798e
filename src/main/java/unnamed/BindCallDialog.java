package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Dialog with one input, where the ID card number is typed before the phone is bound again.
 */
public class BindCallDialog extends Dialog {
    private final EditText input;

    public BindCallDialog(Context context) {
        super(context);
        input = new EditText(context);
        setContentView(input);
    }

    public String getInput() {
        return input.getText().toString().trim();
    }
}
