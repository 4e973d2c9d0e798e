/*
 * GET for the user's locked amounts from the account-profile endpoint, read as LockedAmounts.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.LockedAmounts;

/**
 * The user's locked amounts.
 */
public class LockedAmountsRequest extends ApiRequest<LockedAmounts> {
    public LockedAmountsRequest() {
        super("api/v2/user/accountprofile/lockedamounts", LockedAmounts.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
