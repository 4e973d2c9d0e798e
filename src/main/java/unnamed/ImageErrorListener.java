/*
 * Routes a Volley error to ImageLoader.onGetImageError with the cache key fixed at construction,
 * so the loader can fail every container waiting on that key.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class ImageErrorListener implements ErrorListener {
    final ImageLoader imageLoader;
    final String cacheKey;

    ImageErrorListener(ImageLoader imageLoader, String cacheKey) {
        this.imageLoader = imageLoader;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        imageLoader.onGetImageError(cacheKey, error);
    }
}
