/*
 * Callback that receives a broadcast's context and intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface BroadcastCallback {
	public void onBroadcast(Context context, Intent intent);
}
