/*
 * Opens a banner's link in the in-app web view when its image is tapped, then logs a banner click
 * event.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventClicks;
import com.solmero.lender.net.api_v2.content.BannersContent;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    final BannersContent.BannerItem item;

    BannerClickListener(BannerPagerAdapter bannerPagerAdapter, BannersContent.BannerItem bannerItem) {
        this.adapter = bannerPagerAdapter;
        this.item = bannerItem;
    }

    @Override
    public void onClick(View view) {
        String link = this.item.getLink();
        String title = this.item.getTitle();
        String description = this.item.getDescription();
        // The same link string goes into two argument positions of startWebViewWithShare, along
        // with the banner's title and description; both trailing flags are passed as true.
        WebViewActivity.startWebViewWithShare(this.adapter.fragment.getActivity(), link, title, link, description, true, true);
        EventsUtils.logClick(EventClicks.BANNER);
    }
}
