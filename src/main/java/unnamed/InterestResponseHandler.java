/*
 * Fills a plan's interest view from a PlanNote reply. It shows the root layout and asks the
 * fragment to reload its data, then writes yesterday's earnings, rate, committed amount,
 * investment date, interest received and loan count into their TextViews and wires up the detail
 * link. The handler also acts as the holder from which DetailClickListener reads the fragment.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.PlanNote;
import com.solmero.lender.ui.myplans.MyPlansInterestFragment;

import solmero.com.R;

/**
 * Interest响应后数据处理
 */
public class InterestResponseHandler implements ApiResponseCallback<PlanNote> {

	/**
	 * Package-visible so that DetailClickListener can reach the fragment through this handler.
	 */
	final MyPlansInterestFragment fragment;

	public InterestResponseHandler( MyPlansInterestFragment fragment ) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse( APIResponse<PlanNote> response) {

		// The root layout is made visible on every reply, even one with no data.
		MyPlansInterestFragment.findRootView( fragment, R.id.layoutRoot ).setVisibility( View.VISIBLE );
		// reloadData runs before the PlanNote is read, whatever the reply contains.
		MyPlansInterestFragment.reloadData( fragment );
		PlanNote planNote = response.getData();
		// With no PlanNote, the fields keep their earlier text and the detail link gets no new
		// listener.
		if ( planNote != null ) {
			TextView yesEarnV = ( TextView ) MyPlansInterestFragment.findRootView( fragment, R.id.plan_mgt_interest_yesEarn );
			TextView rateV = ( TextView ) MyPlansInterestFragment.findRootView( fragment, R.id.plan_mgt_interest_rate );
			TextView investV = ( TextView ) MyPlansInterestFragment.findRootView( fragment, R.id.plan_mgt_interest_invest );
			TextView investDV = ( TextView ) MyPlansInterestFragment.findRootView( fragment, R.id.plan_mgt_interest_ivestDate );
			TextView accuEarnV = ( TextView ) MyPlansInterestFragment.findRootView( fragment, R.id.plan_mgt_interest_accuEarn );
			TextView detailV = ( TextView ) MyPlansInterestFragment.findRootView( fragment, R.id.plan_mgt_detail_link );
			TextView loanNumV = ( TextView ) MyPlansInterestFragment.findRootView( fragment, R.id.plan_mgt_interest_loanNum );

			yesEarnV.setText( FormatUtils.formatYuanWithUnit( planNote.getYesterdayEarnings() ) );
			rateV.setText( FormatUtils.formatRate( planNote.getIntRate(), true ) );
			investV.setText( FormatUtils.formatYuanWithUnit( planNote.getCommittedAmount() ) );
			investDV.setText( FormatUtils.formatDateString( planNote.getInvestmentDate() ) );
			accuEarnV.setText( FormatUtils.formatYuanWithUnit( planNote.getInterestReceived() ) );
			loanNumV.setText( fragment.getString( R.string.myPlansInterest_loanNum,
					planNote.getTotalLoanNumber() ) );

			// Setting the listener here ties the link to this handler, and through it to the
			// fragment.
			detailV.setOnClickListener( new DetailClickListener( this ) );
		}

	}


}
