/*
 * Opens the plan detail screen for the plan item it was created with, by starting BlankActivity
 * with that plan's name, its id and the detail layout.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.base.BlankActivity;
import com.solmero.lender.net.api_v2.content.MyPlansHoldContent;
import com.solmero.lender.ui.myplans.MyPlansInvestFragmentNew;

import solmero.com.R;

/**
 * For myplans plan item clicked event.
 */
public class PlanItemClickListener implements View.OnClickListener {
  final MyPlansInvestFragmentNew fragment;
  final MyPlansHoldContent.PlanItem planItem;
  
  public PlanItemClickListener(MyPlansInvestFragmentNew fragment, MyPlansHoldContent.PlanItem planItem) {
    super();
    this.fragment = fragment;
    this.planItem = planItem;
  }

  @Override
  public void onClick(View v) {
    final Intent intent = new Intent(fragment.getActivity(), BlankActivity.class);
    intent.putExtra("title", planItem.getPlanName());
    // The plan id travels under the loanId key and the layout under layoutId. The extra keys are
    // plain strings, so any reader of this intent must use the same names.
    intent.putExtra("loanId", planItem.getPlanId());
    intent.putExtra("layoutId", R.layout.activity_myplan_plan_detail);
    fragment.startActivity(intent);
  }
  
}
