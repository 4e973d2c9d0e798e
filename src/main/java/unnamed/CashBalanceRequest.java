/*
 * Describes a GET call for the user's available cash, with the content parsed into
 * CashBalanceContent.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api.content.CashBalanceContent;

/**
 * The user's available cash.
 */
public class CashBalanceRequest extends ApiRequest<CashBalanceContent> {
    public CashBalanceRequest() {
        super("api/v2/user/cashbalance", CashBalanceContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
