/*
 * Fills the my-plans invest fragment from the held-plans response. It rebuilds the old-investments
 * list, resets the expand header to collapsed, updates the pull-to-refresh time and stops loading.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.MyPlansHoldContent;
import com.solmero.lender.ui.myplans.MyPlansInvestFragmentNew;

import solmero.com.R;

public class MyPlansHoldCallback implements ApiResponseCallback<MyPlansHoldContent> {
  final MyPlansInvestFragmentNew fragment;
  
  public MyPlansHoldCallback(MyPlansInvestFragmentNew fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onResponse(APIResponse<MyPlansHoldContent> response) {
    // A null response or payload returns before stopLoading, leaving the loading state as it was.
    if (response == null || response.getData() == null) {
      return;
    }
    final MyPlansHoldContent myPlansHoldContent = response.getData();
    // Clearing first keeps repeated responses, such as a cached one followed by a network one,
    // from stacking duplicate rows.
    MyPlansInvestFragmentNew.getOldInvestLayout(fragment).removeAllViews();
    if (myPlansHoldContent.getPlanList() != null && myPlansHoldContent.getPlanList().size() > 0) {
      for (final MyPlansHoldContent.PlanItem item : myPlansHoldContent.getPlanList()) {
        MyPlansInvestFragmentNew.addOldItem(fragment, item);
      }
      MyPlansInvestFragmentNew.getExpendLayout(fragment).setOnClickListener(fragment);
      // Padding, flag and rotation are reset before the height is measured, so the posted runnable
      // reads the unshifted height and starts from collapsed.
      MyPlansInvestFragmentNew.getOldInvestLayout(fragment).setPadding(0, 0, 0, 0);
      MyPlansInvestFragmentNew.setExpanded(fragment, false);
      MyPlansInvestFragmentNew.getExpendButton(fragment).setRotation(0);
      MyPlansInvestFragmentNew.getOldInvestLayout(fragment).post(new HeaderOffsetRunnable(this));
      MyPlansInvestFragmentNew.getTitleInvestLayout(fragment).setVisibility(View.VISIBLE);
    } else {
      // With no plans, the no-data text shows only if the title is visible; the cleared list stays
      // empty either way.
      if (MyPlansInvestFragmentNew.isTitleVisible(fragment)) {
        MyPlansInvestFragmentNew.findView(fragment, R.id.txtNoData).setVisibility(View.VISIBLE);
      }
    }
    // Only a network response stores the current time under listRefreshTime. A cached one shows
    // the stored time, or the current time if none was ever stored.
    if (!response.isFromCache()) {
      MyPlansInvestFragmentNew.getRefreshLayout(fragment).stopRefresh();
      final long now = System.currentTimeMillis();
      final SharedPreferences preference = fragment.getActivity().getSharedPreferences(MyPlansInvestFragmentNew.class.getName(), Context.MODE_PRIVATE);
      preference.edit().putLong("listRefreshTime", now).commit();
      MyPlansInvestFragmentNew.getRefreshLayout(fragment).setRefreshTime(now);
    } else {
      
      final long fallback = System.currentTimeMillis();
      final SharedPreferences preference = fragment.getActivity().getSharedPreferences(MyPlansInvestFragmentNew.class.getName(), Context.MODE_PRIVATE);
      final long refreshTime = preference.getLong("listRefreshTime", fallback);
      MyPlansInvestFragmentNew.getRefreshLayout(fragment).setRefreshTime(refreshTime);
    }
    MyPlansInvestFragmentNew.stopLoading(fragment);
  }
  
}
