/*
 * Scroller for a custom view pager that scales the duration of every scroll animation by a
 * settable factor, leaving the distance unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.solmero.lender.ui.widget.slidingnews.CustomViewPager;

public class ViewPagerScroller extends Scroller {

    final CustomViewPager pager;

    private double scrollFactor = 1;

    public ViewPagerScroller(CustomViewPager pager, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.pager = pager;
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // For example, a duration of 250 with factor 2.0 gives 500, and factor 0.5 gives 125. The
        // default of 1 keeps the duration, and the cast truncates any fraction.
        double newDx = (duration * scrollFactor);
        super.startScroll(startX, startY, dx, dy, (int) newDx);
    }
}
