/*
 * Builds a parameterless GET request to the payment gateway's saving-bank path, with the response
 * parsed into SavingBank.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.SavingBank;

/**
 * User's saving bank list.
 */

public class WithdrawSavingBankRequest extends ApiRequest<SavingBank> {
    public WithdrawSavingBankRequest() {
        super("/api/v2/payment/gateway/getSavingBank", SavingBank.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
