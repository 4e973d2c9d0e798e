package unnamed;

import com.solmero.lender.base.BaseDrawerFragmentActivity;

/**
 * <p>
 * Syncs the state of the activity's drawer toggle.
 * </p>
 */
public class DrawerStateRunnable implements Runnable {
    final BaseDrawerFragmentActivity activity;

    public DrawerStateRunnable(BaseDrawerFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The toggle is read when this runs, so it syncs to the drawer state at that moment.
        BaseDrawerFragmentActivity.getDrawerToggle(activity).syncState();
    }
}
