/*
 * Builds a MessageDialog with the given text and an OK button that dismisses it. The dismiss
 * listener routes to the overridable onDismiss, so a subclass reacts to every close, whether by OK
 * or otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import solmero.com.R;

/**
 * Message with a single OK button; onDismiss runs when the dialog closes.
 */
public class OkMessageDialog extends MessageDialog {

    public OkMessageDialog(Context context, int messageId) {
        // The resource id is resolved to text here, so both constructors end in the same setup.
        this(context, context.getString(messageId));
    }

    public OkMessageDialog(Context context, String message) {
        super(context);
        setBodyText(message);
        setOkButton(context.getString(R.string.messagebox_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                OkMessageDialog.this.onDismiss();
            }
        });
    }

    /** Called once the dialog has closed. */
    protected void onDismiss() {
    }

    public void showMessage() {
        show();
    }
}
