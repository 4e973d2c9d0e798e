/*
 * Keeps bitmaps keyed by URL in a BitmapLruCache capped at 10485760, evicting the least recently
 * used entries once the cap is passed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

 final class BitmapCache implements ImageCache {
	private LruCache<String, Bitmap> lruCache = new BitmapLruCache(this, 10485760);

	public BitmapCache() {}

	@Override
	public Bitmap getBitmap(String url) {
		return this.lruCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		this.lruCache.put(url, bitmap);
	}
}
