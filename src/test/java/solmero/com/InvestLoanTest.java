/*
 * Drives two flows against the stub server: investing in a loan through its dialog, and buying a
 * note for sale from its details screen. After each step the test reads the server's State to
 * check balances, notes and trades. openLoanInvestDialog finds the first visible invest button in
 * the spread-loans tab. confirmPurchase taps buy on a note and then the dialog's invest button.
 * Tests change the demo account's cash on the server before acting, so checks compare against a
 * balance read at the start.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.ui.account.payment.RechargeActivity;
import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.loan.NoteDetailsActivity;
import com.solmero.lender.ui.main.MainPages;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import stubserver.State;
import unnamed.InvestDialog;
import unnamed.OkMessageDialog;

/** D3, D5: invest in a single loan from the loan list, and buy a note for sale. */
public class InvestLoanTest extends AppTestBase {
    /**
     * Key of the demo account, passed to the server's balance lookups.
     */
    private static final String DEMO = "13800138000";

    @Test
    public void investingInALoanAsksTheTradePasswordAndRecordsTheNote() {
        double before = server.state().balance(DEMO);
        InvestDialog dialog = openLoanInvestDialog();
        dialog.getInputEditText().setText("100");
        dialog.getInvestButton().performClick();
        // The trade-password prompt is an AlertDialog, and typeTradeKey answers it only once it
        // exists.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        typeTradeKey("123456");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OkMessageDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(dialog.getContext().getString(R.string.investSuccess)));
        assertEquals(before - 100, server.state().balance(DEMO), 0.001);
        // The filter on orderId above 9,000,000 should leave only the note this investment made:
        // one note, for loan aid 1001, for the 100 typed.
        List<State.Note> bought = server.state().notes.stream().filter(n -> n.orderId > 9_000_000).collect(Collectors.toList());
        assertEquals(1, bought.size());
        assertEquals(1001, bought.get(0).aid);
        assertEquals(100, bought.get(0).amount, 0);
    }

    @Test
    public void aFractionalAmountIsRefusedAndOneOverTheBalanceOffersRecharge() {
        // With cash at 50, an amount of 100 is over the balance and should bring up the low-credit
        // alert instead of the password prompt.
        server.state().demo().cash = 50;
        InvestDialog dialog = openLoanInvestDialog();
        // 100.5 fails the amount check first: a toast explains it and the dialog stays open, so
        // the same dialog takes the next input.
        dialog.getInputEditText().setText("100.5");
        dialog.getInvestButton().performClick();
        assertEquals(dialog.getContext().getString(R.string.inputAmountError), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.getInputEditText().setText("100");
        dialog.getInvestButton().performClick();
        AlertDialog low = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dialog.getContext().getString(R.string.creditIsRunningLow), shadowOf(low).getMessage());
        low.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The recharge screen starts only after the click is handled, so the looper is advanced
        // before reading the next started activity.
        idleFor(10);
        assertEquals(RechargeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Choosing recharge moved no money, so the balance is still the 50 set above.
        assertEquals(50, server.state().balance(DEMO), 0);
    }

    @Test
    public void buyingANoteForSaleNeedsTheBalanceAndMovesItToTheBuyer() {
        BaseListFragment<?> trades = tab(openMain(MainPages.BrowseNotesPage), R.id.browse_notes_page_securitized_loans);
        ListView list = trades.getXListView();
        waitUntil(() -> list.getChildCount() > 1);
        list.getChildAt(0).performClick();
        NoteDetailsActivity note = (NoteDetailsActivity) next(trades.getActivity());
        waitUntil(() -> note.findViewById(R.id.btnInvest).isShown());
        double before = server.state().balance(DEMO);
        // Cash of 100 makes the first attempt fail; the saved balance is restored afterwards so
        // the second attempt succeeds.
        server.state().demo().cash = 100;
        confirmPurchase(note);
        waitUntil(() -> "账户余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused attempt must leave no trade marked SOLD with a closed time at or after the
        // state's t0.
        assertTrue(server.state().trades.stream().noneMatch(t -> t.status.equals("SOLD") && t.closed >= server.state().t0));
        server.state().demo().cash = before;
        confirmPurchase(note);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OkMessageDialog);

        // The trade sold during this test links to the buyer's new note through its ref. Its
        // salePrice, not a fixed amount, is what left the balance.
        State.Trade sold = server.state().trades.stream().filter(t -> t.status.equals("SOLD") && t.closed >= server.state().t0)
                .findFirst().get();
        assertTrue(server.state().notes.stream().anyMatch(n -> n.orderId == sold.ref && n.aid == 1001));
        assertEquals(before - sold.salePrice, server.state().balance(DEMO), 0.001);
        // Dismissing the success dialog finishes the note screen and starts LoanDetailsActivity;
        // idling lets both happen.
        ShadowDialog.getLatestDialog().dismiss();
        idleFor(100);
        assertTrue(note.isFinishing());
        assertEquals(LoanDetailsActivity.class.getName(), shadowOf(note).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps buy on the note's footer and confirms the purchase dialog. */
    private void confirmPurchase(NoteDetailsActivity note) {
        note.findViewById(R.id.btnInvest).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InvestDialog && ShadowDialog.getLatestDialog().isShowing());
        ((InvestDialog) ShadowDialog.getLatestDialog()).getInvestButton().performClick();
    }

    /** Logs in, opens the loan list and taps invest on the first loan still in funding. */
    private InvestDialog openLoanInvestDialog() {
        BaseListFragment<?> loans = tab(openMain(MainPages.BrowseNotesPage), R.id.browse_notes_page_spread_loans);
        ListView list = loans.getXListView();
        waitUntil(() -> list.getChildCount() > 1);
        View invest = null;
        // Stops at the first row whose invest button is shown, skipping loans that show none. If
        // no row has one, invest stays null and the click ends the test.
        for (int i = 0; invest == null && i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.btnInvest);
            if (button != null && button.isShown()) invest = button;
        }
        invest.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InvestDialog);
        // No AlertDialog may exist yet, since the amount and password steps come after this.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        return (InvestDialog) ShadowDialog.getLatestDialog();
    }
}
