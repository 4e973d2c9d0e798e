/*
 * Follows the same paging flow with request type "MyNotesComplete": loadData asks for one page
 * (offset, size) with login required and gives a MyNotesHistoryCallback the fragment, offset and
 * timestamp. loadPage forwards a loaded page with its total and cache flag to onDataLoaded, and
 * rows are drawn by a MyNotesHistoryViewHolder.
 */
package com.solmero.lender.ui.mynotes;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;

import java.util.List;

import solmero.com.R;

import unnamed.MyNotesHistoryCallback;
import unnamed.MyNotesHistoryViewHolder;
import unnamed.NotesSearchRequest;

public class MyNotesInHistoryFragment extends BaseListFragment<GetLenderNotesContentItems> {

    public MyNotesInHistoryFragment() {
        super(true, R.layout.my_dispersive_loans_history_item, "api/v2/user/loans/notes");
    }

    @Override
    protected void loadData(int offset, int size, long requestTimestamp) {
        NotesSearchRequest request = new NotesSearchRequest("MyNotesComplete");
        request.setPage(offset, size);
        request.setNeedsLogin(true);
        sendRequest(request, new MyNotesHistoryCallback(this, offset, requestTimestamp));
    }

    @Override
    public void bind(Context context, View view, GetLenderNotesContentItems data, int position) {
        MyNotesHistoryViewHolder holder = (MyNotesHistoryViewHolder) view.getTag();
        if (holder == null) {
            holder = new MyNotesHistoryViewHolder(this, view);
            view.setTag(holder);
        }
        holder.bind(data);
    }

    @Override
    public void setFooterVisible(boolean visible) {
        super.setFooterVisible(visible);
        // The null check covers a list that has no footer view; the base class handles the call
        // first, and GONE rather than INVISIBLE also drops the hidden footer from layout.
        if (getFooterView() != null) {
            getFooterView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void loadPage(MyNotesInHistoryFragment fragment, long total, List<GetLenderNotesContentItems> items, int page,
            long time, boolean fromCache) {
        fragment.onDataLoaded(total, items, page, time, fromCache);
    }
}
