/*
 * Handles the appointment-success dialog buttons. Only the positive button opens MyPlansPage, and
 * any button dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.ui.main.MainPages;

class MyPlansPageListener implements DialogInterface.OnClickListener {
    final AppointmentSuccessCallback parent;

    MyPlansPageListener(AppointmentSuccessCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Navigator.openMainPage(this.parent.fragment.getActivity(), MainPages.MyPlansPage);
        }
        dialog.dismiss();
    }
}
