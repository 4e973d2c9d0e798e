package unnamed;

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
        return 0;
    }
}
