package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.InvestDetailContent;

/**
 * Plan 的 投资详情.
 */
public class PlanInvestDetailRequest extends ApiRequest<InvestDetailContent> {

    /**
     * get plan detail.
     * @param planId which plan.
     * @param lpId which investment.
     */
    public PlanInvestDetailRequest(long planId, long lpId) {
        // Both placeholders must be filled before sending, one for the plan and one for the
        // investment.
        super("api/v2/user/plans/{planId}/detail/{lpId}", InvestDetailContent.class);
        putPathParam("{planId}", planId + "");
        // The investment id is converted to its decimal text, e.g. 42 becomes "42".
        putPathParam("{lpId}", lpId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
