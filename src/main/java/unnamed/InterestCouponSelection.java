/*
 * Mutable record of the chosen coupon row: its list position, whether it is selected, and a coupon
 * id.
 */
package unnamed;

public class InterestCouponSelection {
		public int position;
		public boolean selected;
		public long couponId;

		public InterestCouponSelection() {
		}

		public InterestCouponSelection(InterestCouponResponseCallback callback) {
			this();
		}
}
