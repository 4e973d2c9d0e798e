/*
 * Robolectric tests that drive the my-notes screens of the main activity and the note details
 * activity against a stub server, reading and editing its in-memory `State` to set up cases and to
 * check results. `myNotesTab` and `rows` open a list tab and wait until it has loaded. `repaying`
 * picks notes from the state, `openNote` taps the matching row to reach the details screen, and
 * `noteTab` switches that screen's tabs. Where a test edits the state, it does so before
 * `openMain`, so the lists load the edited data.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.loan.NoteDetailsActivity;
import com.solmero.lender.ui.main.MainPages;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import stubserver.State;
import com.solmero.lender.net.api.content.GetLenderNotesContentItems;

import unnamed.FormatUtils;
import unnamed.InvestDialog;

/** H1-H4: my notes, a note's details and records, selling a note and cancelling the sale. */
public class MyNotesTest extends AppTestBase {

    /** Checks the tab's radio button and returns its list once the first page arrived. */
    private BaseListFragment<?> myNotesTab(MainActivity main, int radioId) {
        // The click switches the pager, and the page's child fragment is created asynchronously,
        // so the lookup below must poll.
        main.findViewById(radioId).performClick();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(MainPages.MyNotesPage.name());
        // The tag follows the `FragmentPagerAdapter` naming scheme, with the radio id as the item
        // id, so each tab's fragment is found without holding a reference to the adapter.
        String tag = "android:switcher:" + R.id.my_dispersive_loans_fragment + ":" + radioId;
        waitUntil(() -> page.getChildFragmentManager().findFragmentByTag(tag) != null);
        BaseListFragment<?> list = (BaseListFragment<?>) page.getChildFragmentManager().findFragmentByTag(tag);
        // `isShown` and a `GONE` loading view together mean the first page of data has been bound,
        // not just that the fragment exists.
        waitUntil(() -> list.getView() != null && list.getView().isShown()
                && list.getView().findViewById(R.id.loadingView).getVisibility() == View.GONE);
        return list;
    }

    private int rows(MainActivity main, int radioId) {
        BaseListFragment<?> list = myNotesTab(main, radioId);
        // Building every row runs the adapter's binding code on each item, so a malformed item
        // fails the test here and not only in the count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) list.getAdapter().getView(i, null, list.getListView());
        return list.getAdapter().getCount();
    }

    @Test
    public void myNotesListsTheFourKindsAndARepayingNoteOpensItsDetails() {
        // The demo user has bought another investor's listed note, as a market purchase leaves it.
        State.Trade bought = server.state().trades.stream().filter(t -> !t.plan && t.owner != 1001).findFirst().get();
        // `ref` of the trade links it to the note's `orderId`; rewriting owner, `tradeId` and
        // status makes the note look like one user 1001 bought and no longer lists.
        State.Note note = server.state().notes.stream().filter(n -> n.orderId == bought.ref).findFirst().get();
        note.aid = 1001;
        note.tradeId = 0;
        bought.status = "SOLD";
        MainActivity main = openMain(MainPages.MyNotesPage);
        // These counts follow from the stub state after the purchase above; changing seeded notes
        // in `State` changes them.
        assertEquals(2, rows(main, R.id.my_dispersive_loans_in_funding));
        assertEquals(1, rows(main, R.id.my_dispersive_loans_in_history));
        assertEquals(1, rows(main, R.id.my_dispersive_loans_in_sale));
        // The sale row is found by its status text, since the sale list holds exactly one row.
        View onSale = row(myNotesTab(main, R.id.my_dispersive_loans_in_sale).getListView(), main.getString(R.string.loanStatus_current));
        State.Trade listed = server.state().trades.stream().filter(t -> !t.plan && t.owner == 1001 && t.status.equals("LISTED")).findFirst().get();
        // The expected remaining time is computed from the same server clock, so the shown
        // duration must match `expires` minus `now` to formatting precision.
        assertEquals(main.getString(R.string.noteDetails_sellingSurplus, FormatUtils.formatDuration(listed.expires - server.state().now())),
                ((TextView) onSale.findViewById(R.id.my_sale_loan_remTime)).getText().toString());
        BaseListFragment<?> paying = myNotesTab(main, R.id.my_dispersive_loans_in_payment);
        assertEquals(4, paying.getAdapter().getCount());
        for (int i = 0; i < paying.getAdapter().getCount(); i++) {
            View row = paying.getAdapter().getView(i, null, paying.getListView());
            // The channel label depends only on whether the row's order is the bought note:
            // "creditor rights" for it, "investment" for the other three.
            boolean wasBought = ((GetLenderNotesContentItems) paying.getAdapter().getItem(i)).getOrderId() == bought.ref;
            assertEquals(main.getString(wasBought ? R.string.creditorRights : R.string.investment),
                    ((TextView) row.findViewById(R.id.my_in_payment_loan_investmentChannel)).getText().toString());
        }
        // The click goes through the list view's adapter, which may wrap the fragment's adapter,
        // so row clicks are handled as in the app.
        paying.getListView().getAdapter().getView(0, null, paying.getListView()).performClick();
        assertTrue(next(main) instanceof NoteDetailsActivity);
    }

