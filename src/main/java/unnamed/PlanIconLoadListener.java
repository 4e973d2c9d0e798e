/*
 * Response listener for a PlanIconView. It applies a bitmap, together with its request URL, only
 * while the view still wants that URL, then marks it displayed and may animate. No load callback
 * is invoked. On error the error image is set and the view's backgrounds are reset.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;
import com.solmero.lender.common.widget.PlanIconView;

public class PlanIconLoadListener implements ImageListener {

    final boolean fadeIn;
    final int errorResId;
    final String requestUrl;
    final PlanIconView planIconView;

    public PlanIconLoadListener(final PlanIconView planIconView, final int errorResId,
            final String requestUrl, final boolean fadeIn) {
        this.planIconView = planIconView;
        this.errorResId = errorResId;
        this.requestUrl = requestUrl;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onResponse(final ImageContainer response, final boolean fromCache) {
        // Responses for a URL the view has since moved away from are ignored.
        if (requestUrl.equals(planIconView.url) && response != null) {
            final Bitmap bitmap = response.getBitmap();
            // Without fadeIn any response is applied, including a null bitmap; with fadeIn only a
            // non-null bitmap not already displayed is applied.
            if (fadeIn && bitmap != null && !planIconView.url.equals(planIconView.displayedUrl) || !fadeIn) {
                PlanIconView.applyBitmap(planIconView, bitmap, requestUrl);
                planIconView.invalidate();
                planIconView.displayedUrl = requestUrl;
                if (planIconView.animateOnLoad) {
                    planIconView.startAnimation(planIconView.loadAnimation);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        PlanIconView.setImageResource(planIconView, errorResId);
        PlanIconView.resetBackgrounds(planIconView);
    }
}
