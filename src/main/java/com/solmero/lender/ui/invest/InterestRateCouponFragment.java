/*
 * Lists one plan's interest-rate coupons and lets the user pick one to return to the caller.
 * loadData sends a PlanInterestCouponRequest for loanId with an InterestCouponResponseCallback.
 * The static entry points let such callbacks store couponContent, clear the selection, rebuild the
 * menu and call populateCoupons. populateCoupons flattens the available coupons, a title row and
 * the unavailable coupons into one adapter list. selectionState holds the position and selected
 * flag that bindView and the options menu read. Confirm sends the coupon at that position back as
 * the "coupon" extra with RESULT_OK, and any other menu item returns RESULT_CANCELED.
 */
package com.solmero.lender.ui.invest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.net.api_v2.content.InterestCouponContent;

import java.util.ArrayList;
import java.util.List;

import solmero.com.R;

import unnamed.InterestCouponClickListener;
import unnamed.InterestCouponResponseCallback;
import unnamed.InterestCouponSelection;
import unnamed.InterestCouponViewHolder;
import unnamed.PlanInterestCouponRequest;

public class InterestRateCouponFragment extends BaseListFragment<InterestCouponContent.Coupon> {
    /**
     * Size of the available list from the last populateCoupons; since available coupons come
     * first, this many leading data positions are selectable coupons.
     */
    int availableCount = 0;
    private long loanId;
    private View unavailableLayout;
    private View dividerView;
    private View headerView;
    private InterestCouponSelection selectionState = new InterestCouponSelection();
    private InterestCouponContent couponContent;

    public InterestRateCouponFragment() {
        super(false, R.layout.coupon_item, "api/v2/user/plans/{planId}/interestcoupon/query");
    }

    private void populateCoupons(int offset, long id, boolean flag) {
        // Returns before any data is stored, leaving the list untouched.
        if (couponContent == null) {
            return;
        }
        List<InterestCouponContent.Coupon> coupons = new ArrayList();
        List<InterestCouponContent.CouponAvailable> avaiables = couponContent.getCurrentPlanAvailableInterestCouponList();
        List<? extends InterestCouponContent.Coupon> unavaiables = couponContent.getCurrentPlanUnavailableInterestCouponList();
        // Example: 3 available and 2 unavailable coupons produce the list a1, a2, a3, title, u1,
        // u2 with count 4, so count is not the list length whenever unavailable coupons exist.
        int count = 0;
        if (avaiables == null || avaiables.size() == 0) {
            availableCount = 0;
            unavailableLayout.setVisibility(View.VISIBLE);
        } else {
            availableCount = avaiables.size();
            unavailableLayout.setVisibility(View.GONE);
            coupons.addAll(avaiables);
            count += availableCount;
        }
        // the unavailable coupons are counted as a single title row
        if (unavaiables != null && unavaiables.size() != 0) {
            count += 1;
            coupons.add(new InterestCouponContent.CouponTitle());
            coupons.addAll(unavaiables);
        }
        // count 0 hides the divider. No available but some unavailable shows it. With available
        // coupons neither branch runs, and the divider keeps whatever visibility it had before.
        if (count == 0) {
            hideDivider();
        }
        if (availableCount == 0 && count != 0) {
            showDivider();
        }
        // offset, id and flag pass unchanged to BaseListFragment.onDataLoaded along with the
        // flattened list.
        onDataLoaded(count, coupons, offset, id, flag);
    }

    private void showDivider() {
        dividerView.setVisibility(View.VISIBLE);
    }

    private void hideDivider() {
        dividerView.setVisibility(View.GONE);
    }

    private void clearSelection() {
        selectionState.selected = false;
        selectionState.position = -1;
    }

    private void refreshMenu() {
        getActivity().invalidateOptionsMenu();
    }

