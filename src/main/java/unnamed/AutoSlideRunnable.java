package unnamed;

import android.support.v4.view.ViewPager;

import com.solmero.lender.ui.hb.BonusBannerFragment;

//自动滚动类
public class AutoSlideRunnable implements Runnable, ViewPager.OnPageChangeListener {

		/**
		 * Reposts itself every 5000 ms and advances the banner one page each time autoScroll is
		 * set.
		 */
		BonusBannerFragment banner;

		private boolean autoScroll = false;

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float offset, int offsetPixels) {
		}

		//设置是否需要翻页
		@Override
		public void onPageSelected(int position) {
			// Only page 0 turns auto scrolling on; selecting any other page stops it.
			if (position == 0) {
				autoScroll = true;
			} else {
				autoScroll = false;
			}
		}

		@Override
		public void run() {
			if (autoScroll) {
				BonusBannerFragment.getViewPager(banner).setCurrentItem(BonusBannerFragment.getViewPager(banner).getCurrentItem() + 1);
			}
			// The repost happens whether or not the page moved, so the loop keeps running.
			BonusBannerFragment.getHandler(banner).postDelayed(BonusBannerFragment.getSlideRunnable(banner), 5000L);
		}
	}
