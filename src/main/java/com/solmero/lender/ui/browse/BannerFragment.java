/*
 * Shows banners in a ViewPager with a page indicator and an auto-scroller posted on a Handler. The
 * banner request goes out with a callback bound to this fragment. The static getters and setters
 * give that callback, or other outside code, access to the pager, the indicator, the handler, the
 * page count, the scroller and the loading flag. The loading flag stops duplicate requests.
 * Scrolling is scheduled on resume, 5 s ahead and only when there is more than one page, and
 * cancelled on pause.
 */
package com.solmero.lender.ui.browse;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.BannerAutoScroller;
import unnamed.BannerPageIndicator;
import unnamed.BannersCallback;
import unnamed.BannersRequest;

public class BannerFragment extends BaseFragment {
	private ViewPager viewPager;
	private BannerPageIndicator indicator;
	private BannerAutoScroller scrollTask;
	private Handler handler = new Handler();
	private boolean loading;

	private int pageCount;

	/**
	 * Each static setter returns the value it stored.
	 */
	public static int setPageCount(BannerFragment fragment, int pageCount) {
		fragment.pageCount = pageCount;
		return pageCount;
	}

	public static ViewPager getViewPager(BannerFragment fragment) {
		return fragment.viewPager;
	}

	public static BannerAutoScroller setScrollTask(BannerFragment fragment, BannerAutoScroller scrollTask) {
		fragment.scrollTask = scrollTask;
		return scrollTask;
	}

	public static boolean setLoading(BannerFragment fragment, boolean loading) {
		fragment.loading = loading;
		return loading;
	}

	public static BannerPageIndicator getIndicator(BannerFragment fragment) {
		return fragment.indicator;
	}

	public static BannerAutoScroller getScrollTask(BannerFragment fragment) {
		return fragment.scrollTask;
	}

	public static Handler getHandler(BannerFragment fragment) {
		return fragment.handler;
	}

	public static int getPageCount(BannerFragment fragment) {
		return fragment.pageCount;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.layout_banner_fragment;
	}

	@Override
	protected int getTitleResId() {
		return 0;
	}

	@Override
	protected void loadData() {
		// A scroll task exists only once one has been set, so while it is null this method asks
		// for banners again.
		if (scrollTask == null) {
			requestBanners();
		}

		super.loadData();
	}

	@Override
	public void onResume() {
		// A pager with no adapter means no banners have been set up, so the request is retried.
		// Otherwise scrolling restarts only when pageCount is 2 or more, so a single banner never
		// auto-scrolls.
		if (viewPager != null && viewPager.getAdapter() == null) {
			requestBanners();
		} else if (scrollTask != null && pageCount > 1) {
			// The first automatic page change comes 5000 ms after resume.
			handler.postDelayed(scrollTask, 5000);
		}

		super.onResume();
	}

	@Override
	public boolean interceptApiError(
			APIResponse<? extends JSONDeserializable> response) {
		// Clearing the flag on error lets the next requestBanners call send again; left true, it
		// would block every later request.
		loading = false;
		return super.interceptApiError(response);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		viewPager = (ViewPager) findViewInRoot(R.id.viewPager);
		indicator = (BannerPageIndicator) findViewInRoot(R.id.indicator);

		requestBanners();
	}

	private void requestBanners() {
		// While a request is in flight (loading true), further calls do nothing.
		if (!loading) {
			loading = true;
			BannersCallback bannersCallback = new BannersCallback(
					BannerFragment.this);
			ApiRequest bannersRequest = new BannersRequest();
			bannersRequest.setNeedsLogin(true);
			sendRequest(bannersRequest, bannersCallback);
		}
	}

	@Override
	public void onPause() {
		if (scrollTask != null) {
			// Removing the pending post stops the scroller from running while paused; onResume
			// posts it again.
			handler.removeCallbacks(scrollTask);
		}
		super.onPause();
	}

}
