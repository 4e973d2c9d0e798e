package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.CacheDispatcher;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Request that decodes the response into a bitmap, optionally scaled down.
 */
public class BitmapRequest extends Request<Bitmap> {
    /**
     * Lock to serialize bitmap decoding.
     */
    private static final Object decodeLock = new Object();

    /**
     * listener.
     */
    private final ResponseListener<Bitmap> listener;

    /**
     * bitmap config.
     */
    private final Bitmap.Config config;

    /**
     * Maximum width to decode this bitmap to, or zero for none.
     */
    private final int maxWidth;

    /**
     * Maximum height to decode this bitmap to, or zero for none.
     */
    private final int maxHeight;

    /**
     * Whether the bitmap being delivered was decoded on volley's cache thread.
     */
    private boolean fromCache;

    /**
     * Constructor.
     * 
     * @param url
     *            The URL of the image.
     * @param listener
     *            Listener to receive the Bitmap response.
     * @param maxWidth
     *            Maximum width to decode this bitmap to, or zero for none.
     * @param maxHeight
     *            Maximum height to decode this bitmap to, or zero for none.
     * @param config
     *            Decoding configuration.
     * @param errorListener
     *            Error listener, or null to ignore errors.
     */
    public BitmapRequest(String url, ResponseListener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config config,
            ErrorListener errorListener) {
        // Every image request gets these same retry settings, whatever the caller passes in.
        super(Method.GET, url, errorListener);
        // Timeouts run 1000, 3000 and 9000 ms: 1000 ms first, then up to 2 retries, each adding
        // twice the previous timeout.
        setRetryPolicy(new DefaultRetryPolicy(1000, 2, 2f));
        this.listener = listener;
        this.config = config;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * Scales one side of a rectangle to fit aspect ratio.
     * 
     * @param maxPrimary
     *            Maximum size of the primary dimension (i.e. width for max width), or zero to maintain aspect ratio
     *            with secondary dimension
     * @param maxSecondary
     *            Maximum size of the secondary dimension, or zero to maintain aspect ratio with primary dimension
     * @param actualPrimary
     *            Actual size of the primary dimension
     * @param actualSecondary
     *            Actual size of the secondary dimension
     * @return resolve dimension.
     */
    private static int resolveDimension(int maxPrimary, int maxSecondary, int actualPrimary, int actualSecondary) {
        // If no dominant value at all, just return the actual.
        if ((maxPrimary == 0) && (maxSecondary == 0)) {
            // No limit on either side, so the real size is kept.
            return actualPrimary;
        }

        // If primary is unspecified, scale primary to match secondary's scaling
        // ratio.
        if (maxPrimary == 0) {
            // Only the other side is limited, so this side scales by the same ratio. Example: max
            // 400 on an actual 800 gives 0.5, so an actual 600 becomes 300.
            double ratio = (double) maxSecondary / actualSecondary;
            return (int) (actualPrimary * ratio);
        }

        if (maxSecondary == 0) {
            // Only this side is limited, so it is used as is. The other side is derived from it in
            // the second call.
            return maxPrimary;
        }

        // Both sides are limited, so the aspect ratio is kept and the result fits both limits.
        // Example: an 800x600 image with limits 400x100 gives 133 from the width call and 100 from
        // the height call.
        double ratio = (double) actualSecondary / actualPrimary;
        // Starts from the primary limit and shrinks only if the secondary side would then exceed
        // its limit.
        int resized = maxPrimary;

        // If the resized value is larger than the maxSecondary, use the maxSecondary value.
        if (resized * ratio > maxSecondary) {
            // Dividing by the ratio gives the largest primary size whose secondary side still
            // fits. Example: 100 / 0.75 = 133.
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }

    /**
     * Returns the largest power-of-two sample size that keeps the decoded image at least as large as the desired
     * size.
     * 
     * @param actualWidth
     *            The actual width of the image.
     * @param actualHeight
     *            The actual height of the image.
     * @param desiredWidth
     *            The desired width of the image.
     * @param desiredHeight
     *            The desired height of the image.
     * @return The best sample size.
     */
    static int findBestSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        // The smaller of the two ratios is used so neither side drops below its desired size.
        // Example: 1000x1000 to 300x300 gives a ratio of 3.33 and a sample size of 2, because 4
        // would yield 250.
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        double ratio = Math.min(wr, hr);
        // Starts at 1, so an image already at or below the desired size is decoded without
        // sampling.
        float ni = 1.0f;

        // Find the biggest scaling ratio as possible
        // that keeps the bitmap at least at the desired size.
        while ((ni * 2) <= ratio) {
            ni *= 2;
        }
        return (int) ni;
    }

    /**
     * parse.
     * 
     * @param response
     *            The Raw network response.
     * @return The response.
     */
    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        // Serialize all decoding on a global lock.
        synchronized (decodeLock) {
            // Only one decode runs at a time across all requests, which keeps peak bitmap memory
            // down. An OutOfMemoryError becomes a ParseError instead of escaping.
            try {
                // Set on each parse so that deliverResponse can tell the listener whether the
                // bitmap came from volley's cache.
                fromCache = Thread.currentThread() instanceof CacheDispatcher;
                return doParse(response);
            } catch (OutOfMemoryError e) {
                VolleyLog.e("Caught OOM for %d byte image, url=%s", response.data.length, getUrl());
                return Response.error(new ParseError(e));
            }
        }
    }

