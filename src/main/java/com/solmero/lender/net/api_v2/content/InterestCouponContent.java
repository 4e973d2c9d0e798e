/*
 * Carries two lists of coupons, one typed CouponAvailable and one typed CouponUnAvailable. Both
 * element types inherit every field and accessor from Coupon and add nothing, so a coupon's group
 * is set by its list and runtime type, not by any data in the coupon. Unlike most sibling content
 * classes, both the container and Coupon expose setters, so callers can replace lists or edit
 * coupons after they are filled.
 */
package com.solmero.lender.net.api_v2.content;

import java.util.ArrayList;
import unnamed.JsonField;

/**
 * The coupons of a plan that the user can and cannot use for the current investment.
 */
public class InterestCouponContent extends Content {

	private static final long serialVersionUID = 1L;

	/**
	 * Either list is null until set, and each getter returns the stored list itself, so callers
	 * share it and can change it.
	 */
	@JsonField
	private ArrayList<InterestCouponContent.CouponAvailable> currentPlanAvailableInterestCouponList;
	@JsonField
	private ArrayList<InterestCouponContent.CouponUnAvailable> currentPlanUnavailableInterestCouponList;

	public ArrayList<InterestCouponContent.CouponAvailable> getCurrentPlanAvailableInterestCouponList() {
		return currentPlanAvailableInterestCouponList;
	}
	public ArrayList<InterestCouponContent.CouponUnAvailable> getCurrentPlanUnavailableInterestCouponList() {
		return currentPlanUnavailableInterestCouponList;
	}
	
	public void setCurrentPlanAvailableInterestCouponList(
			ArrayList<InterestCouponContent.CouponAvailable> currentPlanAvailableInterestCouponList) {
		this.currentPlanAvailableInterestCouponList = currentPlanAvailableInterestCouponList;
	}
	public void setCurrentPlanUnavailableInterestCouponList(
			ArrayList<InterestCouponContent.CouponUnAvailable> currentPlanUnavailableInterestCouponList) {
		this.currentPlanUnavailableInterestCouponList = currentPlanUnavailableInterestCouponList;
	}

	/**
	 * Adds no members; an instance behaves exactly like a Coupon and differs only in its runtime
	 * type.
	 */
	public static class CouponTitle extends InterestCouponContent.Coupon{

	}

/**
 * Like CouponTitle and CouponAvailable, it has no members of its own; the list it types is what
 * places a coupon in the unavailable group.
 */
public static class CouponUnAvailable extends InterestCouponContent.Coupon{

	}

public static class Coupon extends Content {
		private static final long serialVersionUID = 1L;
		@JsonField
		private String couponName;
		/**
		 * endDay and startDay are plain longs with no unit fixed here, and nothing here checks
		 * that startDay comes before endDay.
		 */
		@JsonField
		private long endDay;
		/**
		 * Both boundary values are stored as given; nothing here checks that the low boundary is
		 * below the high one.
		 */
		@JsonField
		private double floatAmountHighBoundary;
		@JsonField
		private double floatAmountLowBoundary;
		@JsonField
		private long interestCouponIncreasedId;
		@JsonField
		private int period;
		/**
		 * May be null, and the setter stores the caller's list without copying, so later edits by
		 * the caller show up here.
		 */
		@JsonField
		private ArrayList<String> planNameList;
		@JsonField
		private double rate;
		@JsonField
		private long startDay;


		public String getCouponName() {
			return couponName;
		}
		public long getEndDay() {
			return endDay;
		}
		public double getFloatAmountHighBoundary() {
			return floatAmountHighBoundary;
		}
		public double getFloatAmountLowBoundary() {
			return floatAmountLowBoundary;
		}
		public long getInterestCouponIncreasedId() {
			return interestCouponIncreasedId;
		}
		public int getPeriod() {
			return period;
		}
		public ArrayList<String> getPlanNameList() {
			return planNameList;
		}
		public double getRate() {
			return rate;
		}
		public long getStartDay() {
			return startDay;
		}
		public void setCouponName(String couponName) {
			this.couponName = couponName;
		}
		public void setEndDay(long endDay) {
			this.endDay = endDay;
		}
		public void setFloatAmountHighBoundary(double floatAmountHighBoundary) {
			this.floatAmountHighBoundary = floatAmountHighBoundary;
		}
		public void setFloatAmountLowBoundary(double floatAmountLowBoundary) {
			this.floatAmountLowBoundary = floatAmountLowBoundary;
		}
		public void setInterestCouponIncreasedId(long interestCouponIncreasedId) {
			this.interestCouponIncreasedId = interestCouponIncreasedId;
		}
		public void setPeriod(int period) {
			this.period = period;
		}
		public void setPlanNameList(ArrayList<String> planNameList) {
			this.planNameList = planNameList;
		}
		public void setRate(double rate) {
			this.rate = rate;
		}
		public void setStartDay(long startDay) {
			this.startDay = startDay;
		}

		
	}

public static class CouponAvailable extends InterestCouponContent.Coupon{

	}
}
