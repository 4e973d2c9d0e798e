/*
 * Builds a paged GET request for a plan's loans, parsed into InvestLoans, optionally narrowed to
 * one grade by the second constructor.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.InvestLoans;

/**
 * Loans of a plan, of one grade when given, paged.
 */
public class PlanLoansRequest extends PagedApiRequest<InvestLoans> {
    public PlanLoansRequest(long planId) {
        super("api/v2/plans/{planId}/loans", InvestLoans.class);
        putPathParam("{planId}", planId + "");
    }

    /**
     * Runs the one-argument setup first, then adds the grade as a query parameter; the
     * one-argument form sends no grade at all.
     */
    public PlanLoansRequest(long planId, String grade) {
        this(planId);
        putQueryParam("grade", grade);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
