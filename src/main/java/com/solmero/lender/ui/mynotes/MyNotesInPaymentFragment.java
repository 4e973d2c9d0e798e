/*
 * Paged list of notes requested with type "MyNotesNew": loadData sends a login-only
 * NotesSearchRequest for the given offset and size with a MyNotesPaymentCallback, and loadPage
 * feeds results to onDataLoaded. PaymentNoteViewHolder objects cached in each row view's tag bind
 * the items; unlike the funding and history lists, it also overrides getTitleResId.
 */
package com.solmero.lender.ui.mynotes;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;

import java.util.List;

import solmero.com.R;

import unnamed.MyNotesPaymentCallback;
import unnamed.NotesSearchRequest;
import unnamed.PaymentNoteViewHolder;

public class MyNotesInPaymentFragment extends BaseListFragment<GetLenderNotesContentItems> {

    public MyNotesInPaymentFragment() {
        super(true, R.layout.my_dispersive_loans_payment_item, "api/v2/user/loans/notes");
    }

    @Override
    protected void loadData(int offset, int size, long requestTimestamp) {
        NotesSearchRequest request = new NotesSearchRequest("MyNotesNew");
        request.setPage(offset, size);
        request.setNeedsLogin(true);
        sendRequest(request, new MyNotesPaymentCallback(this, offset, requestTimestamp));
    }

    @Override
    public void bind(Context context, View view, GetLenderNotesContentItems data, int position) {
        PaymentNoteViewHolder holder = (PaymentNoteViewHolder) view.getTag();
        if(holder==null){
            holder = new PaymentNoteViewHolder(this,view);
            view.setTag(holder);
        }
        holder.bind(data);
    }

    @Override
    public void setFooterVisible(boolean visible) {
        super.setFooterVisible(visible);
        if (getFooterView()!=null){
            getFooterView().setVisibility(visible?View.VISIBLE:View.GONE);
        }
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    public static void loadPage(MyNotesInPaymentFragment fragment, long total, List<GetLenderNotesContentItems> items, int page,
            long time, boolean fromCache) {
        // Static so code holding a fragment reference can push a page, its total count and the
        // cache flag into onDataLoaded.
        fragment.onDataLoaded(total, items, page, time, fromCache);
    }
}
