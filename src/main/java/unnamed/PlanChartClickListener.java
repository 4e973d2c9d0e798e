/*
 * Opens MyPlansChartActivity from the plan details fragment and passes the fragment's loan id as
 * "loanId". The fragment is reached through the MyPlanDetailCallback that created this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.ui.myplans.MyPlanDetailsFragment;
import com.solmero.lender.ui.myplans.MyPlansChartActivity;

class PlanChartClickListener implements View.OnClickListener {

   final MyPlanDetailCallback parent;

   PlanChartClickListener(MyPlanDetailCallback parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(View v) {
      // 【点击事件】访问【计划图表】:
      Intent intent = new Intent(parent.fragment.getActivity(), MyPlansChartActivity.class);
      intent.putExtra("loanId", MyPlanDetailsFragment.getLoanId(parent.fragment));
      parent.fragment.startActivity(intent);
   }
}
