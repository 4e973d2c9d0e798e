/*
 * Runnable that moves the banner pager forward one page and reposts itself every 5000 ms on the
 * fragment's handler. As a page-change listener it stops the advance while the pager is being
 * dragged or settling.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.solmero.lender.ui.browse.BannerFragment;

public class BannerAutoScroller implements Runnable, android.support.v4.view.ViewPager.OnPageChangeListener {
    final BannerFragment fragment;
    private boolean autoScrollEnabled;

    BannerAutoScroller(BannerFragment bannerFragment) {
        this.fragment = bannerFragment;
        this.autoScrollEnabled = true;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any state other than idle pauses advancing until the pager is idle again.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            this.autoScrollEnabled = true;
        } else {
            this.autoScrollEnabled = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void run() {
        if (this.autoScrollEnabled) {
            // Adding 1 with no wrap-around works because the adapter reports a very large page
            // count, so the pager keeps moving forward.
            BannerFragment.getViewPager(this.fragment).setCurrentItem(BannerFragment.getViewPager(this.fragment).getCurrentItem() + 1);
        }
        // The repost happens even while paused, so the loop keeps running and picks up again on
        // the first tick after the pager goes idle.
        BannerFragment.getHandler(this.fragment).postDelayed(BannerFragment.getScrollTask(this.fragment), 5000);
    }
}
