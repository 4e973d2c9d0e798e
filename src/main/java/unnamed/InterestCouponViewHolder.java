/*
 * Draws one row of the interest coupon list in one of three layouts, chosen by the coupon's
 * subtype. These are an available coupon with details and a selection mark, an unavailable coupon
 * with the same details in separate views, or the heading row of the unavailable section. Each
 * branch sets all three layout visibilities, so a recycled row never keeps parts of the layout it
 * showed before.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.InterestCouponContent.Coupon;
import com.solmero.lender.net.api_v2.content.InterestCouponContent.CouponAvailable;
import com.solmero.lender.net.api_v2.content.InterestCouponContent.CouponTitle;
import com.solmero.lender.net.api_v2.content.InterestCouponContent.CouponUnAvailable;
import com.solmero.lender.ui.invest.InterestRateCouponFragment;

import java.util.ArrayList;

import solmero.com.R;

public class InterestCouponViewHolder extends AutomaticViewHolder {
		/**
		 * The fields ending in U mirror the available views inside the unavailable layout.
		 */
		@Res(R.id.layoutAvailable)
		private RelativeLayout layoutAvailable;

		@Res(R.id.layoutUnAvailableTitle)
		private TextView layoutUnAvailableTitle;
		
		@Res(R.id.layoutUnAvailable)
		private RelativeLayout layoutUnAvailable;

		@Res(R.id.tvEndDay)
		private TextView tvEndDay;

		@Res(R.id.tvRate)
		private TextView tvRate;

		@Res(R.id.tvPeriod)
		private TextView tvPeriod;

		@Res(R.id.tvLimitAmt)
		private TextView tvLimitAmt;

		@Res(R.id.tvAvailablePlan)
		private TextView tvAvailablePlan;

		@Res(R.id.ivSelected)
		private ImageView ivSelected;

		@Res(R.id.tvEndDayU)
		private TextView tvEndDayU;

		@Res(R.id.tvRateU)
		private TextView tvRateU;

		@Res(R.id.tvPeriodU)
		private TextView tvPeriodU;

		@Res(R.id.tvLimitAmtU)
		private TextView tvLimitAmtU;

		@Res(R.id.tvAvailablePlanU)
		private TextView tvAvailablePlanU;

		/**
		 * The fragment supplies the string resources and their formatting for every label in the
		 * row.
		 */
		final InterestRateCouponFragment fragment;
		public InterestCouponViewHolder(InterestRateCouponFragment fragment, View view) {
			super(view);
			this.fragment = fragment;
		}

		/**
		 * selected matters only for available coupons. A coupon of none of the three subtypes
		 * changes nothing, and the row keeps whatever it was last bound to.
		 */
		public void bindCoupon(Coupon coupon, boolean selected) {
			if (coupon instanceof CouponAvailable) {
				layoutAvailable.setVisibility(View.VISIBLE);
				layoutUnAvailableTitle.setVisibility(View.GONE);
				layoutUnAvailable.setVisibility(View.GONE);
				
				// Each label is a format resource filled with the end date, the rate as a percent,
				// the period, or the low and high amount bounds passed through
				// formatDecimalTrimmed.
				tvEndDay.setText(fragment.getString(R.string.interestRateCoupon_endDay, FormatUtils.formatDate(coupon.getEndDay())));
				tvRate.setText(FormatUtils.formatRatioPercent(coupon.getRate()));
				tvPeriod.setText(fragment.getString(R.string.interestRateCoupon_period, coupon.getPeriod()));
				tvLimitAmt.setText(fragment.getString(R.string.interestRateCoupon_limitAmt, FormatUtils.formatDecimalTrimmed(coupon.getFloatAmountLowBoundary()), FormatUtils.formatDecimalTrimmed(coupon.getFloatAmountHighBoundary())));
				// The scope text starts with its label, and each plan name is appended followed by
				// an ideographic comma.
				StringBuffer sb = new StringBuffer(fragment.getString(R.string.interestRateCoupon_applicableScope));
				ArrayList<String> planNameList = coupon.getPlanNameList();
				if (planNameList != null) {
					for (String planName : planNameList) {
						sb.append(planName).append("、");
					}
				}
				// Cutting the last character drops the comma after the final name; for example,
				// the label with plans A and B becomes label A、B、 and is shown as label A、B.
				tvAvailablePlan.setText(sb.substring(0, sb.length() - 1));
				if (coupon instanceof CouponAvailable) {
					// A selected row gets the green border and the check icon, and any other row
					// gets the gray border and a transparent icon, so a recycled row loses an old
					// mark.
					if (selected) {
						layoutAvailable.setBackgroundResource(R.drawable.shape_border_green);
						ivSelected.setBackgroundResource(R.drawable.icon_coupon_selected);
					} else {
						layoutAvailable.setBackgroundResource(R.drawable.shape_border_gray);
						ivSelected.setBackgroundResource(R.drawable.icon_transparent);
					}
				}
			}
			// Repeats the same formatting into the U views but applies no selection styling.
			if (coupon instanceof CouponUnAvailable) {
				layoutAvailable.setVisibility(View.GONE);
				layoutUnAvailableTitle.setVisibility(View.GONE);
				layoutUnAvailable.setVisibility(View.VISIBLE);
				
				tvEndDayU.setText(fragment.getString(R.string.interestRateCoupon_endDay, FormatUtils.formatDate(coupon.getEndDay())));
				tvRateU.setText(FormatUtils.formatRatioPercent(coupon.getRate()));
				tvPeriodU.setText(fragment.getString(R.string.interestRateCoupon_period, coupon.getPeriod()));
				tvLimitAmtU.setText(fragment.getString(R.string.interestRateCoupon_limitAmt, FormatUtils.formatDecimalTrimmed(coupon.getFloatAmountLowBoundary()), FormatUtils.formatDecimalTrimmed(coupon.getFloatAmountHighBoundary())));
				StringBuffer sb = new StringBuffer(fragment.getString(R.string.interestRateCoupon_applicableScope));
				ArrayList<String> planNameList = coupon.getPlanNameList();
				if (planNameList != null) {
					for (String planName : planNameList) {
						sb.append(planName).append("、");
					}
				}
				tvAvailablePlanU.setText(sb.substring(0, sb.length() - 1));
			}
			// Only the heading view is shown, and its text is not set here.
			if (coupon instanceof CouponTitle) {
				layoutAvailable.setVisibility(View.GONE);
				layoutUnAvailableTitle.setVisibility(View.VISIBLE);
				layoutUnAvailable.setVisibility(View.GONE);
			}
		}
	}
