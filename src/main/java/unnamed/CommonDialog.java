/*
 * Confirm dialog built from the dialog_common layout, with title, message and description views.
 * Setting the title or description also makes that view visible, and setButton both shows and
 * labels a button. The buttons given to setDismissButtons close the dialog before the click
 * reaches the ConfirmDialog handler. Several setters are plain aliases of others.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import solmero.com.R;

/**
 * Confirm dialog with a title, a message and an optional description. Clicks go to the listener;
 * the buttons named in setDismissButtons also close the dialog.
 */
public class CommonDialog extends ConfirmDialog {
    private final TextView txtTitle;
    private final TextView txtMessage;
    private final TextView txtDescription;
    /**
     * Empty by default, so no button closes the dialog until setDismissButtons is called.
     */
    private int[] dismissButtons = new int[0];

    public CommonDialog(Context context) {
        super(context, (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_common, null));
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtMessage = (TextView) findViewById(R.id.txtMsg);
        txtDescription = (TextView) findViewById(R.id.txtDescription);
    }

    @Override
    public void setTitle(CharSequence title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        // Resolves the resource to text first, so the CharSequence version's visibility rule
        // applies here as well.
        setTitle(getContext().getText(titleId));
    }

    public void setMessage(CharSequence message) {
        txtMessage.setText(message);
    }

    public void setMessageText(CharSequence message) {
        setMessage(message);
    }

    public void setDescription(int resId) {
        txtDescription.setText(resId);
        txtDescription.setVisibility(View.VISIBLE);
    }

    /** which is a DialogInterface.BUTTON_* constant; the button is shown with the text. */
    public void setButton(int which, CharSequence text) {
        getButton(which).setVisibility(View.VISIBLE);
        getButton(which).setText(text);
    }

    public void setButtonText(int which, String text) {
        setButton(which, text);
    }

    public void setButtonListener(OnClickListener listener) {
        setClickListener(listener);
    }

    public void setOnButtonClickListener(OnClickListener listener) {
        setClickListener(listener);
    }

    /**
     * The array is kept as given, not copied, so later changes to it change which buttons close
     * the dialog.
     */
    public void setDismissButtons(int[] buttons) {
        dismissButtons = buttons;
    }

    @Override
    public void onClick(View v) {
        // Listed buttons dismiss first. Every click, listed or not, is still passed on to
        // super.onClick afterwards.
        for (int which : dismissButtons) {
            if (getButton(which) == v) {
                dismiss();
            }
        }
        super.onClick(v);
    }
}
