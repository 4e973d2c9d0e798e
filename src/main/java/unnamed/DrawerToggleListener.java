package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.solmero.lender.base.BaseDrawerFragmentActivity;

/**
 * <p>
 * Drawer toggle that refreshes the options menu when the drawer opens or closes.
 * </p>
 */
public class DrawerToggleListener extends ActionBarDrawerToggle {
    final BaseDrawerFragmentActivity activity;

    /**
     * toggleActivity goes to the parent toggle, and activity is the one whose menu is refreshed. Both
     * may be the same object.
     */
    public DrawerToggleListener(final BaseDrawerFragmentActivity activity, Activity toggleActivity, final DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes,
            int drawerImageRes) {
        super(toggleActivity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes, drawerImageRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // The options menu is rebuilt after the toggle has handled the change, so menu items can
        // match the new drawer state.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.invalidateOptionsMenu();
    }
}
