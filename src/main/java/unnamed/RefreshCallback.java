package unnamed;

import com.solmero.lender.common.widget.XRefreshLayout;

/**
 * Told when the user pulls an XRefreshLayout down to refresh.
 */
public interface RefreshCallback {
    /**
     * Receives the layout that was pulled, so one callback can serve several layouts.
     */
    void onRefresh(XRefreshLayout refreshLayout);
}
