package unnamed;

import android.graphics.Bitmap;

/**
 * Called after a loaded bitmap has been applied. fromCache tells whether it came from cache.
 */
public interface ImageLoadCallback {
    void onBitmapReady(Bitmap bitmap, boolean fromCache);
}
