package unnamed;

import android.view.View;

/**
 * Holds the view a shared element transition takes its epicenter from.
 */
class SharedElementCallback {
    /**
     * Null until a view is assigned, so readers must handle null.
     */
    public View epicenter;
}
