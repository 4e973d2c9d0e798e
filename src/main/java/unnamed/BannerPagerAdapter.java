/*
 * Feeds the banner ViewPager one network image view per page and cycles through the banner list so
 * the pager can scroll forward almost without end. Each page is built on demand from its position
 * modulo the list size. It loads its image with a default placeholder and gets a
 * BannerClickListener for its banner. Destroyed pages drop their bitmap and are taken out of the
 * container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solmero.lender.common.widget.NetImageView;
import com.solmero.lender.net.api_v2.content.BannersContent;
import com.solmero.lender.ui.browse.BannerFragment;

import java.util.List;

import solmero.com.R;

public class BannerPagerAdapter extends android.support.v4.view.PagerAdapter {
    final BannerFragment fragment;
    private List<BannersContent.BannerItem> banners;

    /**
     * The list is stored by reference. An empty list makes getCount return 0, so the pager asks
     * for no pages.
     */
    public BannerPagerAdapter(BannerFragment bannerFragment, List list) {
        this.fragment = bannerFragment;
        this.banners = list;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        ((ImageView) object).setImageBitmap(null);
        viewGroup.removeView((View) object);
    }

    // Effectively endless paging while there is at least one banner
    @Override
    public int getCount() {
        return this.banners.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // Position is folded into the list: with 3 banners, position 7 gives 7 % 3 = 1, the second
        // banner.
        BannersContent.BannerItem bannerItem = this.banners.get(position % this.banners.size());
        NetImageView netImageView = new NetImageView(this.fragment.getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        netImageView.setLayoutParams(layoutParams);
        netImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        netImageView.setFadeIn(false);
        netImageView.setImageUrl(bannerItem.getImageURL(), R.drawable.banner_default);
        netImageView.setOnClickListener(new BannerClickListener(this, bannerItem));
        viewGroup.addView(netImageView);
        return netImageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own image view, so the object returned by instantiateItem is matched by
        // identity.
        return view == object;
    }
}
