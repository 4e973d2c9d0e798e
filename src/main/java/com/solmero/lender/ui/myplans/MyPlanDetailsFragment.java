/*
 * Shows one plan's holdings as a paged list beneath a header of plan views. onListViewCreated
 * reads the plan's loanId from the activity intent; each loadData call then sends a login-only
 * PlanHoldDetailsRequest for that page and also a PlanDetailRequest. Static accessors expose
 * loanId, the stored PlanDetail and the header views to other classes, and loadPage hands pages to
 * onDataLoaded.
 */
package com.solmero.lender.ui.myplans;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_nb.content.PlanDetail;
import com.solmero.lender.net.api_v2.content.MyPlansHoldDetailsContent;

import java.util.List;

import solmero.com.R;

import unnamed.HoldDetailsCallback;
import unnamed.HoldItemViewHolder;
import unnamed.PagedApiRequest;
import unnamed.MyPlanDetailCallback;
import unnamed.PlanDetailRequest;
import unnamed.PlanHoldDetailsRequest;

public class MyPlanDetailsFragment
  extends BaseListFragment<MyPlansHoldDetailsContent.HoldItem>
{
  /**
   * Read in onListViewCreated, defaulting to 0 when the intent has no "loanId" extra; loadData and
   * requestPlanDetail use it, so they rely on that method having run first.
   */
  private long loanId;
  @Res(R.id.lvPlanIcon)
  private LinearLayout lvPlanIcon;
  @Res(R.id.lyDisperseLoans)
  private LinearLayout lyDisperseLoans;
  @Res(R.id.lyPlanDetail)
  private LinearLayout lyPlanDetail;
  /**
   * Null until setPlanDetail is called.
   */
  private PlanDetail planDetail;
  @Res(R.id.tvDisperseAmt)
  private TextView tvDisperseAmt;
  @Res(R.id.tvFeeInfo)
  private TextView tvFeeInfo;
  @Res(R.id.tvPlanRate)
  private TextView tvPlanRate;
  
  public MyPlanDetailsFragment()
  {
    // The path "nb/api/plans" differs from the v2 paths used by the notes lists; the flag and the
    // row layout go to BaseListFragment.
    super(true, R.layout.list_item_plans_management_details, "nb/api/plans");
  }
  
  private void requestPlanDetail()
  {
    sendRequest(new PlanDetailRequest(this.loanId), new MyPlanDetailCallback(this));
  }
  
  protected int getContentLayoutId()
  {
    // Page layout for the fragment, separate from the row layout id given to the base constructor.
    return R.layout.fragment_myplan_details;
  }
  
  protected void loadData(int offset, int size, long requestTimestamp)
  {
    PagedApiRequest request = new PlanHoldDetailsRequest(this.loanId);
    request.setPage(offset, size);
    request.setNeedsLogin(true);
    sendRequest(request, new HoldDetailsCallback(this, offset, requestTimestamp));
    // Runs on every loadData call, so each page load, later pages included, asks for the plan
    // detail again.
    requestPlanDetail();
  }
  
  public void bind(Context context, View view, MyPlansHoldDetailsContent.HoldItem item, int position)
  {
    HoldItemViewHolder holder = (HoldItemViewHolder)view.getTag();
    if (holder == null)
    {
      holder = new HoldItemViewHolder(this, view);
      view.setTag(holder);
    }
    // Binds through the static bindItem method rather than an instance method; the holder is
    // cached in the view tag as in the other lists.
    HoldItemViewHolder.bindItem(holder, item);
  }
  
  protected void onListViewCreated(ListView listView)
  {
    this.loanId = getActivity().getIntent().getLongExtra("loanId", 0L);
  }

  // Entry points for the holdings and plan detail callbacks.

  public static long getLoanId(MyPlanDetailsFragment fragment)
  {
    return fragment.loanId;
  }

  public static PlanDetail getPlanDetail(MyPlanDetailsFragment fragment)
  {
    return fragment.planDetail;
  }

  public static void setPlanDetail(MyPlanDetailsFragment fragment, PlanDetail planDetail)
  {
    fragment.planDetail = planDetail;
  }

  public static LinearLayout getLvPlanIcon(MyPlanDetailsFragment fragment)
  {
    return fragment.lvPlanIcon;
  }

  public static TextView getTvFeeInfo(MyPlanDetailsFragment fragment)
  {
    return fragment.tvFeeInfo;
  }

  public static TextView getTvPlanRate(MyPlanDetailsFragment fragment)
  {
    return fragment.tvPlanRate;
  }

  public static TextView getTvDisperseAmt(MyPlanDetailsFragment fragment)
  {
    return fragment.tvDisperseAmt;
  }

  public static LinearLayout getLyDisperseLoans(MyPlanDetailsFragment fragment)
  {
    return fragment.lyDisperseLoans;
  }

  public static LinearLayout getLyPlanDetail(MyPlanDetailsFragment fragment)
  {
    return fragment.lyPlanDetail;
  }

  public static void loadPage(MyPlanDetailsFragment fragment, long total, List<MyPlansHoldDetailsContent.HoldItem> items,
      int page, long requestTimestamp, boolean fromCache)
  {
    fragment.onDataLoaded(total, items, page, requestTimestamp, fromCache);
  }
}
