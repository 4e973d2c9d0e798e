/*
 * Handles a fresh user profile for the VIP web page. When the VIP level or the bonus points differ
 * from the profile the page was built from, it reloads the forum VIP page with the new values. A
 * level change also sets RESULT_OK on the activity, and when both values match nothing happens.
 */
package unnamed;

import android.app.Activity;
import android.webkit.WebView;

import com.solmero.lender.net.URLChooser;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.forum.VipBriefWebViewActivity;

public class VipInfoCallback implements ApiResponseCallback<UserProfile> {
    final VipBriefWebViewActivity activity;
    final UserProfile profile;
    final WebView webView;

    public VipInfoCallback(VipBriefWebViewActivity activity, UserProfile profile, WebView webView) {
        super();
        this.activity = activity;
        this.profile = profile;
        this.webView = webView;
    }

    @Override
    public void onResponse(APIResponse<UserProfile> response) {
        UserProfile newProfile = response.getData();
        if(profile.getVipLevel() != newProfile.getVipLevel()
                || profile.getBonusPoint() != newProfile.getBonusPoint()){

            // The new values go into the query, so level 3 with 1200 points gives
            // viplevel=3&vippoint=1200. URLChooser resolves the relative path.
            webView.loadUrl(URLChooser.resolveUrl("forum/home.php?mod=space&do=vip&viplevel=" + newProfile.getVipLevel()
                    + "&vippoint=" + newProfile.getBonusPoint() + "&from=mobileapp"));

            if(profile.getVipLevel() != newProfile.getVipLevel()){
                activity.setResult(Activity.RESULT_OK);
            }
        }
    }
}
