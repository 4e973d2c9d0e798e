/*
 * BaseListFragment drives paging by calling loadData with a page, a page size and a load
 * timestamp. Each call sends an AccountHistoryRequest whose callback carries this fragment, the
 * page and that timestamp. Results come back through the static loadFromFragment, which hands them
 * to the base class's onDataLoaded. Rows are bound through a view holder cached in each row view's
 * tag.
 */
package com.solmero.lender.ui.account.transactionhistory;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api.content.GetAccountHistoryContent.GetAccountHistoryContentItem;

import java.util.List;

import solmero.com.R;

import unnamed.AccountHistoryRequest;
import unnamed.ApiRequest;
import unnamed.ScreenTrack;
import unnamed.TransactionHistoryCallback;
import unnamed.TransactionHistoryViewHolder;

/**
 * Paged list of account transactions; the footer is hidden until showFooter shows it.
 */
@ScreenTrack(name = "TransactionHistoryPagerFragment")
public class TransactionHistoryPagerFragment extends BaseListFragment<GetAccountHistoryContentItem> {

	private View footerView;

	public TransactionHistoryPagerFragment() {
		super(true, R.layout.transaction_history_item, "api/v2/user/assetprofile/transactions");
	}

	@Override
	protected void loadData(int page, int pageSize, long loadDataTime) {
		ApiRequest request = new AccountHistoryRequest();
		request.setPage(page, pageSize);
		// A new callback is made for every page, so each response brings back its own page and
		// loadDataTime.
		sendRequest(request, new TransactionHistoryCallback(this, page, loadDataTime));
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_transaction_history;
	}

	@Override
	public void bindItemView(Context context, View convertView, GetAccountHistoryContentItem item, int position) {
		// A recycled row already carries its holder, so the holder is built and stored only the
		// first time a row view is bound.
		TransactionHistoryViewHolder holder = (TransactionHistoryViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new TransactionHistoryViewHolder(this, convertView);
			convertView.setTag(holder);
		}
		TransactionHistoryViewHolder.bind(holder, item);
	}

	/**
	 * 加载数据到列表的回调
	 */
	public static void loadFromFragment(TransactionHistoryPagerFragment fragment, long loadDataTime,
			List<GetAccountHistoryContentItem> items, int totalPages, long totalResults, boolean success) {
		// Static bridge that gives outside code access to the base class's protected onDataLoaded.
		fragment.onDataLoaded(loadDataTime, items, totalPages, totalResults, success);
	}

	@Override
	protected void onListViewCreated(ListView listView) {
		// footerView is first set here, so showFooter and hideFooter may only be called after
		// onListViewCreated has run.
		this.footerView = View.inflate(this.getBaseActivity(), R.layout.transaction_listview_footer, null);
		listView.addFooterView(footerView);
		// The footer starts hidden.
		this.hideFooter();
		super.onListViewCreated(listView);
	}

	public void showFooter() {
		// Both the footer root and its inner content are toggled, so either one alone stays in
		// step with the other.
		this.footerView.setVisibility(View.VISIBLE);
		this.footerView.findViewById(R.id.footer_content).setVisibility(View.VISIBLE);
	}

	public void hideFooter() {
		this.footerView.setVisibility(View.GONE);
		this.footerView.findViewById(R.id.footer_content).setVisibility(View.GONE);
	}
}
