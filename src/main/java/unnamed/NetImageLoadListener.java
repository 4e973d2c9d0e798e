/*
 * Response listener for a NetImageView that applies a loaded bitmap only while the view still
 * wants this request's URL. It then records the URL as displayed, optionally starts the load
 * animation and forwards the bitmap to the view's load callback. Errors set the error drawable.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.solmero.lender.common.widget.NetImageView;

public class NetImageLoadListener implements ImageListener {

    final boolean fadeIn;
    final int errorResId;
    final String requestUrl;
    final NetImageView imageView;

    public NetImageLoadListener(final NetImageView imageView, final int errorResId,
            final String requestUrl, final boolean fadeIn) {
        this.imageView = imageView;
        this.errorResId = errorResId;
        this.requestUrl = requestUrl;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onResponse(final ImageContainer response, final boolean fromCache) {
        // Comparing the captured request URL with the view's current url drops responses for an
        // image the view no longer shows.
        if (requestUrl.equals(imageView.url) && response != null) {
            final Bitmap bitmap = response.getBitmap();
            // && binds tighter than ||. Without fadeIn every response is applied, even a null
            // bitmap; with fadeIn only a non-null bitmap for a URL not yet displayed is applied.
            if (fadeIn && bitmap != null && !imageView.url.equals(imageView.displayedUrl) || !fadeIn) {
                NetImageView.applyBitmap(imageView, bitmap);
                imageView.invalidate();
                imageView.displayedUrl = requestUrl;
                if (imageView.animateOnLoad) {
                    imageView.startAnimation(imageView.loadAnimation);
                }
                if (NetImageView.getLoadCallback(imageView) != null) {
                    NetImageView.getLoadCallback(imageView).onBitmapReady(bitmap, fromCache);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        NetImageView.setImageResource(imageView, errorResId);
    }
}
