/*
 * Shows a swipeable introduction made of three image pages with a circle page indicator. The
 * activity hides its action bar, publishes itself through a static accessor and wires the pager to
 * its adapter and indicator. Each page is an IntroductionFragment that shows the pageImages entry
 * at its section number. Only the last page reveals a "try now" button, which uses the
 * application's custom font and starts IntroStartClickListener.
 */
package com.solmero.lender.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.viewpagerindicator.CirclePageIndicator;

import solmero.com.R;

import unnamed.IntroPagerAdapter;
import unnamed.IntroStartClickListener;

public class IntroductionActivity extends BaseFragmentActivity {

    private IntroPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    /**
     * Static reference set in initPage and returned by getInstance; it keeps pointing at this
     * activity after it finishes.
     */
    private static Activity activity;

    /**
     * Page images are indexed by section number, and the array length also decides which page
     * counts as the last one.
     */
    public static int[] pageImages = new int[] {R.drawable.lp_1, R.drawable.lp_2, R.drawable.lp_3};

    @Override
    protected int getLayoutId() {
        return R.layout.introduction_layout;
    }

    public static Activity getInstance() {
        return activity;
    }

    /**
     * The indicator is attached after the pager has its adapter, so the indicator can read the
     * page count.
     */
    @Override
    protected void initPage(Bundle savedInstanceState) {
        getActionBar().hide();
        activity = this;
        pagerAdapter = new IntroPagerAdapter(this, getFragmentHost());
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    /**
     * Returns false for every API response.
     */
    @Override
    public boolean interceptResponse(APIResponse<? extends JSONDeserializable> rlt) {
        return false;
    }

    /**
     * One introduction page. It must be built with newInstance so that its arguments carry the
     * section number.
     */
    public static class IntroductionFragment extends Fragment {
        private ImageView imageView;

        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static IntroductionFragment newInstance(int sectionNumber) {
            IntroductionFragment fragment = new IntroductionFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        public IntroductionFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.introduction_fragment, container, false);
            return rootView;
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The section number must lie in 0 to 2 to index pageImages.
            int pageNo = getArguments().getInt(ARG_SECTION_NUMBER);
            imageView = (ImageView)getView().findViewById(R.id.introduction_img_id);
            imageView.setImageResource(IntroductionActivity.pageImages[pageNo]);
            // With three images, this holds only for page 2.
            if (pageNo == IntroductionActivity.pageImages.length - 1) {
                Button tryNow = (Button)getView().findViewById(R.id.try_now);
                tryNow.setTypeface(DRApplication.getInstance().loadCustomFont());
                tryNow.setVisibility(View.VISIBLE);
                tryNow.setOnClickListener(new IntroStartClickListener(this));
            }
        }
    }
}
