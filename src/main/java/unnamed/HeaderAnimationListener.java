/*
 * Drives the collapse and expand animation of the old-investments header, moving the layout's top
 * padding and rotating the expand button on each animator frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.solmero.lender.ui.myplans.MyPlansInvestFragmentNew;

public class HeaderAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  final MyPlansInvestFragmentNew fragment;
  
  public HeaderAnimationListener(MyPlansInvestFragmentNew fragment) {
    super();
    this.fragment = fragment;
  }

  @SuppressWarnings("synthetic-access")
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animated value must be a Float, as from a float ValueAnimator, or the cast throws.
    final float frac = (Float) animation.getAnimatedValue();
    float offset = 0;
    // The stored value is the layout height set by HeaderOffsetRunnable. With 300 and frac 0.5 the
    // padding is -150 in both branches; when expanded it runs from -300 to 0 and the arrow from 0
    // to 180 degrees.
    if (MyPlansInvestFragmentNew.isExpanded(fragment)) {
      offset = -(1 - frac) * MyPlansInvestFragmentNew.getSelectedIndex(fragment);
      MyPlansInvestFragmentNew.getExpendButton(fragment).setRotation(180 * frac);
    } else {
      offset = -frac * MyPlansInvestFragmentNew.getSelectedIndex(fragment);
      MyPlansInvestFragmentNew.getExpendButton(fragment).setRotation(-(1 - frac) * 180);
    }
    MyPlansInvestFragmentNew.getOldInvestLayout(fragment).setPadding(0,
                                                        (int) offset, 0, 0);
  }
}
