package com.solmero.lender.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import java.util.List;

import solmero.com.R;

import unnamed.ItemBinder;
import unnamed.PageListener;
import unnamed.PagedAdapter;

/**
 * Fragment showing a server list page by page: page 0 on refresh, the next page when the last row
 * shows (or the footer is tapped), with the rows bound by the subclass.
 */
public abstract class BaseListFragment<T> extends BaseFragment
        implements ItemBinder<T>, PageListener, View.OnClickListener {
    /** Rows per page; the same as the adapter's page size. */
    private static final int PAGE_SIZE = 10;

    /**
     * Whether the footer may show to load more; autoLoad is separate.
     */
    private boolean pullLoadEnabled;
    private final int itemLayoutId;
    private boolean autoLoad = true;

    private ListView listView;
    private View footerView;
    private PagedAdapter<T> adapter;
    /**
     * Index of the last page put in the adapter; pages start at 0.
     */
    private int currentPage;
    private boolean hasMore;
    /**
     * True from a page request until its network answer or failure, so only one page is asked for
     * at a time.
     */
    private boolean loading;
    /** Time the current refresh started; pages of older refreshes are dropped. */
    private long requestTs;

    public BaseListFragment(boolean pullLoadEnabled, int itemLayoutId, String listKey) {
        this.pullLoadEnabled = pullLoadEnabled;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        listView = findViewInRoot(R.id.listView);
        onListViewCreated(listView);
        footerView = View.inflate(getActivity(), R.layout.list_footer, null);
        footerView.setOnClickListener(this);
        listView.addFooterView(footerView);
        // Starts with no rows; pages fill it through updatePage.
        adapter = new PagedAdapter<T>(getActivity(), null, this, itemLayoutId);
        adapter.setPageListener(this);
        listView.setAdapter(adapter);
        // Hidden until a page shows more remain.
        setFooterVisible(false);
        // A list that is a page of its own (it has a title) sets the action bar and adds its menu.
        if (getTitleResId() != 0 && getActivity().getActionBar() != null) {
            setHasOptionsMenu(true);
        }
        setupContent(savedInstanceState);
    }

    /** Called with the list view before the footer and the adapter are added to it. */
    protected void onListViewCreated(ListView listView) {
    }

    /** Called once the list is set up; starts the first load. */
    public void setupContent(Bundle savedInstanceState) {
        requestLoadData();
    }

    /** Loads one page; the default hands it to loadData. */
    protected void loadPage(int pageIndex, int pageSize, long requestTs) {
        loadData(pageIndex, pageSize, requestTs);
    }

    protected void loadData(int pageIndex, int pageSize, long requestTs) {
    }

    @Override
    protected void loadData() {
        refreshList();
    }

    /** Reloads the list from its first page. */
    protected void refreshList() {
        // A new stamp for this refresh; pages arriving with an older stamp are dropped.
        requestTs = System.currentTimeMillis();
        loading = true;
        setRefreshing(true);
        loadPage(0, PAGE_SIZE, requestTs);
    }

    public void refresh() {
        refreshList();
    }

    public void reloadData() {
        refreshList();
    }

    private void loadNextPage() {
        if (hasMore && !loading) {
            loading = true;
            // Carries the current refresh's stamp so onDataLoaded accepts the page.
            loadPage(currentPage + 1, PAGE_SIZE, requestTs);
        }
    }

    /**
     * A page arrived: total is the server's record count, requestTs the refresh it belongs to.
     */
    protected void onDataLoaded(long total, List<T> items, int page, long requestTs, boolean fromCache) {
        // Drops pages of an earlier refresh, and pages that arrive before the views exist.
        if (requestTs != this.requestTs || adapter == null) {
            return;
        }
        adapter.updatePage(items, page);
        adapter.notifyDataSetChanged();
        currentPage = page;
        // More pages only while the rows shown fall short of the total (a list served whole, as the
        // news is, has none).
        hasMore = items != null && items.size() >= PAGE_SIZE && adapter.getCount() < total;
        // A cached page shows rows but keeps loading set, so no next page is asked for before the
        // network page arrives.
        if (!fromCache) {
            loading = false;
            setRefreshing(false);
        }
        setFooterVisible(pullLoadEnabled && hasMore);
    }

    public void onPageLoaded(long total, List items, int page, long requestTs, boolean fromCache) {
        onDataLoaded(total, (List<T>) items, page, requestTs, fromCache);
    }

    /** A page could not be read; an empty list offers to reload. */
    public void onLoadFailed(boolean append, int total, boolean fromCache) {
        // A cache miss is ignored; the network answer is still to come.
        if (fromCache) {
            return;
        }
        loading = false;
        setRefreshing(false);
        setFooterVisible(false);
        if (adapter != null && adapter.getCount() == 0) {
            showEmptyView();
        }
    }

    @Override
    public boolean interceptApiError(APIResponse<? extends JSONDeserializable> response) {
        // Clears loading so an API error does not block later page loads.
        loading = false;
        return super.interceptApiError(response);
    }

    /** Shows the loading view while an empty list refreshes. */
    public void setRefreshing(boolean refreshing) {
        // The loading view shows only over an empty list; a list with rows refreshes without it.
        if (refreshing && adapter != null && adapter.getCount() == 0) {
            showLoading();
        } else if (!refreshing) {
            hideLoading();
        }
    }

    @Override
    public void onLoadMore(PagedAdapter<? extends Object> adapter, boolean last) {
        // With autoLoad off, only a tap on the footer loads more.
        if (autoLoad) {
            loadNextPage();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == footerView) {
            loadNextPage();
        }
    }

    @Override
    public void bind(Context context, View view, T item, int position) {
        bindItem(context, view, item, position);
    }

    public void bindItem(Context context, View view, T item, int position) {
        bindItemView(context, view, item, position);
    }

    public void bindItemView(Context context, View view, T item, int position) {
        bindView(context, view, item, position);
    }

    /** Fills a row; a subclass overrides one of the bind methods. */
    public void bindView(Context context, View view, T item, int position) {
    }

    public void setFooterVisible(boolean visible) {
        if (footerView != null) {
            footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public View getFooterView() {
        return footerView;
    }

    public ListView getListView() {
        return listView;
    }

    public ListView getXListView() {
        return listView;
    }

    public PagedAdapter<T> getAdapter() {
        return adapter;
    }

    /** Whether the next page loads by itself when the last row shows. */
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    public void openDetail(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setVisibleHint(isVisibleToUser);
    }

    /** Told when the list's page becomes visible to the user or stops being so. */
    public void setVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuItems(menu, inflater);
    }

    public void addMenuItems(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The subclass's handling wins over the default.
        return onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }
}
