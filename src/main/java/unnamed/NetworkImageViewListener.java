package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;

/**
 * <p>
 * Sets the loaded bitmap, default image or error image on a NetworkImageView.
 * </p>
 */
public class NetworkImageViewListener implements ImageListener {
    final NetworkImageView imageView;
    final boolean animate;

    public NetworkImageViewListener(NetworkImageView imageView, boolean animate) {
        this.imageView = imageView;
        this.animate = animate;
    }

    @Override
    public void onResponse(final ImageContainer response, boolean isImmediate) {

        // Defer immediate responses by posting back to the main thread.
        if (isImmediate && animate) {
            // Posting defers the immediate callback until the current main-thread work has
            // finished. The runnable calls back with isImmediate false, so the callback is not
            // posted again.
            imageView.post(new NetworkImageViewRunnable(this, response));
            return;
        }

        // A zero default image id leaves the view unchanged. The same applies to the error image
        // id on error.
        if (response.getBitmap() != null) {
            imageView.setImageBitmap(response.getBitmap());
        } else if (imageId(imageView, "mDefaultImageId") != 0) {
            imageView.setImageResource(imageId(imageView, "mDefaultImageId"));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (imageId(imageView, "mErrorImageId") != 0) {
            imageView.setImageResource(imageId(imageView, "mErrorImageId"));
        }
    }

    /**
     * Reads the view's private default or error image id, which volley keeps without a getter.
     */
    private static int imageId(NetworkImageView view, String name) {
        try {
            return ReflectionUtils.findField(view, name).getInt(view);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
