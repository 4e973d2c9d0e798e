/*
 * Describes a GET call for the account's transactions. The endpoint path sits under assetprofile,
 * and the content is parsed into GetAccountHistoryContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api.content.GetAccountHistoryContent;

/**
 * The account's transaction history, paged.
 */
public class AccountHistoryRequest extends ApiRequest<GetAccountHistoryContent> {
    public AccountHistoryRequest() {
        super("api/v2/user/assetprofile/transactions", GetAccountHistoryContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
