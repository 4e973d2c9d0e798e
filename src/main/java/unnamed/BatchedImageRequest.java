package unnamed;

import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.util.LinkedList;

/**
 * One network request shared by every container waiting on the same cache key. Either
 * responseBitmap or error is set once that request finishes.
 */
class BatchedImageRequest {
    Bitmap responseBitmap;
    final ImageLoader imageLoader;
    final LinkedList<ImageContainer> containers;
    private final Request<?> request;
    private VolleyError error;

    public BatchedImageRequest(ImageLoader imageLoader, Request<?> request, ImageContainer container) {
        this.imageLoader = imageLoader;
        containers = new LinkedList<ImageContainer>();
        this.request = request;
        containers.add(container);
    }

    /**
     * Returns the error.
     */
    public VolleyError getError() {
        return error;
    }

    /**
     * Adds a container.
     */
    public void addContainer(ImageContainer container) {
        containers.add(container);
    }

    /**
     * Set error.
     */
    public void setError(VolleyError error) {
        this.error = error;
    }

    /**
     * Removes the given container from the container list. If it was the only container listening to this request,
     * the associated Volley request is canceled.
     * 
     * @param container
     *            The container to stop listening.
     * @return Whether the request was canceled.
     */
    public boolean removeContainer(ImageContainer container) {
        // When the list becomes empty, this calls request.cancel() and returns true. The caller must
        // then remove the map entry itself.
        containers.remove(container);
        boolean cancel = containers.size() == 0;
        if (cancel) {
            request.cancel();
        }
        return cancel;
    }

}
