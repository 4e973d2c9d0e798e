/*
 * Builds a GET request for one month of the payment calendar, parsed into
 * GetPaymentCalendarByMonthContent; year and month go out as two separate integer parameters.
 */
package unnamed;

import com.android.volley.Request;
import com.solmero.lender.net.api.content.GetPaymentCalendarByMonthContent;

/**
 * One month of the payment calendar; month is 1-based.
 */
public class PaymentCalendarRequest extends ApiRequest<GetPaymentCalendarByMonthContent> {
    public PaymentCalendarRequest(int year, int month) {
        super("api/v2/user/paymentcalendar", GetPaymentCalendarByMonthContent.class);
        putInt("year", year);
        // The month is passed exactly as given, so the caller must already count from 1: the third
        // month is sent as 3.
        putInt("month", month);
    }

    @Override
    public int getMethod() {
        return Request.Method.GET;
    }
}
