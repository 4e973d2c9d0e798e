package unnamed;

import com.solmero.lender.net.api_nb.content.PlansRates;

/**
 * What each loan grade of the plans means.
 */
public class PlansRatesRequest extends ApiRequest<PlansRates> {
    public PlansRatesRequest() {
        super("nb/api/plans/rates", PlansRates.class);
    }

    @Override
    public int getMethod() {
        return 0;
    }
}
