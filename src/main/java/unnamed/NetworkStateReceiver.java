/*
 * Reacts to a broadcast carrying an "available" boolean by telling the activity whether to reload.
 * When the value is false or missing, it also shows a no-connectivity toast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solmero.lender.base.BaseFragmentActivity;

import solmero.com.R;

public class NetworkStateReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;
	private NetworkStateReceiver(BaseFragmentActivity act) {
		this.activity = act;
	}

	/**
	 * The DismissClickListener argument is ignored.
	 */
	public NetworkStateReceiver(BaseFragmentActivity act, DismissClickListener ignored) {
		this(act);
	}
	
	// handle the broadcast event
	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra is treated as unavailable.
		boolean available = intent.getBooleanExtra("available", false);
		if (available) {
			
			activity.reloadIfNeeded(true);
		} else {
			activity.reloadIfNeeded(false);
            ToastUtils.showFormattedToast(activity,R.string.noInternetConnectivity);
		}
	}

}
