package unnamed;

import android.view.View;

/**
 * Hands over the entering fragment's view once it exists.
 */
interface SharedElementListener {
    /**
     * May return null when the view is not created yet; SharedElementPreDrawListener checks for
     * that.
     */
    View getView();
}
