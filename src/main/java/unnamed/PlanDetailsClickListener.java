/*
 * Opens PlanDetailsActivity with the fragment's loan id and, as the title, the name of the plan
 * detail stored on the fragment. The detail is read again at click time, after
 * MyPlanDetailCallback checked it was non-null when attaching this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.ui.loan.PlanDetailsActivity;
import com.solmero.lender.ui.myplans.MyPlanDetailsFragment;

class PlanDetailsClickListener implements View.OnClickListener {

   final MyPlanDetailCallback parent;

   PlanDetailsClickListener(MyPlanDetailCallback parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(parent.fragment.getActivity(), PlanDetailsActivity.class);
      intent.putExtra("loanId", MyPlanDetailsFragment.getLoanId(parent.fragment));
      intent.putExtra("title", MyPlanDetailsFragment.getPlanDetail(parent.fragment).getName());
      parent.fragment.startActivity(intent);
   }
}
