/*
 * Lists the lender's notes page by page: loadData sends a login-only NotesSearchRequest of type
 * "MyPendingNotes" with a MyNotesFundingCallback that holds this fragment, the page offset and the
 * request timestamp. loadPage passes a loaded page, its total and the cache flag to the base
 * class's onDataLoaded. Each row is filled by a MyNotesFundingViewHolder kept in the row view's
 * tag.
 */
package com.solmero.lender.ui.mynotes;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;

import java.util.List;

import solmero.com.R;

import unnamed.MyNotesFundingCallback;
import unnamed.MyNotesFundingViewHolder;
import unnamed.NotesSearchRequest;

public class MyNotesInFundingFragment extends BaseListFragment<GetLenderNotesContentItems> {

    public MyNotesInFundingFragment() {
        super(true, R.layout.my_dispersive_loans_funding_item, "api/v2/user/loans/notes");
    }

    @Override
    protected void loadData(int offset, int size, long requestTimestamp) {
        NotesSearchRequest request = new NotesSearchRequest("MyPendingNotes");
        request.setPage(offset, size);
        request.setNeedsLogin(true);
        sendRequest(request, new MyNotesFundingCallback(this, offset, requestTimestamp));
    }

    @Override
    public void bind(Context context, View view, GetLenderNotesContentItems data, int position) {
        // The holder is created once per row view and stored in its tag, so a reused view keeps
        // its holder; a tag of any other type would make this cast throw ClassCastException.
        MyNotesFundingViewHolder holder = (MyNotesFundingViewHolder) view.getTag();
        if (holder == null) {
            holder = new MyNotesFundingViewHolder(this, view);
            view.setTag(holder);
        }
        holder.bind(data);
    }

    @Override
    public void setFooterVisible(boolean visible) {
        super.setFooterVisible(visible);
        if (getFooterView() != null) {
            getFooterView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void loadPage(MyNotesInFundingFragment fragment, long total, List<GetLenderNotesContentItems> items, int page,
            long time, boolean fromCache) {
        fragment.onDataLoaded(total, items, page, time, fromCache);
    }
}
