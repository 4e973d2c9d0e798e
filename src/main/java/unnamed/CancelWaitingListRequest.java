package unnamed;

/**
 * Cancel user's position in a waiting list.
 */
public class CancelWaitingListRequest extends FormRequest {
    public CancelWaitingListRequest(long itemId) {
        super("api/v2/user/waitinglist/cancel");
        // The item id goes in the form body, not the path.
        putLong("itemId", itemId);
    }
}