    /** The demo user's repaying notes, the listed one first. */
    private List<State.Note> repaying() {
        State st = server.state();
        List<State.Note> list = st.notes.stream().filter(n -> n.aid == 1001 && st.loans.get(n.loanId).status.equals("CURRENT"))
                .collect(Collectors.toList());
        // The sort is descending by `tradeId`, so a listed note (nonzero id) comes before unlisted
        // ones (id 0); for ids 0, 57, 0 the order is 57, 0, 0. `List.sort` is stable, so ties keep
        // server order.
        list.sort((a, b) -> Long.compare(b.tradeId, a.tradeId));
        return list;
    }

    /** Logs the demo user in, opens my notes and taps the repaying row of the note. */
    private NoteDetailsActivity openNote(State.Note note) {
        MainActivity main = openMain(MainPages.MyNotesPage);
        BaseListFragment<?> paying = myNotesTab(main, R.id.my_dispersive_loans_in_payment);
        // The scan assumes the note is in the repaying list; a missing note runs past the last row
        // and throws in `getItem`.
        int row = 0;
        while (((GetLenderNotesContentItems) paying.getAdapter().getItem(row)).getOrderId() != note.orderId) row++;
        paying.getListView().getAdapter().getView(row, null, paying.getListView()).performClick();
        NoteDetailsActivity detail = (NoteDetailsActivity) next(main);
        // An empty action button means the details have not arrived yet; its label is what the
        // sale test reads next.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.btn)).length() > 0);
        return detail;
    }

    private BaseListFragment<?> noteTab(NoteDetailsActivity detail, int radioId) {
        detail.findViewById(radioId).performClick();
        String tag = "android:switcher:" + R.id.note_detail_fragment + ":" + radioId;
        // Here the tab fragments live in the activity's own fragment manager, not a child manager
        // as on the main page.
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag(tag) != null);
        BaseListFragment<?> list = (BaseListFragment<?>) detail.getSupportFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> list.getView() != null && list.getView().findViewById(R.id.loadingView).getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void aNoteShowsItsLoanCollectionAndRepaymentRecords() {
        // A loan with at least one log entry is needed so that row 0 of the collection tab exists.
        State.Note note = repaying().stream().filter(n -> !server.state().loans.get(n.loanId).log.isEmpty())
                .findFirst().get();
        State.Loan loan = server.state().loans.get(note.loanId);
        NoteDetailsActivity detail = openNote(note);
        String shown = texts(detail.findViewById(R.id.layoutNoteInfo));
        assertTrue(shown, shown.contains(String.valueOf(loan.id)));
        BaseListFragment<?> collection = noteTab(detail, R.id.note_detail_collection_records_tab);
        assertEquals(loan.log.size(), collection.getAdapter().getCount());
        View row = collection.getAdapter().getView(0, null, collection.getListView());
        assertEquals(loan.log.get(0)[0], ((TextView) row.findViewById(R.id.cLog_action)).getText().toString());
        BaseListFragment<?> records = noteTab(detail, R.id.loan_detail_investment_records_tab);
        // Investment records list every note on the loan, whatever its owner, so the count comes
        // from all notes.
        assertEquals(server.state().notes.stream().filter(n -> n.loanId == loan.id).count(), records.getAdapter().getCount());
        records.getAdapter().getView(0, null, records.getListView());
        BaseListFragment<?> payments = noteTab(detail, R.id.note_detail_payment_records_tab);
        // One payment record per loan month is expected.
        assertEquals(loan.months, payments.getAdapter().getCount());
        payments.getAdapter().getView(0, null, payments.getListView());
    }

