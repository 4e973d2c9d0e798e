/*
 * Lists the user's pending waiting-list entries together with a waiting summary. Every page load
 * and every refresh sends a WaitingSummaryRequest to QueuingSummaryCallback. The list request goes
 * to QueuingListCallback, which returns rows through loadPage. Once the list view exists, the
 * fragment wires the history button and registers itself for broadcasts, and an invest-quota
 * update event reloads the data. The static methods at the end give the callbacks access to
 * private members.
 */
package com.solmero.lender.ui.myplans.quota;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.WaitingList;

import java.util.List;

import solmero.com.R;

import unnamed.BroadcastCallback;
import unnamed.ApiRequest;
import unnamed.PendingWaitingListRequest;
import unnamed.WaitingSummaryRequest;
import unnamed.QueueHistoryOpenListener;
import unnamed.QueuingSummaryCallback;
import unnamed.QueuingListCallback;
import unnamed.WaitingListViewHolder;

public class MyPlansQueuingListFragment extends
		BaseListFragment<WaitingList.WaitingListItem> implements
		BroadcastCallback {

	private long id;

	public MyPlansQueuingListFragment() {
		super(true, R.layout.my_plans_waitinglist_item,
				"api/v2/user/waitinglist/items/pending");
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.my_plans_waitinglist;
	}

	@Override
	protected void refreshList() {
		requestWaitingSummary();
		super.refreshList();
	}

	private void requestWaitingSummary() {
		WaitingSummaryRequest req = new WaitingSummaryRequest();
		req.setNeedsLogin(true);
		QueuingSummaryCallback callback = new QueuingSummaryCallback(this);
		sendRequest(req, callback);
	}

	@Override
	protected void loadData(int start, int rows, long time) {
		requestWaitingSummary();
		ApiRequest request = new PendingWaitingListRequest(start,
				rows);
		request.setNeedsLogin(true);
		// start and time ride along with the callback and come back through loadPage to
		// onDataLoaded.
		QueuingListCallback queuingListCallback = new QueuingListCallback(this,
				start, time);
		sendRequest(request, queuingListCallback);
	}

	@Override
	public void onBroadcast(Context context, Intent intent) {
		// Putting the constant first in equals keeps a null action or a null event extra from
		// throwing. Only the invest_quota event under this action reloads; every other broadcast
		// is ignored.
		if ("solmero.com.action.UPDATE_INVEST_EVENT".equals(intent.getAction())) {
			intent.getData();
			if ("dr://solmero.com/invest_quota".equals(intent
					.getStringExtra("event"))) {
				// 显示排队
				reloadData();
			}
		}
	}

	@Override
	public void bind(Context host, View itemView, WaitingList.WaitingListItem item,
			int position) {
		WaitingListViewHolder holder = (WaitingListViewHolder) itemView
				.getTag();
		if (holder == null) {
			// Row holders are cached in the view tag, so a recycled row reuses its holder.
			holder = new WaitingListViewHolder(this, itemView);
			itemView.setTag(holder);
		}
		WaitingListViewHolder.bindItem(holder, item);
	}

	@Override
	protected void onListViewCreated(ListView lv) {
		findViewInRoot(R.id.btnHistory).setOnClickListener(
				new QueueHistoryOpenListener(this));
		// Passes this fragment as the BroadcastCallback whose onBroadcast handles the update
		// events.
		registerCallback(this, this);
	}

	// Entry points for the list and summary callbacks.

	public static void setQueueId(MyPlansQueuingListFragment fragment, long id) {
		fragment.id = id;
	}

	public static View findItemView(MyPlansQueuingListFragment fragment, int viewId) {
		return fragment.findViewInRoot(viewId);
	}

	public static void loadPage(MyPlansQueuingListFragment fragment, long total,
			List<WaitingList.WaitingListItem> items, int page, long time, boolean fromCache) {
		fragment.onDataLoaded(total, items, page, time, fromCache);
	}
}
