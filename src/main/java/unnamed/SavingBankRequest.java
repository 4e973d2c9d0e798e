package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api.content.GetBankInfoRequestContent;

/**
 * The bank card bound for withdrawal; an error result means none.
 */
public class SavingBankRequest extends ApiRequest<GetBankInfoRequestContent> {
    public SavingBankRequest() {
        super("api/v2/payment/gateway/getSavingBank", GetBankInfoRequestContent.class);
    }

    @Override
    public int getMethod() {
        // An error result is the normal answer when no card is bound, not a failure.
        return Request.Method.GET;
    }
}