    @Test
    public void aNoteIsListedAtAPriceInItsBandAndTheSaleIsWithdrawn() {
        // Index 1 is a note that is not listed yet, given the listed-first order of `repaying`.
        State.Note note = repaying().get(1);
        NoteDetailsActivity detail = openNote(note);
        TextView button = (TextView) detail.findViewById(R.id.btn);
        assertEquals(detail.getString(R.string.saleOfDebt), button.getText().toString());

        // H3: a price outside outstanding principal x [90%, 110%] is refused before the trade password.
        button.performClick();
        InvestDialog dialog = (InvestDialog) ShadowDialog.getLatestDialog();
        // A left-over `%1$s` would mean a dialog string was shown without its argument.
        assertFalse(texts(dialog.getWindow().getDecorView()).contains("%1$s"));
        // The field is prefilled with the highest allowed price; grouping commas are stripped so
        // it parses.
        double maxPrice = Double.parseDouble(dialog.getInputEditText().getText().toString().replace(",", ""));
        dialog.getInputEditText().setText("1");
        dialog.getInvestButton().performClick();
        // Formatting the message with an empty argument and trimming gives its fixed prefix, which
        // matches whatever amount the app inserts.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(
                detail.getString(R.string.noteDetails_enterCorrectAmountA, "").trim()));
        // If the maximum is 110% of outstanding principal, dividing by 1.1 gives the principal
        // itself, inside the band: 1,100.00 gives 1000.00.
        String price = String.format(Locale.US, "%.2f", maxPrice / 1.1);
        dialog.getInputEditText().setText(price);
        dialog.getInvestButton().performClick();
        typeTradeKey("123456");
        // The listing takes effect in server state after the trade password, so the test polls
        // until the note gets a trade id.
        waitUntil(() -> note.tradeId > 0);
        State.Trade trade = server.state().trades.stream().filter(t -> t.tradeId == note.tradeId).findFirst().get();
        assertEquals(Double.parseDouble(price), trade.salePrice, 0.001);
        waitUntil(() -> button.getText().toString().equals(detail.getString(R.string.noteDetails_cancelSale)));
        // The time-left text starts with the sale price, formatted the same way as in the app.
        assertTrue(texts(detail.findViewById(R.id.txtTimeLeft)).startsWith("On sale for " + FormatUtils.formatAmount(trade.salePrice) + " yuan, "));

        // H4: withdrawing the listing.
        button.performClick();
        ((InvestDialog) ShadowDialog.getLatestDialog()).getInvestButton().performClick();
        // Confirming withdrawal clears the note's trade id on the server; the button then returns
        // to the sell label.
        waitUntil(() -> note.tradeId == 0);
        waitUntil(() -> button.getText().toString().equals(detail.getString(R.string.saleOfDebt)));
        assertTrue(!trade.status.equals("LISTED"));
    }

    @Test
    public void aUserWithoutNotesSeesEmptyLists() {
        // A user with no notes gets empty pages, which must not close or crash the main activity.
        MainActivity main = openMain(loginAs("13900139000", "newbie123"), MainPages.MyNotesPage);
        assertEquals(0, rows(main, R.id.my_dispersive_loans_in_sale));
        assertEquals(0, rows(main, R.id.my_dispersive_loans_in_payment));
        assertTrue(!main.isFinishing());
    }
}
