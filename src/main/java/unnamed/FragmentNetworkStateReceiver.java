/*
 * Passes the "available" boolean extra of each received intent to the fragment's onBecomeVisible,
 * so a network change either reloads the fragment or reports that it cannot load.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solmero.lender.base.BaseFragment;

/**
 * The network status broadcast receiver.
 */
public class FragmentNetworkStateReceiver extends BroadcastReceiver {
    /** The fragment. */
    final BaseFragment fragment;

    /** Constructor. */
    private FragmentNetworkStateReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /** Constructor. */
    public FragmentNetworkStateReceiver(BaseFragment fragment, FragmentReloadRunnable fragmentReloadRunnable) {
        this(fragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The default of false means an intent without the extra is handled as no network.
        boolean isNetworkAvailable = intent.getBooleanExtra("available", false);
        if (isNetworkAvailable) {
            fragment.onBecomeVisible(true);
        } else {
            fragment.onBecomeVisible(false);
        }
    }
}