    private InterestCouponContent.Coupon getSelectedCoupon() {
        // Indexes the available list directly by the selected position. This requires a row to
        // have been selected and relies on available coupons leading the flattened list, so
        // adapter positions match the available list.
        return (InterestCouponContent.CouponAvailable) couponContent.getCurrentPlanAvailableInterestCouponList()
                .get(selectionState.position);
    }

    @Override
    protected void loadData(int pageId, int pageSize, long id) {
        sendRequest(new PlanInterestCouponRequest(loanId), new InterestCouponResponseCallback(this, pageId, id));
    }

    @Override
    public void bindView(Context paramContext, View itemView, InterestCouponContent.Coupon coupon, int position) {
        // The holder is cached in the row's tag, so recycled rows reuse it instead of building a
        // new one.
        InterestCouponViewHolder viewHolder = (InterestCouponViewHolder) itemView.getTag();
        if (viewHolder == null) {
            viewHolder = new InterestCouponViewHolder(this, itemView);
            itemView.setTag(viewHolder);
        }
        boolean selected = false;
        // Only the row at the stored position can show as selected, and binding it also copies
        // that coupon's id into selectionState.couponId.
        if (position == selectionState.position) {
            selected = selectionState.selected;
            selectionState.couponId = coupon.getInterestCouponIncreasedId();
        }
        viewHolder.bindCoupon(coupon, selected);
        itemView.setOnClickListener(new InterestCouponClickListener(this, coupon, position));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before super so the host activity asks this fragment for its options menu.
        setHasOptionsMenu(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The cancel menu shows until a row is selected; the confirm menu appears only after
        // invalidateMenu rebuilds the menu with selected set.
        if (selectionState == null || !selectionState.selected) {
            inflater.inflate(R.menu.interest_rate_coupon_menu_cancel, menu);
        } else {
            inflater.inflate(R.menu.interest_rate_coupon_menu_confirm, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void onListViewCreated(ListView listView) {
        // The header holds unavailableLayout and dividerView, which populateCoupons toggles, so
        // these views must exist before any data is loaded.
        headerView = getLayoutInflater(null).inflate(R.layout.coupon_list_head, null);
        unavailableLayout = headerView.findViewById(R.id.layoutInterestCouponUnavailable);
        dividerView = headerView.findViewById(R.id.lineDivide);
        listView.addHeaderView(headerView);
        View footer = getLayoutInflater(null).inflate(R.layout.coupon_list_footer_margin, null);
        listView.addFooterView(footer);
        super.onListViewCreated(listView);
        // Read after super; loadData passes this id to the request, and it is -1 when the argument
        // is missing.
        loanId = getArguments().getLong("loanId", -1);
        listView.setDivider(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuInterestRateCoupon_confirm) {
            Intent intent = new Intent();
            intent.putExtra("coupon", getSelectedCoupon());
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
        // Both branches set the result and then close via back, so the caller's onActivityResult
        // receives either the coupon or RESULT_CANCELED.
        getActivity().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    // Entry points for the coupon callbacks.

    public static void hideActivityLoading(InterestRateCouponFragment fragment, boolean hide) {
        fragment.hideActivityLoading(hide);
    }

    public static void setCouponContent(InterestRateCouponFragment fragment, InterestCouponContent content) {
        fragment.couponContent = content;
    }

    public static void resetSelection(InterestRateCouponFragment fragment) {
        fragment.clearSelection();
    }

    public static void invalidateMenu(InterestRateCouponFragment fragment) {
        fragment.refreshMenu();
    }

    public static void populateCouponsFor(InterestRateCouponFragment fragment, int offset, long id, boolean fromCache) {
        fragment.populateCoupons(offset, id, fromCache);
    }

    public static void reloadCoupons(InterestRateCouponFragment fragment) {
        // This only hides the loading indicator; it sends no new request.
        fragment.hideLoading();
    }

    public static InterestCouponSelection getSelectionState(InterestRateCouponFragment fragment) {
        return fragment.selectionState;
    }

    public static ListView getListView(InterestRateCouponFragment fragment) {
        return fragment.getListView();
    }
}
