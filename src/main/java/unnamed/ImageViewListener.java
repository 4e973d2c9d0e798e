/*
 * Shows a loaded bitmap in an ImageView. Without a bitmap it shows the default resource, and on
 * failure it shows the error resource.
 */
package unnamed;

import android.widget.ImageView;

import com.android.volley.VolleyError;

final class ImageViewListener implements ImageListener {
    final int errorResId;
    final ImageView imageView;
    final int defaultResId;

    ImageViewListener(int errorResId, ImageView view, int defaultResId) {
        this.errorResId = errorResId;
        this.imageView = view;
        this.defaultResId = defaultResId;
    }

    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() != null) {
            imageView.setImageBitmap(response.getBitmap());
        } else if (defaultResId != 0) {
            imageView.setImageResource(defaultResId);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A zero id means no error image, so the view keeps what it shows.
        if (errorResId != 0) {
            imageView.setImageResource(errorResId);
        }
    }
}
