/*
 * Shows a paged list of per-bank amount limits, fetched page by page with a cached
 * BankAmountLimitRequest. Its BankAmountLimitCallback hands the results back through
 * loadWithParams to the base class's onDataLoaded. Each row is bound through a BankLimitViewHolder
 * kept in the row view's tag, and formatAmountFor exposes the amount formatting to code outside
 * the class.
 */
package com.solmero.lender.ui.settings.unboundbankcard;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.BankAmountLimit;

import java.util.List;

import solmero.com.R;

import unnamed.BankAmountLimitCallback;
import unnamed.BankAmountLimitRequest;
import unnamed.BankLimitViewHolder;

/**
 * this page shows the amount of limit.
 */
public class BankAmountLimitFragment extends BaseListFragment<BankAmountLimit.Data> {

    /**
     * the url for the amount limit list.
     */
    private static final String bindCardUrl = "payment/fastpay/getAmountLimit";

    /**
     * constructor a instance.
     */
    public BankAmountLimitFragment() {
        super(false, R.layout.listitem_bank_limit, bindCardUrl);
    }

    public static String formatAmountFor(BankAmountLimitFragment instance, int amount) {
        return instance.formatAmount(amount);
    }

    public static void loadWithParams(BankAmountLimitFragment instance, long total, List<BankAmountLimit.Data> data,
            int lastLoadedPageIndex, long requestTs, boolean fromCache) {
        instance.onDataLoaded(total, data, lastLoadedPageIndex, requestTs, fromCache);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_bank_limit;
    }

    @Override
    protected void loadData(int pageIndex, int pageSize, long requestTs) {
        BankAmountLimitRequest request = new BankAmountLimitRequest();
        request.setPage(pageIndex, pageSize);
        request.setShouldCache(true);
        // The page index and request timestamp go to the callback so they can be passed back with
        // the loaded data.
        sendRequest(request, new BankAmountLimitCallback(this, pageIndex, requestTs));
    }

    @Override
    public void bind(Context context, View convertView, BankAmountLimit.Data data, int position) {
        // find viewhoder.
        BankLimitViewHolder holder = (BankLimitViewHolder) convertView.getTag();
        // Recycled rows already carry a holder in their tag, so only new rows create one.
        if (holder == null) {
            holder = new BankLimitViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        // bind.
        holder.bind(data);
    }

    @Override
    protected void onListViewCreated(ListView listView) {
        super.onListViewCreated(listView);
        getActionBar2().setTitle(R.string.BankAmountLimitFragment_supportBankList);
        View footer = View.inflate(getBaseActivity(), R.layout.bank_amount_limit_listview_footer, null);
        getXListView().addFooterView(footer);
    }

    /**
     * Whole multiples of 10000 are shortened to the quotient plus the rmbBlankWan string: 50000
     * gives "5" followed by it, while 15000 stays "15000". Zero is also a multiple, so it becomes
     * "0" with the suffix.
     */
    private String formatAmount(int amount) {
        String result = String.valueOf(amount);
        // big num.
        if (amount % 10000 == 0) {
            // 万
            result = String.valueOf(amount / 10000) + getString(R.string.rmbBlankWan);
        }
        return result;
    }
}
