package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_nb.content.PlansRates;

/**
 * The expected rate of each loan grade of the plans.
 */
public class PlansRatesRequest extends ApiRequest<PlansRates> {
    public PlansRatesRequest() {
        super("nb/api/plans/rates", PlansRates.class);
    }

    @Override
    public int getMethod() {
        // No parameters are set, so every call asks for the same rates.
        return Request.Method.GET;
    }
}
