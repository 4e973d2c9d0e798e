package com.solmero.lender.net.api_v2.content;

/**
 * Adds nothing to the base coupon; the type only separates list contents.
 */
public class InterestCouponContent$CouponAvailable extends InterestCouponContent$Coupon{

	}
