/*
 * Receiver that passes each broadcast on to every listener in the activity's listener map.
 * Listeners are held through weak references, so any that have already been collected are skipped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solmero.lender.base.BaseFragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class BroadcastDispatcher extends BroadcastReceiver {
    final BaseFragmentActivity activity;

	private BroadcastDispatcher(BaseFragmentActivity act) {
		this.activity = act;
	}

	/**
	 * The DismissClickListener argument is not used; this constructor only stores the activity.
	 */
	public BroadcastDispatcher(BaseFragmentActivity act, DismissClickListener ignored) {
		this(act);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Iterator<Integer> keys = activity.getUserListeners().keySet().iterator();
		while (keys.hasNext()) {
			WeakReference<BroadcastCallback> ref = activity.getUserListeners().get(keys.next());
			if (ref != null && ref.get() != null) {
				BroadcastCallback receiver = ref.get();
				receiver.onBroadcast(context, intent);
			}
		}
	}
	
}
