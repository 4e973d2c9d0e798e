/*
 * Builds the form request that joins a plan's waiting list with an amount.
 */
package unnamed;

/**
 * Join a waiting list.
 */
public class JoinWaitingListRequest extends FormRequest {
    public JoinWaitingListRequest(long planId, long waitingListId, double amount, String tradeKey) {
        super("api/v2/user/plans/{planId}/waitinglist/{waitingListId}/join");
        // Both ids are bound to their path placeholders as decimal text, and the amount goes in as
        // a form field.
        putPathParam("{planId}", planId + "");
        putPathParam("{waitingListId}", waitingListId + "");
        putDouble("amount", amount);
        // tradeKey is optional and is left out when StringUtils.isEmpty reports it empty.
        if (!StringUtils.isEmpty(tradeKey)) {
            putFormParam("tradeKey", tradeKey);
        }
    }
}
