/*
 * Shows a plan's breakdown as a pie chart with a text view for each loan group. initPage reads
 * loanId from the intent and, only when it is positive, shows loading, sends a PlanDetailRequest
 * with a PlanChartCallback and sets a PlanGradesClickListener on lyDisperseDetails. The static
 * methods expose the views, loanId and toChartValue to other classes.
 */
package com.solmero.lender.ui.myplans;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.ui.widget.PanelPieChart;

import solmero.com.R;

import unnamed.PlanChartCallback;
import unnamed.PlanDetailRequest;
import unnamed.PlanGradesClickListener;

public class MyPlansChartActivity
  extends BaseFragmentActivity
{
  @Res(R.id.lyDisperseDetails)
  private LinearLayout lyDisperseDetails;
  private long loanId;
  @Res(R.id.tvALoans)
  private TextView tvALoans;
  @Res(R.id.tvBLoans)
  private TextView tvBLoans;
  @Res(R.id.tvCLoans)
  private TextView tvCLoans;
  @Res(R.id.tvDLoans)
  private TextView tvDLoans;
  @Res(R.id.tvELoans)
  private TextView tvELoans;
  @Res(R.id.tvFLoans)
  private TextView tvFLoans;
  @Res(R.id.tvDisperseLoans)
  private TextView tvDisperseLoans;
  @Res(R.id.pChart)
  private PanelPieChart pChart;
  
  // percent to fraction; small positive values get a minimum share of 0.01
  private float toChartValue(double value)
  {
    // Examples: 0.4 gives 0.01, 1.0 also gives 0.01 through value/100, and 25 gives 0.25; 0 and
    // negative values take the division too, so 0 gives 0 and -5 gives -0.05.
    return value > 0.0D && value < 1.0D ? 0.01F : (float)value / 100.0F;
  }
  
  protected int getLayoutId()
  {
    return R.layout.activity_myplans_chart;
  }
  
  protected void loadPlanDetail()
  {
    // The loading indicator is shown before the request goes out; this method does not hide it.
    showLoading();
    request(new PlanDetailRequest(this.loanId), new PlanChartCallback(this));
  }
  
  protected void initPage(Bundle savedInstanceState)
  {
    setTitle(R.string.mPlans_partialTrades);
    this.loanId = getIntent().getLongExtra("loanId", 0L);
    // With no "loanId" extra the id is 0, so nothing loads and lyDisperseDetails gets no click
    // listener.
    if (this.loanId > 0L)
    {
      loadPlanDetail();
      this.lyDisperseDetails.setOnClickListener(new PlanGradesClickListener(this));
    }
  }

  // Entry points for the chart callback and the grades click listener.

  public static float toChartValue(MyPlansChartActivity activity, double value)
  {
    // Static wrapper so callers outside the class can use the private conversion.
    return activity.toChartValue(value);
  }

  public static PanelPieChart getPChart(MyPlansChartActivity activity)
  {
    return activity.pChart;
  }

  public static TextView getTvDisperseLoans(MyPlansChartActivity activity)
  {
    return activity.tvDisperseLoans;
  }

  public static TextView getTvALoans(MyPlansChartActivity activity)
  {
    return activity.tvALoans;
  }

  public static TextView getTvBLoans(MyPlansChartActivity activity)
  {
    return activity.tvBLoans;
  }

  public static TextView getTvCLoans(MyPlansChartActivity activity)
  {
    return activity.tvCLoans;
  }

  public static TextView getTvDLoans(MyPlansChartActivity activity)
  {
    return activity.tvDLoans;
  }

  public static TextView getTvELoans(MyPlansChartActivity activity)
  {
    return activity.tvELoans;
  }

  public static TextView getTvFLoans(MyPlansChartActivity activity)
  {
    return activity.tvFLoans;
  }

  public static long getLoanId(MyPlansChartActivity activity)
  {
    return activity.loanId;
  }
}
