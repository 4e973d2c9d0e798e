package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Circle indicator for the endless banner pager: given the real banner count, it shows one circle
 * per real banner and folds the pager's positions onto them.
 */
public class BannerPageIndicator extends CirclePageIndicator {
    private int realCount;

    public BannerPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRealCount(int realCount) {
        this.realCount = realCount;
    }

    /**
     * The indicator itself is bound to a detached pager with only the real pages, and the endless
     * pager's events are passed on with their positions folded.
     */
    @Override
    public void setViewPager(ViewPager view) {
        // This pager is never shown; it only gives CirclePageIndicator a page count equal to
        // realCount.
        ViewPager counter = new ViewPager(getContext());
        counter.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return realCount;
            }

            @Override
            public boolean isViewFromObject(View v, Object object) {
                return v == object;
            }
        });
        super.setViewPager(counter);
        // This replaces any page-change listener already set on the endless pager.
        view.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // realCount must be set above zero before any page event, or the modulo throws
                // ArithmeticException. Example: with 3 banners, position 7 shows circle 1.
                BannerPageIndicator.this.onPageScrolled(position % realCount, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                BannerPageIndicator.this.onPageSelected(position % realCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                BannerPageIndicator.this.onPageScrollStateChanged(state);
            }
        });
    }
}
