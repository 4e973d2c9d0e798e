/*
 * Shows a paged list of transferred notes from api/v2/user/plans/transferrednotes, bound through
 * TradeHistoryViewHolder. loadPage sets the page and requires login, and TradeHistoryCallback
 * returns results through dispatchLoadResult into onDataLoaded. setMenuVisibility shows the root
 * view only while the fragment is menu-visible; getView can be null before the view exists.
 */
package com.solmero.lender.ui.myplans;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.TransferedNotes;

import java.util.List;

import solmero.com.R;

import unnamed.PagedApiRequest;
import unnamed.TransferredNotesRequest;
import unnamed.TradeHistoryCallback;
import unnamed.TradeHistoryViewHolder;

public class MyPlansTradeHistoryFragment extends BaseListFragment<TransferedNotes.Note> {

	public MyPlansTradeHistoryFragment() {
		super(true, R.layout.list_item_myplans_traded_history,
				"api/v2/user/plans/transferrednotes");
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_myplans_traded_history;
	}

	@Override
	protected int getTitleResId() {
		return 0;
	}

	@Override
	protected void loadPage(int pageIndex, int pageSize, long requestBeginTime) {
		// Each call builds a fresh request with its own page index and size.
		PagedApiRequest request = new TransferredNotesRequest(true);
		request.setPage(pageIndex, pageSize);
		request.setNeedsLogin(true);
		sendRequest(request,
				new TradeHistoryCallback(this, pageIndex, requestBeginTime));
	}

	@Override
	public void bind(Context context, View view, TransferedNotes.Note item, int pos) {
		// The holder is cached in the row's tag, so each row builds it only once.
		TradeHistoryViewHolder vh = (TradeHistoryViewHolder) view.getTag();
		if (vh == null) {
			vh = new TradeHistoryViewHolder(this, view);
			view.setTag(vh);
		}
		vh.bindNote(item);
	}

	public static void dispatchLoadResult(MyPlansTradeHistoryFragment tradeHistoryFragment, long mark, List itemList, int pageIndex, long requestBeginTime, boolean finished) {
		tradeHistoryFragment.onDataLoaded(mark, itemList, pageIndex, requestBeginTime, finished);
	}

	@Override
	public void setMenuVisibility(boolean visible) {
		super.setMenuVisibility(visible);
		View view = getView();
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

}
