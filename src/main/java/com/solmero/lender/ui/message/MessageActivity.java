/*
 * An activity that shows a single message dialog built from the "title" and "description" intent
 * extras. A missing title falls back to the app name and a missing description to an empty string.
 * The dialog's dismiss, back, cancel and OK listeners reach the activity through the static
 * accessors, and closeActivity finishes it. Any dialog still showing is dismissed when the
 * activity is destroyed.
 */
package com.solmero.lender.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import solmero.com.R;

import unnamed.MessageCancelListener;
import unnamed.MessageCloseListener;
import unnamed.MessageConfirmListener;
import unnamed.MessageDialog;
import unnamed.MessageDismissListener;

public class MessageActivity extends Activity {

    private MessageDialog dialog;

    private void finishActivity() {
        finish();
    }

    /**
     * Called only from onCreate, so one dialog is built for each creation of the activity.
     */
    private void handleIntent(Intent intent) {
        showDialog(intent);
    }

    // accessors used by the dialog listeners
    public static void closeActivity(MessageActivity activity) {
        activity.finishActivity();
    }

    public static MessageDialog getDialog(MessageActivity activity) {
        return activity.dialog;
    }

    private void showDialog(Intent intent) {
        String title = intent.getStringExtra("title");
        if (title == null) {
            title = getString(R.string.app_name);
        }
        String description = intent.getStringExtra("description");
        if (description == null) {
            description = "";
        }

        // Dismisses any dialog already showing before the reference is replaced, so that two
        // dialogs are never on screen at once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new MessageDialog(this);
        dialog.setTitle(title);
        dialog.setBodyText(description);
        dialog.setOnDismissListener(new MessageDismissListener(this));
        dialog.setBackListener(new MessageConfirmListener(this));
        dialog.setOnCancelListener(new MessageCancelListener(this));

        // The single OK button uses the default button style and closes through
        // MessageCloseListener.
        dialog.setOkButton(getString(R.string.message_iKonw), new MessageCloseListener(this), R.style.button_default);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that the dialog's window is not left attached to a
        // destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
