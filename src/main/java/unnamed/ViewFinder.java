package unnamed;

import android.view.View;

/**
 * Interface which defines a way for finding a view.
 */

public interface ViewFinder {
    /**
     * Same contract as a view lookup by id.
     */
    View findViewById(int id);

    /**
     * Whether lookups can be made yet.
     */
    public boolean isReady();
}
