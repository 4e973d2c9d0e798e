package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.loan.PaymentDetailsActivity;
import com.solmero.lender.ui.main.MainPages;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;
import unnamed.FormatUtils;
import unnamed.Navigator;

/** C6 a loan (also through a loan link, W4)'s details and investment records, C7 its repayment schedule, from the home's loans tab. */
public class LoanTest extends AppTestBase {

    /**
     * Opens the browse page, waits for the loans tab to have entries, then taps the row showing
     * the loan's title.
     */
    private LoanDetailsActivity openLoan(State.Loan loan) {
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        BaseListFragment<?> loans = tab(main, R.id.browse_notes_page_spread_loans);
        waitUntil(() -> loans.getAdapter().getCount() > 0);
        row(loans.getListView(), loan.title).performClick();
        return (LoanDetailsActivity) next(main);
    }

    @Test
    public void loanShowsItsTermsBorrowerRecordsAndRepaymentSchedule() {
        State.Loan loan = server.state().loans.get(5000039L);
        LoanDetailsActivity details = openLoan(loan);
        TextView city = (TextView) details.findViewById(R.id.loan_detail_companyCity);
        // Waits for both the title and the city, so the screen is fully filled before the checks.
        waitUntil(() -> details.getTitle().toString().equals(loan.title) && city.getText().toString().contains(loan.bCity));
        assertFalse("a funded loan takes no more money", details.findViewById(R.id.btnInvest).isEnabled());
        assertEquals("50-100 people", ((TextView) details.findViewById(R.id.loan_detail_companySize)).getText().toString());
        assertEquals("Years in the job: 4", ((TextView) details.findViewById(R.id.loan_detail_jobTime)).getText().toString());

        details.findViewById(R.id.loan_detail_investment_records_tab).performClick();
        idleFor(10);
        // The records fragment is tagged with the tab's view id turned into a string.
        BaseListFragment<?> records = (BaseListFragment<?>) details.getSupportFragmentManager()
                .findFragmentByTag("" + R.id.loan_detail_investment_records_tab);
        List<State.Note> notes = new ArrayList<>();
        for (State.Note n : server.state().notes) if (n.loanId == loan.id) notes.add(n);
        // The list shows at most 10 records while the count label gives them all. A loan with 25
        // notes expects 10 rows and the label "25".
        waitUntil(() -> records.getAdapter().getCount() == Math.min(10, notes.size()));
        TextView count = (TextView) details.findViewById(R.id.loan_ivst_records_count);
        assertEquals(details.getString(R.string.loanDetailsInvestmentRecords_investmentCount, "" + notes.size()), count.getText().toString());

        details.findViewById(R.id.btnPaymentDetails).performClick();
        PaymentDetailsActivity schedule = (PaymentDetailsActivity) next(details);
        TableLayout table = (TableLayout) schedule.findViewById(R.id.payment_detail_table);
        List<TableRow> rows = new ArrayList<>();
        waitUntil(() -> table.getChildCount() > 0);
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildAt(i) instanceof TableRow) rows.add((TableRow) table.getChildAt(i));
        }
        // The first row is the header, removed here. The rest are the opening balance (period 0,
        // full amount in the fourth column), one row per month, and totals. A 12-month loan gives
        // 14 rows: index 12 shows "12" and index 13 shows the totals.
        assertEquals(schedule.getString(R.string.paymentDetails_headInterest), cell(rows.remove(0), 1));
        assertEquals("opening balance, one row a month, totals", loan.months + 2, rows.size());
        assertEquals("0", cell(rows.get(0), 0));
        assertEquals(FormatUtils.formatAmount(loan.amount), cell(rows.get(0), 3));
        assertEquals("" + loan.months, cell(rows.get(loan.months), 0));
        assertEquals(schedule.getString(R.string.paymentDetails_total), cell(rows.get(loan.months + 1), 0));
        assertEquals("the principal repaid is the loan", FormatUtils.formatAmount(loan.amount), cell(rows.get(loan.months + 1), 2));
    }

    @Test
    public void aLoanLinkOpensTheLoanAndALoggedOutInvestTapAsksToLogIn() {
        State.Loan loan = server.state().loans.get(5000040L);
        Activity login = openLogin();
        // Without logging in, the link passes through one activity before the details screen,
        // hence the nested next calls.
        Navigator.navigate(login, "solmero://loan?loanId=" + loan.id);
        LoanDetailsActivity details = (LoanDetailsActivity) next(next(login));
        Button invest = (Button) details.findViewById(R.id.btnInvest);
        // The enabled button shows the loan's data has loaded and the loan still takes investment.
        waitUntil(invest::isEnabled);
        TextView guarantees = (TextView) details.findViewById(R.id.loan_detail_loanGuranteeMethods);
        waitUntil(() -> guarantees.length() > 0);
        assertEquals("Cash guarantee, Repurchase interest", guarantees.getText().toString());
        // When logged out, invest starts the login screen instead of opening a dialog.
        invest.performClick();
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Every cell read is expected to be a TextView.
     */
    private static String cell(TableRow row, int column) {
        return ((TextView) row.getChildAt(column)).getText().toString();
    }
}
