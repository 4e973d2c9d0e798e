/*
 * Swaps the pager's private scroller, reached by reflection, for a ViewPagerScroller built on the
 * pager's own default interpolator. Page-change animations can then be slowed or sped up through a
 * duration factor.
 */
package com.solmero.lender.ui.widget.slidingnews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

import unnamed.ViewPagerScroller;

public class CustomViewPager extends ViewPager {
	
	private ViewPagerScroller scroller = null;

	public CustomViewPager(Context context) {
		super(context);
		postInitViewPager();
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		postInitViewPager();
	}

	private void postInitViewPager() {
		try {
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
		    scroller.setAccessible(true);
		    Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
		    interpolator.setAccessible(true);

		    // The interpolator field is static, so get(null) reads it without an instance.
		    this.scroller = new ViewPagerScroller(this,getContext(), (Interpolator) interpolator.get(null));
		    scroller.set(this, this.scroller);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Works only after the reflective swap in postInitViewPager succeeded; otherwise the scroller
	 * field is still null.
	 */
	public void setScrollDurationFactor(double scrollFactor) {
		scroller.setScrollFactor(scrollFactor);
	}

}
