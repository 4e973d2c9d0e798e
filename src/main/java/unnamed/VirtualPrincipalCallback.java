/*
 * Handles the experience-money answer. It writes the available experience principal and the
 * accumulated earnings, each formatted by FormatUtils.formatAmount, into the two text views that
 * VirtualDetailsActivity2 exposes. Only whether data is present is checked; with no data, both
 * views keep what they already show.
 */
package unnamed;

import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.VirtualPrincipalContent;
import com.solmero.lender.ui.account.VirtualDetailsActivity2;

/**
 * Shows the available experience money and the earnings it has brought so far.
 */
public class VirtualPrincipalCallback implements ApiResponseCallback<VirtualPrincipalContent> {
    final VirtualDetailsActivity2 activity;

    public VirtualPrincipalCallback(VirtualDetailsActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(APIResponse<VirtualPrincipalContent> response) {
        VirtualPrincipalContent content = response.getData();
        if (content != null) {
            VirtualDetailsActivity2.getCurExpAmount(activity).setText(
                    FormatUtils.formatAmount(content.getAvailableVirtualPrincipalAmount()));
            VirtualDetailsActivity2.getTotalExpAmount(activity).setText(
                    FormatUtils.formatAmount(content.getAccumulatedEarnings()));
        }
    }
}
