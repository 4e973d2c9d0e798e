package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * The LRU behind BitmapCache; its size is counted in bitmap bytes.
 */
final class BitmapLruCache extends LruCache<String, Bitmap> {
	final BitmapCache owner;

	BitmapLruCache(BitmapCache owner, int maxBytes) {
		super(maxBytes);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		// Row bytes times height. Example: 100 rows of 400 bytes count as 40,000.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
