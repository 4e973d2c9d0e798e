/*
 * Shows a paged list of plan notes from api/v2/user/plans/notes, bound through
 * RepaymentNoteViewHolder. loadPage sets the page and requires login before sending.
 * RepaymentNotesCallback then gets this fragment, the page index and the request start time, and
 * passes results back through dispatchLoadResult into the base onDataLoaded. As a tab inside
 * MyPlansPageFragment it returns 0 for its title.
 */
package com.solmero.lender.ui.myplans;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;

import java.util.List;

import solmero.com.R;

import unnamed.PagedApiRequest;
import unnamed.PlanNotesRequest;
import unnamed.RepaymentNotesCallback;
import unnamed.RepaymentNoteViewHolder;

public class MyPlansRepaymentFragment extends
        BaseListFragment<GetLenderNotesContentItems> {
    public MyPlansRepaymentFragment() {
        super(true, R.layout.user_note, "api/v2/user/plans/notes");
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize, long requestBeginTime) {

        // Page index and size go onto the request itself, and setNeedsLogin marks the request as
        // one that needs a logged-in user.
        PagedApiRequest request = new PlanNotesRequest();
        request.setPage(pageIndex, pageSize);
        request.setNeedsLogin(true);
        sendRequest(request, new RepaymentNotesCallback(this, pageIndex,
                requestBeginTime));
    }

    @Override
    public void bind(Context context, View view,
                     GetLenderNotesContentItems item, int pos) {
        RepaymentNoteViewHolder vh = (RepaymentNoteViewHolder) view.getTag();
        // A recycled row keeps its holder in the tag, so only a new row creates one.
        if (vh == null) {
            vh = new RepaymentNoteViewHolder(this, view);
            view.setTag(vh);
        }
        vh.bindNote(item);
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }


    /**
     * The static entry lets the callback hand results to the protected onDataLoaded, unchanged.
     */
    public static void dispatchLoadResult(MyPlansRepaymentFragment repaymentFragment, long mark, List itemList, int pageIndex, long requestBeginTime, boolean finished) {
        repaymentFragment.onDataLoaded(mark, itemList, pageIndex,
                requestBeginTime, finished);
    }


    /**
     * Adds nothing of its own; the base class decides how errors are handled.
     */
    @Override
    public boolean interceptApiError(APIResponse<? extends JSONDeserializable> response) {
        return super.interceptApiError(response);
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        // Shows the root view only while visible; getView() may be null before the view is created,
        // hence the check.
        super.setMenuVisibility(visible);
        View view = getView();
        if (view != null) {
            view.setVisibility(
                    visible ? View.VISIBLE : View.GONE
            );
        }
    }
}
