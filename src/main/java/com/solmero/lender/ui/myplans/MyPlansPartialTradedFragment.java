/*
 * Shows a paged list of transfer items for one loan and order, whose ids come from the launching
 * activity's intent extras. loadPage shows loading and sends a request built from those ids.
 * PartialTransferCallback receives this fragment, the page index and the request start time.
 * Through hideLoadingOf and dispatchLoadResult, the response ends up in hideLoading and in the
 * base class's onDataLoaded.
 */
package com.solmero.lender.ui.myplans;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.MyPlansPartialTransferContent;

import java.util.List;

import solmero.com.R;

import unnamed.PartialTransferRequest;
import unnamed.PartialTransferCallback;
import unnamed.PartialTransferViewHolder;

public class MyPlansPartialTradedFragment extends BaseListFragment<MyPlansPartialTransferContent.TransferItem> {
    public MyPlansPartialTradedFragment() {
        super(true, R.layout.list_item_myplan_partial_traded, "nb/api/plans");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_myplan_partial_traded;
    }


    @Override
    protected void loadPage(int pageIndex, int pageSize, long requestBeginTime) {
        showLoading();
        PartialTransferRequest request = new PartialTransferRequest(loanId, orderId);

        PartialTransferCallback callback = new PartialTransferCallback(this, pageIndex, requestBeginTime);

        sendRequest(request, callback);
    }

    @Override
    public void bind(Context context, View view, MyPlansPartialTransferContent.TransferItem transferItem, int i) {
        // The holder is cached in the row's tag, so a recycled row builds it only once.
        PartialTransferViewHolder viewHolder = (PartialTransferViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new PartialTransferViewHolder(this, view);
            view.setTag(viewHolder);
        }

        PartialTransferViewHolder.bindItem(viewHolder, transferItem);
    }

    /**
     * Until onListViewCreated has run these fields hold 0, and loadPage sends whatever they hold.
     * A missing extra also leaves 0.
     */
    private long loanId;
    private long orderId;

    @Override
    protected void onListViewCreated(ListView listView) {
        Intent intent = getActivity().getIntent();
        loanId = intent.getLongExtra("loanId", 0);
        orderId = intent.getLongExtra("orderId", 0);
    }

    public static void hideLoadingOf(MyPlansPartialTradedFragment partialTradedFragment) {
        partialTradedFragment.hideLoading();
    }

    public static void dispatchLoadResult(MyPlansPartialTradedFragment partialTradedFragment, long mark, List itemList, int pageIndex, long requestBeginTime, boolean finished) {
        partialTradedFragment.onDataLoaded(mark, itemList, pageIndex, requestBeginTime, finished);
    }
}
