package unnamed;

import android.graphics.Bitmap;

/**
 * Image Cache.
 */
public interface ImageCache {
    /**
     * Get bitmap with cache key.
     * 
     * @param key
     *            The cacheKey.
     * @return Bitmap.
     */
    Bitmap getBitmap(String key);

    /**
     * Store the bitmap with cache key.
     * 
     * @param key
     *            The cacheKey.
     * @param value
     *            The bitmap object.
     */
    void putBitmap(String key, Bitmap value);
}
