package com.solmero.lender.net.api_v2.content;

import java.util.ArrayList;

/**
 * Neither list carries JsonField, unlike the sibling content classes, so both stay null until a
 * setter is called.
 */
public class InterestCouponContent extends Content {

	private static final long serialVersionUID = 1L;

	/**
	 * Element type is the available-coupon subclass; its fields are all inherited from the shared
	 * coupon class.
	 */
	private ArrayList<InterestCouponContent$CouponAvailable> currentPlanAvailableInterestCouponList;
	private ArrayList<InterestCouponContent$CouponUnAvailable> currentPlanUnavailableInterestCouponList;

	public ArrayList<InterestCouponContent$CouponAvailable> getCurrentPlanAvailableInterestCouponList() {
		return currentPlanAvailableInterestCouponList;
	}
	public ArrayList<InterestCouponContent$CouponUnAvailable> getCurrentPlanUnavailableInterestCouponList() {
		return currentPlanUnavailableInterestCouponList;
	}
	
	/**
	 * The given list is stored as is, so later changes by the caller show through this object.
	 */
	public void setCurrentPlanAvailableInterestCouponList(
			ArrayList<InterestCouponContent$CouponAvailable> currentPlanAvailableInterestCouponList) {
		this.currentPlanAvailableInterestCouponList = currentPlanAvailableInterestCouponList;
	}
	public void setCurrentPlanUnavailableInterestCouponList(
			ArrayList<InterestCouponContent$CouponUnAvailable> currentPlanUnavailableInterestCouponList) {
		this.currentPlanUnavailableInterestCouponList = currentPlanUnavailableInterestCouponList;
	}
}
