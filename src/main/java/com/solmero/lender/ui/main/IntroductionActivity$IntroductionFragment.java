package com.solmero.lender.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.solmero.lender.DRApplication;

import luckymoney.dianrong.com.R;

import unnamed.IntroStartClickListener;

/**
 * One introduction page, whose index comes from its arguments so it survives re-creation.
 */
public class IntroductionActivity$IntroductionFragment extends Fragment {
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
    public static IntroductionActivity$IntroductionFragment newInstance(int sectionNumber) {
        // The page number goes into arguments rather than a field so the framework can restore it
        // after the fragment is re-created.
        IntroductionActivity$IntroductionFragment fragment = new IntroductionActivity$IntroductionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public IntroductionActivity$IntroductionFragment() {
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
        // Used directly as an index into pageImages, so it must be in 0..length-1 or this throws.
        int pageNo = getArguments().getInt(ARG_SECTION_NUMBER);
        imageView = (ImageView)getView().findViewById(R.id.introduction_img_id);
        imageView.setImageResource(IntroductionActivity.pageImages[pageNo]);
        // Only the final page, index 2 with three images, reveals and wires the try-now button.
        if (pageNo == IntroductionActivity.pageImages.length - 1) {
            Button tryNow = (Button)getView().findViewById(R.id.try_now);
            tryNow.setTypeface(DRApplication.getInstance().loadCustomFont());
            tryNow.setVisibility(View.VISIBLE);
            tryNow.setOnClickListener(new IntroStartClickListener(this));
        }
    }
}
