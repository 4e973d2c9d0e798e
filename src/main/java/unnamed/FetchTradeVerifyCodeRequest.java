package unnamed;

/**
 * Sends the SMS code for setting the trade key to the bound phone.
 */
public class FetchTradeVerifyCodeRequest extends FormRequest {
    public FetchTradeVerifyCodeRequest() {
        // Sent as a POST with an empty form body.
        super("api/v2/user/tradekey/fetchverifycode");
    }
}
