package com.solmero.lender.net.api_v2.content;

/**
 * Adds nothing to the base coupon; used for the unavailable list.
 */
public class InterestCouponContent$CouponUnAvailable extends InterestCouponContent$Coupon{

	}
