/*
 * Pages through the user's waiting-list history. loadData sends a WaitingListHistoryRequest for a
 * start offset and row count, QueueHistoryCallback hands the result back through loadPage to
 * onDataLoaded, and bind fills each row through a QueueHistoryViewHolder.
 */
package com.solmero.lender.ui.myplans.quota;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.WaitingListHistory;

import java.util.List;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.WaitingListHistoryRequest;
import unnamed.QueueHistoryCallback;
import unnamed.QueueHistoryViewHolder;

/**
 * 约历史
 */
public class MyPlansQueueHistoryListFragment extends
		BaseListFragment<WaitingListHistory.WaitingListHistoryItem> {

	public MyPlansQueueHistoryListFragment() {
		super(true, R.layout.my_plans_waitinglist_item,
				"api/v2/user/waitinglist/items/pending");
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_myplan_queue_history;
	}

	@Override
	protected void loadData(int start, int rows, long time) {
		ApiRequest request = new WaitingListHistoryRequest(
				start, rows);
		request.setNeedsLogin(true);
		// start and time travel with the callback so they can be passed back to onDataLoaded
		// together with the items.
		QueueHistoryCallback queueHistoryCallback = new QueueHistoryCallback(
				this, start, time);
		sendRequest(request, queueHistoryCallback);
	}

	@Override
	public void bind(Context host, View itemView, WaitingListHistory.WaitingListHistoryItem item,
			int position) {
		// The holder is cached in the row's tag, so a recycled row view reuses it and only the
		// first bind creates one.
		QueueHistoryViewHolder holder = (QueueHistoryViewHolder) itemView
				.getTag();
		if (holder == null) {
			holder = new QueueHistoryViewHolder(this, itemView);
			itemView.setTag(holder);
		}
		QueueHistoryViewHolder.bindItem(holder, item);
	}

	public static void loadPage(MyPlansQueueHistoryListFragment fragment, long total,
			List<WaitingListHistory.WaitingListHistoryItem> items, int page, long time, boolean fromCache) {
		fragment.onDataLoaded(total, items, page, time, fromCache);
	}
}
