/*
 * Click listener for the plan detail link that InterestResponseHandler wires up; it opens
 * PlanDetailsActivity for the fragment's plan.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.ui.loan.PlanDetailsActivity;
import com.solmero.lender.ui.myplans.MyPlansInterestFragment;

class DetailClickListener implements View.OnClickListener
{


	/**
	 * The handler that set this listener; only its fragment is used.
	 */
	final InterestResponseHandler holder;

	DetailClickListener( InterestResponseHandler holder )
	{
		super();
		this.holder = holder;
	}

	/**
	 * 查看标的列表
	 */
	@Override
	public void onClick( View v )
	{
		// The fragment is reached through the handler, and its activity is read at click time both
		// to build the intent and to start it.
		Intent intent = new Intent( holder.fragment.getActivity(), PlanDetailsActivity.class );
		intent.putExtra( "loanId", MyPlansInterestFragment.getLoanId( holder.fragment ) );
		intent.putExtra( "title", MyPlansInterestFragment.getPlanTitle( holder.fragment ) );
		holder.fragment.getActivity().startActivity( intent );
	}
}
