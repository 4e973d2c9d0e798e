/*
 * Turns an image load result into a single share call on the activity: with the bitmap when one
 * arrives, or with null when the load ends empty or fails. The done flag drops every later
 * callback.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.solmero.lender.ui.hb.BonusWebViewActivity;

public class BonusWebViewCallback implements ImageListener {
		final BonusWebViewActivity activity;
		final boolean flag;
		private boolean done = false;

		public BonusWebViewCallback(BonusWebViewActivity activity, boolean flag) {
			this.activity = activity;
			this.flag = flag;
		}

		@Override
		public void onResponse(ImageContainer response, boolean isCached) {
			// A cached reply without a bitmap is passed over here, so the later network reply can
			// still deliver the image.
			if (!done && response != null && response.getBitmap() != null) {
				BonusWebViewActivity.invokeShare(activity, flag, response.getBitmap());
				done = true;
			} else if (!done && !isCached
					&& (response == null || response.getBitmap() == null)) {
				BonusWebViewActivity.invokeShare(activity, flag, null);
				done = true;
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			if (!done) {
				BonusWebViewActivity.invokeShare(activity, flag, null);
				done = true;
			}
		}
	}
