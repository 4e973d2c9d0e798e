/*
 * Waits for a share image and then shares exactly once, through shareToWeixinFromActivity with
 * extra when useExtra is set or shareToWeiboFromActivity otherwise, passing the bitmap if one
 * arrived or null when loading fails or the network yields none.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.solmero.lender.ui.settings.SettingShareActivity;

public class ShareResultCallback implements ImageListener {
    public ShareResultCallback(SettingShareActivity activity, boolean useExtra, boolean extra) {
        this.activity = activity;
        this.useExtra = useExtra;
        this.extra = extra;
    }

    final SettingShareActivity activity;
    final boolean useExtra;
    final boolean extra;

    /**
     * Set after the first share so any later cache, network or error callback returns at once and
     * one load never shares twice.
     */
    private boolean done;

    @Override
    public void onResponse(ImageContainer net_result, boolean is_cache) {
        // Example: an empty cached result is skipped, then a network bitmap arrives, is shared and
        // sets done.
        if (done) return;
        if ((net_result == null) || (net_result.getBitmap() == null)) {
            // a cached empty result waits for the network result
            if (!is_cache && ((net_result == null) || (net_result.getBitmap() == null))) {
                // no result from the network, share without it
                if (useExtra) {
                    SettingShareActivity.shareToWeixinFromActivity(activity, extra, null);
                } else {
                    SettingShareActivity.shareToWeiboFromActivity(activity, null);
                }
                done = true;
            }
        } else {
            if (useExtra) {
                SettingShareActivity.shareToWeixinFromActivity(activity, extra, net_result.getBitmap());
            } else {
                SettingShareActivity.shareToWeiboFromActivity(activity, net_result.getBitmap());
            }
            done = true;
        }
    }

    @Override
    public void onErrorResponse(VolleyError arg) {
        if (done) return;
        // An error falls back to sharing without an image, the same as an empty network reply.
        if (useExtra) {
            SettingShareActivity.shareToWeixinFromActivity(activity, extra, null);
        } else {
            SettingShareActivity.shareToWeiboFromActivity(activity, null);
        }
        done = true;
    }
}
