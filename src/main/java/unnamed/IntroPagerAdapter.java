/*
 * Feeds the introduction pager, creating one IntroductionFragment per page from its position.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.solmero.lender.ui.main.IntroductionActivity;

/**
 * 介绍页面Adapter
 */
public class IntroPagerAdapter extends TabFragmentAdapter {
    final IntroductionActivity activity;

    public IntroPagerAdapter(IntroductionActivity activity, FragmentHost fragmentHost) {
        super(fragmentHost);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return IntroductionActivity.IntroductionFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // One page per entry in pageImages, so getItem receives positions 0 to length-1.
        return IntroductionActivity.pageImages.length;
    }

}
