/*
 * Backs an expandable list of earnings grouped by day: each group is one daily entry, and its
 * children are that day's individual earnings. Every count and item lookup reads the activity's
 * list afresh through getDailyEarnings. The adapter keeps no copy, so it reflects whatever that
 * list holds at each call. Group and child rows are inflated once and then reused through view
 * holders kept in each row's tag, and all amounts are shown with a leading plus sign.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmero.lender.net.api_v2.content.EarningsDetailContent.EarningContent;
import com.solmero.lender.net.api_v2.content.EarningsDetailContent.EarningsDaylyContent;
import com.solmero.lender.ui.account.AccountEarningsDetailsActivity;

import solmero.com.R;

public class EarningsExpandableAdapter extends BaseExpandableListAdapter {
  final AccountEarningsDetailsActivity activity;
  /**
   * Layouts and strings are loaded from this context rather than from the activity field.
   */
  private Activity context;

  public EarningsExpandableAdapter(AccountEarningsDetailsActivity activity, Activity context) {
    this.activity = activity;
    this.context = context;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    // Positions index first into the daily list and then into that day's earning list; both must
    // be in range.
    return ((EarningsDaylyContent) AccountEarningsDetailsActivity.getDailyEarnings(activity).get(groupPosition)).getEarningList().get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    // IDs are plain positions, and hasStableIds returns false, so an ID does not follow an item
    // when the list changes.
    return childPosition;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
    EarningsChildViewHolder viewHolder;
    if (convertView == null) {
      activity.getLayoutInflater();
      LayoutInflater inflater = LayoutInflater.from(context);
      // Inflating with a null parent means the layout root's own layout params are not applied by
      // the inflater.
      convertView = inflater.inflate(R.layout.list_item_expand_earning_child, null);
      viewHolder = new EarningsChildViewHolder(this);
      viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
      viewHolder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
      viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
      viewHolder.reinvestView = (TextView) convertView.findViewById(R.id.tv_reinvest);
      // The holder is stored in the row's tag; the recycle branch below relies on every reused row
      // having been built here.
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (EarningsChildViewHolder) convertView.getTag();
    }

    EarningContent currentEarning = (EarningContent) ((EarningsDaylyContent) AccountEarningsDetailsActivity.getDailyEarnings(activity).get(groupPosition)).getEarningList().get(childPosition);
    viewHolder.nameView.setText(currentEarning.getName());
    // The formatted business date is inserted as the argument of the myAccount_loansAdd format
    // string.
    viewHolder.dateView.setText(context.getString(R.string.myAccount_loansAdd, FormatUtils.formatDateString(currentEarning.getBusinessDate())));
    viewHolder.amountView.setText("+" + FormatUtils.formatAmount((currentEarning.getEarningAmount())));
    // The label is hidden explicitly in the other branch because a recycled row may still show it
    // from an earlier child.
    if (currentEarning.isReinvest()) {
      viewHolder.reinvestView.setText(R.string.myAccount_reinvested);
      viewHolder.reinvestView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.reinvestView.setVisibility(View.GONE);
    }
    

    return convertView;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return ((EarningsDaylyContent) AccountEarningsDetailsActivity.getDailyEarnings(activity).get(groupPosition)).getEarningList().size();
  }

  @Override
  public Object getGroup(int groupPosition) {
    return AccountEarningsDetailsActivity.getDailyEarnings(activity).get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return AccountEarningsDetailsActivity.getDailyEarnings(activity).size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    EarningsGroupViewHolder viewHolder;
    if (convertView == null) {
      activity.getLayoutInflater();
      LayoutInflater inflater = LayoutInflater.from(context);
      convertView = inflater.inflate(R.layout.list_item_expand_earning_group, null);
      viewHolder = new EarningsGroupViewHolder(this);
      viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_data);
      viewHolder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
      viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (EarningsGroupViewHolder) convertView.getTag();
    }

    // The arrow is set on every bind, pointing up when expanded and down when collapsed, because
    // recycled rows keep their last image.
    if (isExpanded) {
      viewHolder.arrowView.setImageResource(R.drawable.ic_arrow_up);
    } else {
      viewHolder.arrowView.setImageResource(R.drawable.ic_arrow_down);
    }
    // The group row shows the day's date and that day's total earnings, both read from the same
    // daily entry.
    viewHolder.dateView.setText(FormatUtils.formatDateString(((EarningsDaylyContent) AccountEarningsDetailsActivity.getDailyEarnings(activity).get(groupPosition)).getDate()));
    viewHolder.amountView.setText("+" + FormatUtils.formatAmount(((EarningsDaylyContent) AccountEarningsDetailsActivity.getDailyEarnings(activity).get(groupPosition)).getTotalEarnings()));
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Child rows never report as selectable, so tapping one does not select it.
    return false;
  }

}
