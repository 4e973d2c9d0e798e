package unnamed;

import com.android.volley.Response.ErrorListener;

/**
 * Listener for image responses.
 */

public interface ImageListener extends ErrorListener {
    /**
     * Listens on a bitmap response.
     * 
     * @param response
     *            A bitmap container for the current data.
     * @param isImmediate
     *            True if this was called during get().
     */
    public void onResponse(ImageContainer response, boolean isImmediate);
}
