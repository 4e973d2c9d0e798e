/*
 * Closes the dialog it was built with whenever the view it is registered on is tapped.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.solmero.lender.ui.myplans.MyPlansPageFragment;

public class DismissDialogTapListener implements View.OnClickListener {
  final MyPlansPageFragment fragment;
  final Dialog dialog;

  public DismissDialogTapListener(MyPlansPageFragment fragment, Dialog dialog) {
    super();
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
