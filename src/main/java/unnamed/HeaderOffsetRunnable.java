/*
 * Measures the old-investments layout when the posted task runs, then shifts the layout up by a
 * negative top padding equal to its height.
 */
package unnamed;

import com.solmero.lender.ui.myplans.MyPlansInvestFragmentNew;

class HeaderOffsetRunnable implements Runnable {
  final MyPlansHoldCallback owner;

  HeaderOffsetRunnable(MyPlansHoldCallback owner) {
    this.owner = owner;
  }

  @SuppressWarnings("synthetic-access")
  @Override
  public void run() {
      // The height is kept in the selected-index slot, which HeaderAnimationListener reads. A 240
      // px height gives a top padding of -240.
      MyPlansInvestFragmentNew.setSelectedIndex(owner.fragment, MyPlansInvestFragmentNew.getOldInvestLayout(owner.fragment).getHeight());
      MyPlansInvestFragmentNew.getOldInvestLayout(owner.fragment).setPadding(
          0,
          -MyPlansInvestFragmentNew.getSelectedIndex(owner.fragment), 0, 0);
  }
}
