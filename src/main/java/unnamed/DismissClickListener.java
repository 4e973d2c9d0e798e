/*
 * Dialog button listener that only dismisses its dialog. The stored activity is never read by
 * onClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmero.lender.base.BaseFragmentActivity;

public class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;


	public DismissClickListener(BaseFragmentActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
