/*
 * Builds a request that marks all in-app messages read, parsed into AppMsgReadMsg.
 */
package unnamed;

import com.solmero.lender.net.api_v2.content.AppMsgReadMsg;

/**
 * Marks every in-app message read.
 */
public class ReadAllMsgRequest extends ApiRequest<AppMsgReadMsg> {
    /**
     * getMethod is not overridden, so the HTTP method is ApiRequest's default.
     */
    public ReadAllMsgRequest() {
        super("api/v2/user/appmsgs/readall", AppMsgReadMsg.class);
    }
}
