/*
 * Opens the partial trade history screen on BlankActivity. The intent carries a title string, the
 * loanId and orderId held by the InvestDetailCallback that created this listener, and a layout
 * resource id, all as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.base.BlankActivity;

import solmero.com.R;

class PartialTradeHistoryClickListener implements View.OnClickListener {

   final InvestDetailCallback parent;

   PartialTradeHistoryClickListener(InvestDetailCallback parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(View v) {
      // 【点击事件】访问【部分转让历史】:
      Intent partialTradeHistoryIntent = new Intent(parent.activity, BlankActivity.class);
      partialTradeHistoryIntent.putExtra("title",
            parent.activity.getString(R.string.mPlans_partialTradeHistory));
      partialTradeHistoryIntent.putExtra("loanId", parent.loanId);
      partialTradeHistoryIntent.putExtra("orderId", parent.orderId);
      partialTradeHistoryIntent.putExtra("layoutId", R.layout.activity_myplans_partial_trade_history);
      parent.activity.startActivity(partialTradeHistoryIntent);
   }
}
