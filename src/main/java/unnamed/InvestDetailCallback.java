/*
 * Fills the investment detail screen of MyPlansDetailsActivity from one InvestDetailContent
 * response. The loading indicator is hidden first on every response. A null response or null data
 * shows a toast and changes nothing else. Otherwise the content is stored on the activity, the
 * summary fields are formatted into the activity's views, and the remaining hold days choose
 * between the end-date section and the advised-hold-days section. loanId and orderId are kept here
 * for PartialTradeHistoryClickListener, which reads them through this object.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.InvestDetailContent;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

import solmero.com.R;

/*
 * ResponseCallback: InvestDetailCallback
 */
public class InvestDetailCallback
      implements ApiResponseCallback<InvestDetailContent> {

   final MyPlansDetailsActivity activity;
   final long loanId;
   final long orderId;

   public InvestDetailCallback(MyPlansDetailsActivity activity, long loanId, long orderId) {
      this.activity = activity;
      this.loanId = loanId;
      this.orderId = orderId;
   }

   @Override
   public void onResponse(APIResponse<InvestDetailContent> response) {

      // Placed before the null check so the indicator clears on failure as well as on success.
      this.activity.hideLoading();
      if(response == null || response.getData() == null) {
         ToastUtils.showFormattedToast(activity, R.string.myPlansDetails_unableToLoadClaimInfo);
         return;
      }

      InvestDetailContent content = response.getData();
      MyPlansDetailsActivity.setInvestDetail(activity, content);

      MyPlansDetailsActivity.getTvCommittedAmount(activity)
            .setText(FormatUtils.formatAmountSpan(content.getCommittedAmount(), R.dimen.s2));

      MyPlansDetailsActivity.getTvHoldingdays(activity)
            .setText(String.valueOf(content.getHoldingdays()));

      MyPlansDetailsActivity.getTvInvestment(activity)
            .setText(FormatUtils.formatAmount(content.getInvestment()));

      MyPlansDetailsActivity.getTvInterestReceived(activity)
            .setText(FormatUtils.formatAmount(content.getInterestReceived()));

      MyPlansDetailsActivity.getTvInvestmentDate(activity)
            .setText(FormatUtils.formatDate(content.getInvestmentDate()));


      // 【设置界面数据】成功子项:
      long leftHoldDays = content.getLeftholdingdays();
      // With more than zero days left, the end date shows and the transfer button becomes a
      // disabled countdown; for example, 5 days gives the mPlans_autoEndDays text filled with 5.
      // Zero or negative days go to the else branch.
      if (leftHoldDays > 0) {
         MyPlansDetailsActivity.getLyEndDate(activity).setVisibility(View.VISIBLE);
         MyPlansDetailsActivity.getLyAdviseHoldDays(activity).setVisibility(View.GONE);
         MyPlansDetailsActivity.getTvEndDate(activity)
               .setText(FormatUtils.formatDate(content.getInvestmentEndDate()));
         MyPlansDetailsActivity.getBtnTransfer(activity)
               .setText(activity.getString(R.string.mPlans_autoEndDays, leftHoldDays));
         MyPlansDetailsActivity.getBtnTransfer(activity).setEnabled(false);
      } else {
         MyPlansDetailsActivity.getLyAdviseHoldDays(activity).setVisibility(View.VISIBLE);
         MyPlansDetailsActivity.getLyEndDate(activity).setVisibility(View.GONE);
         MyPlansDetailsActivity.getTvAdviseholdingdays(activity)
               .setText(activity.getString(R.string.mPlans_holdingDays,
                     content.getAdviseholdingdays()));

         // 【宿主操作】选择:
         if (content.getTradeId() > 0) { // 转让中
            // A trade id above zero is treated as a transfer in progress: the button shows the
            // cancel label and the activity loads its partial trades. Otherwise the button shows
            // the assignment-of-creditor-rights label.
            MyPlansDetailsActivity.getBtnTransfer(activity)
                  .setText(activity.getString(R.string.attornCancel));
            MyPlansDetailsActivity.loadPartialTradesOf(activity);
         } else {
            MyPlansDetailsActivity.getBtnTransfer(activity)
                  .setText(activity.getString(R.string.assignmentOfCreditorRights));
         }
      }

      // A new listener replaces any earlier one on each response. It keeps this callback so it can
      // read activity, loanId and orderId when clicked.
      if (content.isHasPartialTradeHistory()) {
         MyPlansDetailsActivity.getLyTradedSections(activity).setVisibility(View.VISIBLE);
         MyPlansDetailsActivity.getLyTradedSections(activity)
               .setOnClickListener(new PartialTradeHistoryClickListener(this));
      } else {
         MyPlansDetailsActivity.getLyTradedSections(activity).setVisibility(View.GONE);
      }

   }

}
