/*
 * Forwards a decoded bitmap to ImageLoader.onGetImageSuccess under the cache key fixed at
 * construction. The isImmediate flag is ignored.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapResponseListener implements ResponseListener<Bitmap> {
    final ImageLoader imageLoader;
    final String cacheKey;

    BitmapResponseListener(ImageLoader imageLoader, String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onResponse(boolean isImmediate, Bitmap response) {
        imageLoader.onGetImageSuccess(cacheKey, response);
    }
}
