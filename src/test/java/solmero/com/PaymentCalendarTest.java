package solmero.com;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.solmero.lender.ui.main.MainPages;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.stream.LongStream;

import stubserver.State;

/** E8: the payment calendar from the drawer, a month with repayments and one without. */
public class PaymentCalendarTest extends AppTestBase {

    /**
     * Counts months from year zero, so the difference between two results is the number of month
     * steps, even across a year end: December to the following January gives 1.
     */
    private static int monthOf(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH);
    }

    private static void clickTimes(Activity calendar, int id, int times) {
        for (int i = 0; i < times; i++) calendar.findViewById(id).performClick();
    }

    @Test
    public void calendarShowsTheMonthsRepaymentsAndAnEmptyMonth() {
        Activity calendar = next(openMain(MainPages.PaymentCalendarPage));
        State st = server.state();
        long now = System.currentTimeMillis();
        // The next instalment of one of the demo user's notes in repayment.
        State.Note note = st.notes.stream().filter(n -> n.aid == 1001 && st.loans.get(n.loanId).status.equals("CURRENT"))
                .findFirst().get();
        State.Loan loan = st.loans.get(note.loanId);
        // The first 30-day mark after now, counted from the issue date, using integer division. If
        // the loan was issued at day 0 and now is day 45, this gives (45 / 30 + 1) * 30 = day 60.
        long due = loan.issued + ((now - loan.issued) / (30 * State.DAY) + 1) * 30 * State.DAY;
        // Zero clicks when the instalment falls in the current month.
        clickTimes(calendar, R.id.btnNextMonth, monthOf(due) - monthOf(now));
        String line = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(due) + " "
                + calendar.getString(R.string.paymentCalendar_toReceive);
        waitUntil(() -> texts(calendar.findViewById(R.id.layoutDays)).matches("(?s).*" + line + " [^\n]*" + loan.title + ".*"));
        assertEquals(View.GONE, calendar.findViewById(R.id.txtNoPayments).getVisibility());
        // Quick taps away and back leave two answers for the month on their way; its days show once.
        String days = texts(calendar.findViewById(R.id.layoutDays));
        clickTimes(calendar, R.id.btnPrevMonth, 1);
        clickTimes(calendar, R.id.btnNextMonth, 1);
        clickTimes(calendar, R.id.btnPrevMonth, 1);
        clickTimes(calendar, R.id.btnNextMonth, 1);
        settle(1000);
        assertEquals(days, texts(calendar.findViewById(R.id.layoutDays)));

        // Before the first note was bought and the first experience gold ended, nothing is paid.
        long first = LongStream.concat(st.notes.stream().filter(n -> n.aid == 1001).mapToLong(n -> n.buyDate),
                st.demo().virtuals.stream().mapToLong(v -> v.end)).min().getAsLong();
        // One step past the distance to the due month lands on the month before the earliest buy
        // or gold end.
        clickTimes(calendar, R.id.btnPrevMonth, monthOf(due) - monthOf(first) + 1);
        waitUntil(() -> calendar.findViewById(R.id.txtNoPayments).isShown());
        assertEquals("", texts(calendar.findViewById(R.id.layoutDays)));
    }
}
