/*
 * Builds a GET request for a plan's questions and answers under the nb/api path, parsed into
 * PlanQuestion.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_nb.content.PlanQuestion;

/**
 * Questions and answers of a plan, paged.
 */
public class PlanQuestionsRequest extends ApiRequest<PlanQuestion> {
    public PlanQuestionsRequest(long planId) {
        super("nb/api/plans/{planId}/questions", PlanQuestion.class);
        // The plan id is passed as decimal text under the {planId} token.
        putPathParam("{planId}", planId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
