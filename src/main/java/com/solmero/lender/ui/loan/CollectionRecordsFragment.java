/*
 * Shows a note's collection log as a paged list. The base list fragment calls loadData for each
 * page, which requests that page for the loan id in the arguments. The callback later hands the
 * results to onLogsLoaded, which passes them to onDataLoaded, and bind fills each row through a
 * holder kept in the row view's tag.
 */
package com.solmero.lender.ui.loan;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api.content.GetCollectionLogContent;
import com.solmero.lender.net.api.content.GetCollectionLogContentCollectionLogVos;

import java.util.List;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.CollectionLogRequest;
import unnamed.CollectionLogCallback;
import unnamed.CollectionLogViewHolder;

/**
 * Collection records tab of a note: what was done to collect an overdue payment, and when.
 */
public class CollectionRecordsFragment extends BaseListFragment<GetCollectionLogContentCollectionLogVos> {
    public CollectionRecordsFragment() {
        // The row layout and the API path template go to BaseListFragment; the {loanId}
        // placeholder is not filled in this class.
        super(true, R.layout.collection_log_item, "api/v2/loans/{loanId}/collectionlog");
    }

    @Override
    protected void loadData(int page, int pageSize, long requestTs) {
        // Needs arguments to be set; a missing loanId key reads as 0 from getLong.
        ApiRequest<GetCollectionLogContent> request = new CollectionLogRequest(getArguments().getLong("loanId"));
        request.setPage(page, pageSize);
        sendRequest(request, new CollectionLogCallback(this, page, requestTs));
    }

    @Override
    public void bind(Context context, View view, GetCollectionLogContentCollectionLogVos item, int position) {
        // A recycled row already carries its holder in the tag, so a holder is built only the
        // first time a view is bound.
        CollectionLogViewHolder holder = (CollectionLogViewHolder) view.getTag();
        if (holder == null) {
            view.setTag(holder = new CollectionLogViewHolder(this, view));
        }
        holder.bindLog(item);
    }

    /**
     * The page and requestTs given to loadData come back here unchanged, together with the total
     * and whether the data came from cache.
     */
    public static void onLogsLoaded(CollectionRecordsFragment fragment, int total,
            List<GetCollectionLogContentCollectionLogVos> logs, int page, long requestTs, boolean fromCache) {
        fragment.onDataLoaded(total, logs, page, requestTs, fromCache);
    }
}
