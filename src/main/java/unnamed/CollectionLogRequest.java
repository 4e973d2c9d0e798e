/*
 * Describes a GET call for one loan's collection log, with the content parsed into
 * GetCollectionLogContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api.content.GetCollectionLogContent;

/**
 * Collection log of a loan, paged.
 */
public class CollectionLogRequest extends ApiRequest<GetCollectionLogContent> {
    public CollectionLogRequest(long loanId) {
        super("api/v2/loans/{loanId}/collectionlog", GetCollectionLogContent.class);
        // The id becomes text by concatenation, so 42 gives "42", and is registered for the
        // {loanId} placeholder.
        putPathParam("{loanId}", loanId + "");
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
