/*
 * Shows one holding row in the plan details list and opens MyPlansDetailsActivity when the row is
 * tapped. The fragment creates the holder, and the constructor registers the holder as the row's
 * click listener. bindItem forwards to the private bind, which stores the item and fills the text
 * views through the fragment's string resources and FormatUtils. onClick reads the stored item, so
 * a row has to be bound before it is tapped.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.viewholder.AutomaticViewHolder;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api_v2.content.MyPlansHoldDetailsContent;
import com.solmero.lender.ui.myplans.MyPlanDetailsFragment;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;

import solmero.com.R;

/*
 * ViewHolder: HoldItemViewHolder
 */
public class HoldItemViewHolder extends AutomaticViewHolder
                                implements View.OnClickListener {
   @Res(R.id.tvHoldDays)      private TextView tvHoldDays;
   @Res(R.id.tvInvestDate)    private TextView tvInvestDate;
   @Res(R.id.tvInvestAmt)     private TextView tvInvestAmt;
   @Res(R.id.tvEarnings)      private TextView tvEarnings;
   @Res(R.id.tvPartialTrade)  private TextView tvPartialTrade;
   @Res(R.id.tvIsFree)        private TextView tvIsFree;

   final MyPlanDetailsFragment fragment;
   /**
    * Assigned only by bind when the item is non-null; onClick reads its lpId.
    */
   private MyPlansHoldDetailsContent.HoldItem item;

   public HoldItemViewHolder(MyPlanDetailsFragment fragment, View view) {
      super(view);

      this.fragment = fragment;
      view.setOnClickListener(this);
   }

   /**
    * Static entry point that lets code outside the holder reach the private bind.
    */
   public static void bindItem(HoldItemViewHolder holder,
                          MyPlansHoldDetailsContent.HoldItem hi) {
      holder.bind(hi);
   }

   private void bind(MyPlansHoldDetailsContent.HoldItem hi) {
      // A null item leaves every view and the stored item as they were from the previous bind.
      if (hi == null) {
         return;
      }
      item = hi;

      tvHoldDays.setText(fragment.getString(R.string.mPlans_holdDay, hi.getHoldingDays()));

      // Provisional only: every branch of the status check below writes tvInvestDate again, so
      // this text is always replaced.
      tvInvestDate.setText(fragment.getString(R.string.mPlans_investDate,
            FormatUtils.formatDate(hi.getBuyDate())));

      tvInvestAmt.setText(FormatUtils.formatAmount(hi.getHoldPrincipal()));

      tvEarnings.setText(FormatUtils.formatAmount(hi.getAccEarnings()));

      // 交易中(包括转让中和部分转让中) status - "TRANSFERING", "PARITAL_TRANSFERING"
      if ("TRANSFERING".equalsIgnoreCase(hi.getStatus())) {
         tvPartialTrade.setVisibility(View.GONE);
         tvInvestDate.setText(R.string.mPlans_trading);
      } else if ("PARITAL_TRANSFERING".equalsIgnoreCase(hi.getStatus())) {
         // Reached when the status equals "PARITAL_TRANSFERING", ignoring case. If getPartialTrade
         // returns a String, it must parse as a number, or Double.valueOf throws
         // NumberFormatException.
         double partialTrade = Double.valueOf(hi.getPartialTrade());
         tvPartialTrade.setText(fragment.getString(
               R.string.mPlans_partialTrade, FormatUtils.formatAmount(partialTrade)));
         tvPartialTrade.setVisibility(View.VISIBLE);
         tvInvestDate.setText(fragment.getString(R.string.mPlans_partialTrading));
      } else {
         // Any other status, including null, lands here, because equalsIgnoreCase with a null
         // argument returns false.
         tvPartialTrade.setVisibility(View.GONE);
         tvInvestDate.setText(fragment.getString(R.string.mPlans_investDate,
               FormatUtils.formatDate(hi.getBuyDate())));
      }

      // The free-transfer tag is set on every bind, so a reused holder never keeps the previous
      // item's visibility.
      if (hi.isFreeTransferable()) {
         tvIsFree.setVisibility(View.VISIBLE);
      } else {
         tvIsFree.setVisibility(View.GONE);
      }


   }

   @Override
   public void onClick(View v) {
      // 【点击事件】访问【我的理财计划详情页】:
      Intent intent = new Intent(fragment.getActivity(), MyPlansDetailsActivity.class);
      // lpId comes from the bound item, while loanId comes from the fragment rather than the item.
      intent.putExtra("lpId", item.getLpId());
      intent.putExtra("loanId",
            MyPlanDetailsFragment.getLoanId(fragment));

      fragment.startActivity(intent);
   }
}
