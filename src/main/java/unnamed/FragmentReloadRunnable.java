/*
 * When run, calls the fragment's onBecomeVisible(true), the same call made on a reload click or a
 * network-available broadcast.
 */
package unnamed;

import com.solmero.lender.base.BaseFragment;

/**
 * <p>
 * Reloads the fragment's data.
 * </p>
 */
public class FragmentReloadRunnable implements Runnable {
    final BaseFragment fragment;

    public FragmentReloadRunnable(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onBecomeVisible(true);
    }
}
