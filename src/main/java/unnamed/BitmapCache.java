package unnamed;

import android.graphics.Bitmap;

 final class BitmapCache implements BitmapStore {
	/**
	 * 10485760 bytes is a 10 MB limit. The cache is keyed by URL.
	 */
	private SizedLruCache<String, Bitmap> lruCache = new BitmapLruCache(this, 10485760);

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
