/*
 * Writes the plan summary response into the my-plans page header. Held principal and accumulated
 * earnings are each formatted as an amount span with the same dimension resource.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.MyPlansSummaryContent;
import com.solmero.lender.ui.myplans.MyPlansPageFragment;

import solmero.com.R;

public class MyPlansSummaryCallback implements ApiResponseCallback<MyPlansSummaryContent> {
  final MyPlansPageFragment fragment;

  public MyPlansSummaryCallback(MyPlansPageFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onResponse(APIResponse<MyPlansSummaryContent> response) {
    // A null response or payload leaves both fields with whatever text they already held.
    if (response == null || response.getData() == null) {
      return;
    }
    final MyPlansSummaryContent summary = response.getData();
    MyPlansPageFragment.getHoldAmountView(fragment).setText(FormatUtils.formatAmountSpan(summary.getHoldPrincipal(), R.dimen.s2));
    MyPlansPageFragment.getAccEarningsView(fragment).setText(FormatUtils.formatAmountSpan(summary.getAccEarnings(), R.dimen.s2));
  }
}
