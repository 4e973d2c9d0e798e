/*
 * Builds a GET request for one plan holding, addressed by both a plan id and an lpId, parsed into
 * PlanNote.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.PlanNote;

/**
 * Summary of one plan holding.
 */
public class PlanNoteRequest extends ApiRequest<PlanNote> {
    public PlanNoteRequest(long planId, long lpId) {
        super("api/v2/user/plans/{planId}/notes/{lpId}", PlanNote.class);
        putPathParam("{planId}", planId + "");
        // Both ids become decimal text under their own tokens, so plan 7 and lpId 12 are sent as
        // "7" and "12".
        putPathParam("{lpId}", lpId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
