/*
 * Opens MyPlansGradesActivity from the chart activity and passes, as "loanId", the loan id read
 * from that activity at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.ui.myplans.MyPlansChartActivity;
import com.solmero.lender.ui.myplans.MyPlansGradesActivity;

public class PlanGradesClickListener implements View.OnClickListener {

   final MyPlansChartActivity activity;

   public PlanGradesClickListener(MyPlansChartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // 【点击事件】访问【计划等级投放】:
      Intent intent = new Intent(activity, MyPlansGradesActivity.class);
      intent.putExtra("loanId", MyPlansChartActivity.getLoanId(activity));
      activity.startActivity(intent);
   }

}
