/*
 * Populates the plan summary area of MyPlanDetailsFragment from a PlanDetail response. The detail
 * is stored on the fragment first, and every later step reads it back through getPlanDetail, so
 * nothing is drawn when it is null. It then builds the rounded icon background and sets the fee,
 * rate and disperse-amount texts. Last, it attaches PlanChartClickListener and
 * PlanDetailsClickListener, which keep this callback in order to reach the fragment.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.ui.myplans.MyPlanDetailsFragment;

import solmero.com.R;

public class MyPlanDetailCallback implements ApiResponseCallback<PlanDetail> {

   final MyPlanDetailsFragment fragment;

   public MyPlanDetailCallback(MyPlanDetailsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(APIResponse<PlanDetail> response) {
      // 【数据初始化】:
      MyPlanDetailsFragment.setPlanDetail(fragment,response.getData());
      // Null data is still stored before this return, replacing any detail set by an earlier
      // response.
      if (MyPlanDetailsFragment.getPlanDetail(fragment) == null) {
         return;
      }
      // 【重置界面】:
      GradientDrawable drawable = new GradientDrawable();
      drawable.setColor(ColorParser.parseColor(null,
            fragment.getResources().getColor(R.color.red_pink)));
      drawable.setCornerRadius(fragment.getResources().getDimension(R.dimen.drRadius));
      MyPlanDetailsFragment.getLvPlanIcon(fragment).setBackgroundDrawable(drawable);
      // 【界面数据初始化】】:
      MyPlanDetailsFragment.getTvFeeInfo(fragment)
            .setText(MyPlanDetailsFragment.getPlanDetail(fragment).getFeeExplain());

      String rate = null;
      // A single rate is shown when either bound is exactly zero. Otherwise a range is shown: for
      // example, bounds 0.08 and 0.12 give the two formatted percents joined by "-".
      if (MyPlanDetailsFragment.getPlanDetail(fragment).getInterestDownLimit() == 0d
            || MyPlanDetailsFragment.getPlanDetail(fragment).getInterestUpLimit() == 0d) {
         rate = FormatUtils.formatRatioPercent(MyPlanDetailsFragment.getPlanDetail(fragment).getIntRate());
      } else {
         rate = FormatUtils.formatRatioPercent(MyPlanDetailsFragment.getPlanDetail(fragment).getInterestDownLimit())
               + "-"
               + FormatUtils.formatRatioPercent(MyPlanDetailsFragment.getPlanDetail(fragment).getInterestUpLimit());
      }
      MyPlanDetailsFragment.getTvPlanRate(fragment).setText(rate);
      MyPlanDetailsFragment.getTvDisperseAmt(fragment)
            .setText(FormatUtils.formatInteger(MyPlanDetailsFragment.getPlanDetail(fragment).getDisperseLoanAmount()));
      // 【点击事件】:
      MyPlanDetailsFragment.getLyDisperseLoans(fragment).setOnClickListener(new PlanChartClickListener(this));
      // Both click listeners are replaced on each non-null response, so a click always goes
      // through the latest callback.
      MyPlanDetailsFragment.getLyPlanDetail(fragment).setOnClickListener(new PlanDetailsClickListener(this));
   }
}
