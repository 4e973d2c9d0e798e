/*
 * A paged list fragment of experience-money records, used once per tab by VirtualDetailsActivity2.
 * loadData builds a request for one page of current or old records, depending on the "old"
 * argument. The callback brings the page back through loadList into the base class's onDataLoaded,
 * and bind fills each row through a view holder.
 */
package com.solmero.lender.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.ExperienceGoldContent;

import java.util.List;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.ExperienceGoldCallback;
import unnamed.VirtualNoteViewHolder;
import unnamed.VirtualPrincipalsRequest;

public class VirtualDetailsFragment extends BaseListFragment<ExperienceGoldContent.Record> {

    /**
     * Stays false until onListViewCreated reads the "old" argument, so a load started before that
     * would ask for current records.
     */
    private boolean isOldEarn;

    public VirtualDetailsFragment() {
        super(true, R.layout.list_item_virtual_details, VirtualPrincipalsRequest.URL);
    }

    @Override
    protected void loadData(int pageIndex, int pageSize, long requestSeq) {
        ApiRequest request = new VirtualPrincipalsRequest(isOldEarn);
        request.setPage(pageIndex, pageSize);
        // pageIndex and requestSeq go to the callback so the result can be matched to the page and
        // request that asked for it.
        sendRequest(request, new ExperienceGoldCallback(this, pageIndex, requestSeq));
    }

    /**
     * Lets the list callbacks pass a loaded page back to the base list fragment.
     */
    public static void loadList(VirtualDetailsFragment fragment, long total, List list, int pageIndex,
            long requestSeq, boolean fromCache) {
        fragment.onDataLoaded(total, list, pageIndex, requestSeq, fromCache);
    }

    @Override
    public void bind(Context context, View convertView, ExperienceGoldContent.Record data, int position) {
        VirtualNoteViewHolder holder = (VirtualNoteViewHolder) convertView.getTag();
        // The holder is created once per row view and kept in its tag, so reused rows skip the
        // setup.
        if (holder == null) {
            holder = new VirtualNoteViewHolder(this, convertView, null);
            convertView.setTag(holder);
        }
        VirtualNoteViewHolder.bindDetail(holder, data);
    }

    @Override
    protected void onListViewCreated(ListView listView) {
        super.onListViewCreated(listView);
        // getArguments is expected to be set, as createFragment in the activity always sets a
        // Bundle; without it this line would throw.
        isOldEarn = getArguments().getBoolean("old");
    }

}
