/*
 * Paged GET request to nb/api/plans/user/holding, so its paging parameters (page=0 and pageSize=1
 * by default) go into the URL.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.MyPlansHoldContent;

public class MyPlansHoldRequest extends PagedApiRequest<MyPlansHoldContent> {

    public MyPlansHoldRequest() {
        super("nb/api/plans/user/holding", MyPlansHoldContent.class);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
