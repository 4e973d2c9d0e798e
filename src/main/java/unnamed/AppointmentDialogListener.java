package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.ui.main.MainPages;

/**
 * The positive button opens the plans page; any other button only closes the dialog.
 */
class AppointmentDialogListener implements DialogInterface.OnClickListener {

    /**
     * The hosting appointment callback.
     */
    final AppointmentResponseCallback appointmentCallback;

    /**
     * Initiating a new listener with {@code callback}.
     * 
     * @param callback
     *            the hosting appointment callback
     */
    AppointmentDialogListener(AppointmentResponseCallback callback) {
        this.appointmentCallback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Navigator.openMainPage(appointmentCallback.activity, MainPages.MyPlansPage);
        }
        dialog.dismiss();
    }
}
