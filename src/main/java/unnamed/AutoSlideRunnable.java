/*
 * Advances the banner's view pager by one page on each run, then posts the fragment's slide
 * runnable again after 5000 ms. The page-change callbacks keep the autoScroll flag, which is the
 * only state shared between the two roles. A run during a drag or settle still reposts but leaves
 * the page as it is.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.solmero.lender.ui.hb.BonusBannerFragment;

//自动滚动类
public class AutoSlideRunnable implements Runnable, ViewPager.OnPageChangeListener {

		BonusBannerFragment banner;

		/**
		 * Starts true, so a run that comes before any scroll state is reported already advances
		 * the page.
		 */
		private boolean autoScroll = true;

		public AutoSlideRunnable(BonusBannerFragment banner) {
			this.banner = banner;
		}

		//设置是否需要翻页
		@Override
		public void onPageScrollStateChanged(int state) {
			// Only an idle pager turns auto scrolling on; a drag or a settling page stops it.
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				autoScroll = true;
			} else {
				autoScroll = false;
			}
		}

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
		}

		@Override
		public void run() {
			if (autoScroll) {
				BonusBannerFragment.getViewPager(banner).setCurrentItem(BonusBannerFragment.getViewPager(banner).getCurrentItem() + 1);
			}
			BonusBannerFragment.getHandler(banner).postDelayed(BonusBannerFragment.getSlideRunnable(banner), 5000L);
		}
	}
