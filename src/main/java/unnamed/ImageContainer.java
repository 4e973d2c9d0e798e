package unnamed;

import android.graphics.Bitmap;

/**
 * Container for an image request and its bitmap.
 */
public class ImageContainer {
    /**
     * bitmap stays null until a cache hit or batch delivery sets it.
     */
    final ImageLoader imageLoader;

    /**
     * The most relevant bitmap for the container.
     */
    Bitmap bitmap;

    /**
     * The request URL that was specified.
     */
    private final String requestUrl;

    /**
     * The cache key that was associated with the request.
     */
    private final String cacheKey;

    /**
     * The callback response listener used to notify the caller about response status and image loaded.
     */
    final ImageListener listener;

    /**
     * Constructor.
     * 
     * @param imageLoader
     *            The ImageLoader.
     * @param bitmap
     *            The bitmap.
     * @param requestUrl
     *            The requestUrl.
     * @param cacheKey
     *            The cacheKey.
     * @param listener
     *            The listener.
     */
    public ImageContainer(ImageLoader imageLoader, Bitmap bitmap, String requestUrl, String cacheKey,
            ImageListener listener) {
        // bitmap is null when the image is not yet loaded.
        this.imageLoader = imageLoader;
        this.bitmap = bitmap;
        this.requestUrl = requestUrl;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    /**
     * Releases interest in the in-flight request (and cancels it if no one else is listening).
     */
    public void cancelRequest() {
        // A null listener marks a container served from the cache. It never joined a batched
        // request, so there is nothing to release.
        if (listener == null) {
            return;
        }

        // A key in neither map has already been delivered, so there is nothing to release.
        BatchedImageRequest request = imageLoader.inFlightRequests.get(cacheKey);

        // The request is still in flight. If this was the last container, the entry is dropped so
        // a later get() for the key starts a new request.
        if (request != null) {
            boolean canceled = request.removeContainer(this);
            if (canceled) {
                imageLoader.inFlightRequests.remove(cacheKey);
            }
        } else {
            // check to see if it is already batched for delivery.
            request = imageLoader.batchedResponses.get(cacheKey);
            // The request has finished but not yet been delivered. Removing the container here
            // stops BatchDispatcher from calling its listener.
            if (request != null) {
                request.removeContainer(this);
                // The finished request is not cancelled, and its entry goes only once no container
                // is left.
                if (request.containers.size() == 0) {
                    imageLoader.batchedResponses.remove(cacheKey);
                }
            }
        }
    }

    /**
     * Gets bitmap.
     * 
     * @return bitmap
     */
    public Bitmap getBitmap() {
        // Null while the request is pending or after it fails.
        return bitmap;
    }

    /**
     * Gets request url.
     * 
     * @return requestUrl
     */
    public String getRequestUrl() {
        // The URL as passed in. It is kept apart from the cache key.
        return requestUrl;
    }
}
