/*
 * Checks that a network image view on the browse-notes fragment ends up showing the server's
 * bitmap. Asking the shared image loader for that URL again must return the same bitmap at once,
 * and a URL the server lacks must leave a new view on its fallback drawable.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.widget.NetImageView;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.ImageLoaderProvider;
import unnamed.ImageContainer;
import unnamed.ImageListener;

/** X7: remote images load into their views and are kept in the memory cache. */
public class ImagesTest extends AppTestBase {

    @Test
    public void theRedPacketIconLoadsFromTheServerAndIsThenServedFromTheCache() {
        Activity home = loginAsDemo();
        Activity main = openMain(home);
        NetImageView icon = ((BrowseNotesPageFragment) ((BaseFragmentActivity) main).findFragment("BrowseNotesPage")).imgHbIcon;
        String url = server.getBaseUrl() + "images/hongbao.png";
        // Waits on the simulated clock for both the URL and a decoded bitmap, because the URL
        // alone can be set before the download finishes.
        waitWithClock(() -> url.equals(icon.displayedUrl) && ((BitmapDrawable) icon.getDrawable()).getBitmap() != null);
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());

        // Asked again, the image comes at once from memory.
        AtomicReference<Bitmap> again = new AtomicReference<>();
        ImageLoaderProvider.getInstance().getLoader().get(url, new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                // Only an immediate response keeps the bitmap, so a result delivered later leaves
                // the reference null and the check below fails.
                if (isImmediate) again.set(response.getBitmap());
            }

            @Override
            public void onErrorResponse(com.android.volley.VolleyError error) {
            }
        });
        // Reference identity shows that the cached object is reused rather than decoded again.
        assertTrue(again.get() == shown);

        // An image the server does not have leaves the view's default picture.
        NetImageView missing = new NetImageView(main);
        missing.setImageUrl(server.getBaseUrl() + "no-such-image.png", R.drawable.ic_launcher);
        waitWithClock(() -> missing.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) missing.getDrawable()).getBitmap() != null);
        // Robolectric records which resource a drawable came from, which confirms the placeholder
        // passed to setImageUrl is still shown.
        assertEquals(R.drawable.ic_launcher, Shadows.shadowOf(missing.getDrawable()).getCreatedFromResId());
    }
}
