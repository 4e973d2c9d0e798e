package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api_v2.content.VirtualNotes;

/**
 * Request for Virtual Notes History.
 *
 */
public class VirtualNotesRequest extends ApiRequest<VirtualNotes>{
    public VirtualNotesRequest(int pageIndex, int pageSize) {
        // pageIndex and pageSize are passed through.
        super("api/v2/user/virtualnotes", VirtualNotes.class);
        putInt("page", pageIndex);
        putInt("pageSize", pageSize);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }

}
