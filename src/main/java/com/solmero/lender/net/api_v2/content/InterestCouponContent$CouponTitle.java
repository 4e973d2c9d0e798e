package com.solmero.lender.net.api_v2.content;

	/**
	 * Same fields as the base coupon; no list in the shown content holds this type.
	 */
	public class InterestCouponContent$CouponTitle extends InterestCouponContent$Coupon{

	}
