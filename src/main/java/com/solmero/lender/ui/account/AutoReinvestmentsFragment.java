/*
 * Shows a paged list of the user's auto-reinvestment plans. For each page the base list calls
 * loadData, which sends a paged AutoReinvestRequest. Its callback hands the result back through
 * loadPlans into onDataLoaded. bind fills each row through a holder cached on the row's view tag.
 */
package com.solmero.lender.ui.account;

import android.content.Context;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.AutoReinvestments.UserPlan;

import java.util.List;

import solmero.com.R;

import unnamed.ApiRequest;
import unnamed.AutoReinvestPlanHolder;
import unnamed.AutoReinvestRequest;
import unnamed.AutoReinvestCallback;

public class AutoReinvestmentsFragment extends BaseListFragment<UserPlan> {
    public AutoReinvestmentsFragment() {
        // The base class receives the item layout and the plans API path; the leading true is
        // passed as is.
        super(true, R.layout.auto_reinvestments_item, "api/v2/user/plans/autoreinvestments");
    }

    /**
     * Lets AutoReinvestCallback pass a loaded page back, since onDataLoaded is not reachable from it
     * directly.
     */
    public static void loadPlans(AutoReinvestmentsFragment fragment, long total, List list, int pageIndex,
            long requestTime, boolean finished) {
        fragment.onDataLoaded(total, list, pageIndex, requestTime, finished);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.auto_reinvestments_list;
    }

    @Override
    protected void loadData(int nextPageIndex, int pageSize, long requestTime) {
        ApiRequest request = new AutoReinvestRequest();
        request.setPage(nextPageIndex, pageSize);
        // The page index and request time go to the callback so it can hand them back unchanged to
        // onDataLoaded through loadPlans.
        sendRequest(request, new AutoReinvestCallback(this, nextPageIndex, requestTime));
    }

    @Override
    public void bind(Context mContext, View view, UserPlan model, int position) {
        // The holder is cached in the view tag. A recycled row reuses it, and only a row's first
        // bind creates one.
        AutoReinvestPlanHolder holder = (AutoReinvestPlanHolder) view.getTag();
        if (holder == null) {
            holder = new AutoReinvestPlanHolder(this, view);
            view.setTag(holder);
        }
        AutoReinvestPlanHolder.fillPlanFor(holder, model);
    }
}
