/*
 * Fills the plan chart screen of MyPlansChartActivity from a PlanDetail. The loading indicator is
 * hidden first, and null data stops there. When the holder amount is positive, each grade's loan
 * amount from A to F is divided by it to get a share. The six shares and six color resources go to
 * the chart in matching order, and each grade's text shows its share and formatted amount.
 * Otherwise only the disperse-loan total is set, to "0".
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.ui.myplans.MyPlansChartActivity;

import java.util.ArrayList;
import java.util.List;

import solmero.com.R;

/*
 * ResponseCallback: PlanChartCallback
 */
public class PlanChartCallback implements ApiResponseCallback<PlanDetail> {

   final MyPlansChartActivity activity;

   public PlanChartCallback(MyPlansChartActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(APIResponse<PlanDetail> response) {
      activity.hideLoading();
      PlanDetail detail = response.getData();

      if(detail == null) {
         return;
      }

      // 【设置图表内容】:
      if (detail.getHolderAmount() > 0) {

         List<Double> values = new ArrayList<>();
         List<Integer> colors = new ArrayList<>();
         // The share of the holder amount: for example, a grade amount of 2500 over a holder
         // amount of 10000 gives 0.25 when the getters return floating values.
         double a = detail.getGradeALoanAmnt() / detail.getHolderAmount();
         double b = detail.getGradeBLoanAmnt() / detail.getHolderAmount();
         double c = detail.getGradeCLoanAmnt() / detail.getHolderAmount();
         double d = detail.getGradeDLoanAmnt() / detail.getHolderAmount();
         double e = detail.getGradeELoanAmnt() / detail.getHolderAmount();
         double f = detail.getGradeFLoanAmnt() / detail.getHolderAmount();

         // values and colors are index-aligned, so the i-th share is drawn with the i-th color.
         // Any addition or reordering has to keep both lists in step.
         values.add(a);
         colors.add(R.color.c15);
         values.add(b);
         colors.add(R.color.c16);
         values.add(c);
         colors.add(R.color.c17);
         values.add(d);
         colors.add(R.color.c18);
         values.add(e);
         colors.add(R.color.c19);
         values.add(f);
         colors.add(R.color.c20);

         MyPlansChartActivity.getPChart(activity).setChartData(values, colors);

         MyPlansChartActivity.getTvDisperseLoans(activity)
               .setText(FormatUtils.formatInteger(detail.getDisperseLoanAmount()));

         // The share is scaled by 10000 before toChartValue, so a share of 0.25 is passed as
         // 2500.0.
         MyPlansChartActivity.getTvALoans(activity).setText(activity.getString(R.string.mPlansChart_loanParts,
               "A",
               MyPlansChartActivity.toChartValue(activity, a * 10000d),
               FormatUtils.formatAmountWithUnit(detail.getGradeALoanAmnt())));

         MyPlansChartActivity.getTvBLoans(activity).setText(activity.getString(R.string.mPlansChart_loanParts,
               "B",
               MyPlansChartActivity.toChartValue(activity, b * 10000d),
               FormatUtils.formatAmountWithUnit(detail.getGradeBLoanAmnt())));

         MyPlansChartActivity.getTvCLoans(activity).setText(activity.getString(R.string.mPlansChart_loanParts,
               "C",
               MyPlansChartActivity.toChartValue(activity, c * 10000d),
               FormatUtils.formatAmountWithUnit(detail.getGradeCLoanAmnt())));

         MyPlansChartActivity.getTvDLoans(activity).setText(activity.getString(R.string.mPlansChart_loanParts,
               "D",
               MyPlansChartActivity.toChartValue(activity, d * 10000d),
               FormatUtils.formatAmountWithUnit(detail.getGradeDLoanAmnt())));

         MyPlansChartActivity.getTvELoans(activity).setText(activity.getString(R.string.mPlansChart_loanParts,
               "E",
               MyPlansChartActivity.toChartValue(activity, e * 10000d),
               FormatUtils.formatAmountWithUnit(detail.getGradeELoanAmnt())));

         MyPlansChartActivity.getTvFLoans(activity).setText(activity.getString(R.string.mPlansChart_loanParts,
               "F",
               MyPlansChartActivity.toChartValue(activity, f * 10000d),
               FormatUtils.formatAmountWithUnit(detail.getGradeFLoanAmnt())));
      }
      else {
         // When the holder amount is zero or less, the chart and the grade texts keep whatever
         // they showed before.
         MyPlansChartActivity.getTvDisperseLoans(activity).setText("0");
      }
   }

}
