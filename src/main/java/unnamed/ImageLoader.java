package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.HashMap;

/**
 * Loads images through the request queue, using an image cache and batching responses for the same cache key.
 */
public class ImageLoader {
    /**
     * HashMap of Cache keys -> BatchedImageRequest used to track in-flight
     * requests so that we can coalesce multiple requests to the same URL into a
     * single network request.
     */
    final HashMap<String, BatchedImageRequest> inFlightRequests = new HashMap<String, BatchedImageRequest>();

    /**
     * HashMap of the currently pending responses (waiting to be delivered).
     */
    final HashMap<String, BatchedImageRequest> batchedResponses = new HashMap<String, BatchedImageRequest>();

    /**
     * Handler to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runnable for in-flight response delivery.
     */
    Runnable batchRunnable;

    /**
     * The request queue this ImageLoader is associated with.
     */
    private final RequestQueue requestQueue;

    /**
     * The cache.
     */
    private final ImageCache imageCache;

    /**
     * The batch response delay in millis.
     */
    private int batchResponseDelayMs = 100;

    /**
     * Constructor.
     * 
     * @param queue
     *            The request queue to use.
     * @param imageCache
     *            The cache to use.
     */
    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        // get() throws when called off the main thread. The maps and batchRunnable have no locks,
        // so every other access to them must also happen on the main thread.
        requestQueue = queue;
        this.imageCache = imageCache;
    }

    /**
     * get image listener.
     * 
     * @param view
     *            imageView
     * @param defaultImageResId
     *            image res id default
     * @param errorImageResId
     *            error image id
     * @return ImageListener.
     */
    public static ImageListener getImageListener(final ImageView view, final int defaultImageResId,
            final int errorImageResId) {
        // The returned listener shows defaultImageResId while loading and errorImageResId on
        // failure. A zero id leaves the view as it is.
        return new ImageViewListener(errorImageResId, view, defaultImageResId);
    }

    /**
     * Gets cache cache key.
     * 
     * @param url
     *            The url.
     * @param maxWidth
     *            The width.
     * @param maxHeight
     *            The height.
     * @return The cache key.
     */
    private static String getCacheKey(String url, int maxWidth, int maxHeight) {
        // The size comes before the url, so one url at different sizes gets separate entries. For
        // example, "a.png" at 100x50 gives "#W100#H50a.png". The 12 is only the starting capacity.
        return (new StringBuilder(url.length() + 12)).append("#W").append(maxWidth).append("#H").append(maxHeight)
                .append(url).toString();
    }

    /**
     * Sanity check.
     */
    private void throwIfNotOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("ImageLoader must be invoked from the main thread.");
        }
    }

    /**
     * We cache the image, remove BatchedImageRequest and init batch of response.
     * 
     * @param cacheKey
     *            The cache key.
     * @param response
     *            The bitmap.
     */
    void onGetImageSuccess(String cacheKey, Bitmap response) {
        // put the bitmap into the cache
        imageCache.putBitmap(cacheKey, response);

        // get the batchCache request
        BatchedImageRequest request = inFlightRequests.remove(cacheKey);

        // if exists we start to batchCache this "something" response
        if (request != null) {
            // update the response bitmap.
            request.responseBitmap = response;

            // Send the batched response
            batchResponse(cacheKey, request);
        }
    }

    /**
     * Handles failed response.
     * 
     * @param cacheKey
     *            The cache key.
     * @param error
     *            The error.
     */
    void onGetImageError(String cacheKey, VolleyError error) {
        // get BatchCache request
        BatchedImageRequest request = inFlightRequests.remove(cacheKey);

        // A failed request puts nothing in the cache, so a later get() for this key sends a new
        // request.
        if (request != null) {
            request.setError(error);
            batchResponse(cacheKey, request);
        }
    }

    /**
     * Starts the runnable for batched delivery of responses if it is not
     * already started.
     * 
     * @param cacheKey
     *            The cacheKey of the response being delivered.
     * @param request
     *            The BatchedImageRequest to be delivered.
     */
    private void batchResponse(String cacheKey, BatchedImageRequest request) {
        // put cachekey and request in batchedResponses
        batchedResponses.put(cacheKey, request);

        // schedule the batch delivery if it is not already scheduled
        if (batchRunnable == null) {
            // Only one delivery is pending at a time. Responses that arrive within the next
            // batchResponseDelayMs (100 ms) join the same pass. BatchDispatcher sets this field
            // back to null when it is done.
            batchRunnable = new BatchDispatcher(this);
            mainHandler.postDelayed(batchRunnable, batchResponseDelayMs);
        }
    }

    /**
     * Issues a bitmap request with the given URL, using the cache.
     */
    public ImageContainer get(String requestUrl, ImageListener imageListener) {
        // Zero sizes mean a full-size decode, and caching stays on.
        return get(requestUrl, imageListener, 0, 0, true);
    }

    /**
     * Issues a bitmap request with the given URL if that image is not available in the cache, and returns a bitmap
     * container that contains all of the data relating to the request (as well as the default image if the requested
     * image is not available).
     * 
     * @param requestUrl
     *            The url of the remote image
     * @param imageListener
     *            The listener to call when the remote image is loaded
     * @param maxWidth
     *            The maximum width of the returned image.
     * @param maxHeight
     *            The maximum height of the returned image.
     * @param shouldCache
     *            True, if the bitmap must be cache, otherwise false.
     * @return A container object that contains all of the properties of the request, as well as the currently available
     *         image (default if remote is not loaded).
     */
    public ImageContainer get(String requestUrl, ImageListener imageListener, int maxWidth, int maxHeight,
            boolean shouldCache) {
        // Spaces become "+" before the key is built, so "a b.png" and "a+b.png" share one cache
        // entry and one request.
        String url = requestUrl.replace(" ", "+");

        // only fulfill requests that were initiated from the main thread.
        throwIfNotOnMainThread();

        final String cacheKey = getCacheKey(url, maxWidth, maxHeight);

        // the cached bitmap is only used when caching is enabled
        Bitmap cached = imageCache.getBitmap(cacheKey);
        // With shouldCache false the cached bitmap is ignored and a fresh request always goes out.
        // onGetImageSuccess still stores the result in the cache.
        if (!shouldCache) {
            cached = null;
        }

        ImageContainer imageContainer;
        if (cached != null) {
            // if we have cache, then we send immediately
            imageContainer = new ImageContainer(this, cached, url, null, null);
            // A cache hit is delivered synchronously with isImmediate true. Its container has no
            // listener or key, so it is never batched and cancelRequest ignores it.
            imageListener.onResponse(imageContainer, true);
        } else {
            // we have no cache, we check the in-flight requests, identified by cacheKey
            imageContainer = new ImageContainer(this, null, url, cacheKey, imageListener);

            // Update the caller to let them know that they should use the
            // default bitmap.
            imageListener.onResponse(imageContainer, true);

            // if the request is already in flight, add the callback to it,
            // otherwise start a new request.

            BatchedImageRequest request = inFlightRequests.get(cacheKey);
            // A second get() for the same key only adds its container, and no new network request
            // is made. A key whose response is already waiting in batchedResponses is not found
            // here, so it starts a new request.
            if (request != null) {
                // add the callback to this request
                request.addContainer(imageContainer);
            } else {
                // add request into the Volley request queue
                Request<Bitmap> newRequest = new BitmapRequest(url, new BitmapResponseListener(this, cacheKey), maxWidth, maxHeight,
                        Bitmap.Config.RGB_565, new ImageErrorListener(this, cacheKey));
                newRequest.setShouldCache(shouldCache);

                // Images decode as RGB_565, which uses two bytes per pixel and has no alpha, so
                // transparent areas are lost.
                requestQueue.add(newRequest);

                // The first container now belongs to this batched request. It leaves the map
                // through cancelRequest or through the success and error callbacks.
                inFlightRequests.put(cacheKey, new BatchedImageRequest(this, newRequest, imageContainer));
            }
        }
        // The caller keeps this container so it can cancel later. Its bitmap is filled in at batch
        // delivery.
        return imageContainer;
    }
}