    /**
     * Decodes the raw network response into a bitmap.
     * 
     * @param response
     *            The Raw network response.
     * @return The response.
     */
    private Response<Bitmap> doParse(NetworkResponse response) {
        byte[] data = response.data;

        Bitmap bitmap = null;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // With both limits zero there is one full-size decode in the requested config. The resize
        // path below leaves inPreferredConfig unset.
        if ((maxWidth == 0) && (maxHeight == 0)) {
            decodeOptions.inPreferredConfig = config;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        } else {
            // If we have to resize this image, first get the natural bounds.
            decodeOptions.inJustDecodeBounds = true;
            // This bounds-only pass allocates no pixels; it only fills in outWidth and outHeight.
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;

            // Then compute the dimensions we would ideally like to decode to.
            int desiredWidth = resolveDimension(maxWidth, maxHeight, actualWidth, actualHeight);
            // The arguments are swapped for the height so one helper serves both sides. Each call
            // needs the other limit to keep the aspect ratio.
            int desiredHeight = resolveDimension(maxHeight, maxWidth, actualHeight, actualWidth);

            // Decode to the nearest power of two scaling factor.
            decodeOptions.inJustDecodeBounds = false;
            // The sample size comes from the desired size, not the raw limits, so it matches the
            // ratio kept above.
            decodeOptions.inSampleSize = findBestSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
            // Power-of-two sampling can leave the image larger than desired. For example, 1000 px
            // sampled by 2 gives 500 px for a 300 px target, so a scaling step follows.
            Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);

            // If necessary, scale down to the maximal acceptable size.
            if ((tempBitmap == null)
                    || (tempBitmap.getWidth() <= desiredWidth && tempBitmap.getHeight() <= desiredHeight)) {
                // A null decode passes through here unchanged and is reported as a ParseError
                // below.
                bitmap = tempBitmap;
            } else {
                // The intermediate bitmap is recycled right after scaling so its pixels are freed
                // early.
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
            }
        }

        Response<Bitmap> result;
        if (bitmap == null) {
            // A null decode, such as from unreadable image data, is reported as a ParseError.
            result = Response.error(new ParseError(response));
        } else {
            // parseCacheHeaders returns null when the headers forbid caching. The null check below
            // then leaves such a response uncached.
            result = Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
            // Both ttl and softTtl are overridden to now plus 86,400,000 ms (one day), whatever
            // the server headers said.
            if (result.cacheEntry != null) {
                // softTtl equals ttl, so a cached image is served for a day without a background
                // refresh and is fetched again after that.
                long cacheHitButRefreshed = 60 * 60 * 24 * 1000; // one day
                long cacheExpired = 60 * 60 * 24 * 1000; // one day

                long now = System.currentTimeMillis();

                result.cacheEntry.ttl = now + cacheHitButRefreshed;
                result.cacheEntry.softTtl = now + cacheExpired;
            }
        }

        return result;
    }

    /**
     * deliver response.
     * 
     * @param response
     *            The bitmap.
     */
    @Override
    protected void deliverResponse(Bitmap response) {
        // listener must be non-null. It receives the fromCache flag that parsing set for this
        // request.
        listener.onResponse(fromCache, response);
    }

    /**
     * Returns the cache key that is associated to the current url.
     * 
     * @return The cache key.
     */
    @Override
    public String getCacheKey() {
        // This returns getUrl() unchanged, so maxWidth and maxHeight play no part in it, unlike the
        // ImageLoader key.
        return getUrl();
    }

    /**
     * Returns request priority.
     * 
     * @return priority
     */
    @Override
    public Request.Priority getPriority() {
        // All image loads are marked LOW priority.
        return Request.Priority.LOW;
    }

}
