/*
 * Handles the success dialog's buttons. The positive button opens a BlankActivity configured
 * through extras with a title, a fixed loan id and a plan detail layout, then finishes the
 * investment screen and dismisses the dialog. Any other button only dismisses it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.solmero.lender.base.BlankActivity;

import solmero.com.R;

class InvestSuccessDialogListener implements DialogInterface.OnClickListener {
			
			/**
			 * Gives access to the investment activity that showed the dialog.
			 */
			final InvestPlanSuccessCallback owner;
			
			InvestSuccessDialogListener(InvestPlanSuccessCallback owner){
				this.owner=owner;
				
			}

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					// 跳转TuanTuanPage
					Intent intentInvest = new Intent(owner.activity, BlankActivity.class);
					intentInvest.putExtra("title",
							"压岁钱投资团");
					intentInvest.putExtra("loanId", 320401L);
					intentInvest.putExtra(
							"layoutId",
							R.layout.activity_myplan_plan_detail);

					owner.activity.startActivity(intentInvest);

					owner.activity.finish();

					dialog.dismiss();
				} else {
					dialog.dismiss();

				}
			}
}
