/*
 * Adds a navigation drawer to the base fragment activity. initPage finds the drawer and its
 * layout, enables the action bar home button and creates a DrawerToggleListener. That toggle
 * serves as the layout's drawer listener and also receives configuration changes and menu item
 * selections. initPage must run before those callbacks, since they use drawerToggle directly.
 */
package com.solmero.lender.base;

import android.app.ActionBar;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import solmero.com.R;

import unnamed.DrawerStateRunnable;
import unnamed.DrawerToggleListener;

public class BaseDrawerFragmentActivity extends BaseFragmentActivity {
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private View navigationDrawer;

    /**
     * Static accessor that hands the private toggle to code holding only an activity reference.
     */
    public static ActionBarDrawerToggle getDrawerToggle(final BaseDrawerFragmentActivity baseDrawerFragmentActivity) {
        return baseDrawerFragmentActivity.drawerToggle;
    }

    @Override
    public void initPage(final Bundle savedInstanceState) {
        navigationDrawer = findView(R.id.navigation_drawer);

        drawerLayout = (DrawerLayout) findView(R.id.drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        drawerToggle = new DrawerToggleListener(this, this, drawerLayout, R.drawable.ic_drawer,
                R.string.navigationDrawer_open, R.string.navigationDrawer_close);

        // The posted runnable runs later on the UI thread, after initPage returns and after the
        // toggle below has been set as the drawer listener.
        drawerLayout.post(new DrawerStateRunnable(this));
        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_drawer;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button press to open or close the drawer; other items go to
        // the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public boolean isDrawerOpen() {
        // Returns false before initPage has set drawerLayout, rather than throwing.
        return drawerLayout != null && drawerLayout.isDrawerOpen(navigationDrawer);
    }
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }
}
