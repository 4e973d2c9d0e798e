/*
 * Applies a banner-list response to the banner fragment. It clears the loading flag, records the
 * page count, installs a new pager adapter and connects the page indicator to the pager. The
 * auto-scroll task is created once and reused, and scrolling starts only when there is more than
 * one banner. A null, failed or empty response changes nothing except the loading flag.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.BannersContent;
import com.solmero.lender.ui.browse.BannerFragment;

import java.util.List;

public class BannersCallback implements ApiResponseCallback<BannersContent> {
    final BannerFragment fragment;

    public BannersCallback(BannerFragment bannerFragment) {
        this.fragment = bannerFragment;
    }

    @Override
    public void onResponse(APIResponse<BannersContent> response) {
        // Loading is cleared first, so it is reset whatever the response turns out to be.
        BannerFragment.setLoading(this.fragment, false);
        if (response != null && response.isSuccess() && response.getData().getBanners() != null && response.getData().getBanners().size() > 0) {
            List<BannersContent.BannerItem> banners = response.getData().getBanners();
            BannerFragment.setPageCount(this.fragment, banners == null ? 0 : banners.size());
            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(this.fragment, banners);
            BannerFragment.getViewPager(this.fragment).setAdapter(bannerPagerAdapter);
            // The indicator gets the real banner count because the adapter reports
            // Integer.MAX_VALUE pages.
            BannerFragment.getIndicator(this.fragment).setRealCount(banners.size());
            BannerFragment.getIndicator(this.fragment).setViewPager(BannerFragment.getViewPager(this.fragment));
            if (BannerFragment.getScrollTask(this.fragment) == null) {
                BannerFragment.setScrollTask(this.fragment, new BannerAutoScroller(this.fragment));
            } else {
                // An existing task is removed from the handler first, so reloading banners does
                // not leave two scroll loops posted.
                BannerFragment.getHandler(this.fragment).removeCallbacks(BannerFragment.getScrollTask(this.fragment));
            }
            BannerFragment.getIndicator(this.fragment).setOnPageChangeListener(BannerFragment.getScrollTask(this.fragment));
            // With one banner the indicator is hidden and no scroll is scheduled.
            if (BannerFragment.getPageCount(this.fragment) > 1) {
                BannerFragment.getIndicator(this.fragment).setVisibility(View.VISIBLE);
                BannerFragment.getHandler(this.fragment).postDelayed(BannerFragment.getScrollTask(this.fragment), 5000);
                return;
            }
            BannerFragment.getIndicator(this.fragment).setVisibility(View.GONE);
        }
    }
}
