/*
 * Reserves amounts in a plan whose list is full and manages those reservations. An amount is
 * entered in the InvestDialog, opened either from the plan list or from plan details reached
 * through a link; then the trade password is typed and a CommonDialog shows the result. The tests
 * read back the server's waits list and the demo balance. The expected balances all follow from a
 * starting balance of 142282.03: reserving 2000 leaves 140282.03, reserving 3000 leaves 139282.03,
 * and cancelling the seeded 5000 reservation gives 147282.03. Another test cancels that pending
 * reservation from the my-plans queue tab and finds it in the history.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.net.api_v2.content.WaitingListHistory;
import com.solmero.lender.ui.loan.PlanDetailsActivity;
import com.solmero.lender.ui.main.MainPages;
import com.solmero.lender.ui.myplans.quota.MyPlansQueueDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.CommonDialog;
import unnamed.FormatUtils;
import unnamed.InvestDialog;
import unnamed.Navigator;

/** D4, D6: reserve an amount in a full plan's waiting list; follow and cancel reservations. */
public class WaitingListTest extends AppTestBase {
    /**
     * The plan's title as shown in list rows, used to find its row.
     */
    private static final String FULL_PLAN = "稳盈宝·季度";

    @Test
    public void reservingInAFullPlanLocksTheAmountInItsWaitingList() {
        InvestDialog dialog = openReservationDialog();
        // Guards against the unit word appearing twice next to the amount field.
        assertFalse(texts(dialog.getWindow().getDecorView()).contains("yuan yuan"));
        dialog.getInputEditText().setText("2000");
        dialog.getInvestButton().performClick();
        // The trade password can only be typed once its alert dialog exists.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        typeTradeKey("123456");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);

        // The newest wait is the last one. It must be for plan 194801 and account 1001, for the
        // typed 2000, and still PENDING.
        State.Wait booked = server.state().waits.get(server.state().waits.size() - 1);
        assertEquals(194801, booked.planId);
        assertEquals(1001, booked.aid);
        assertEquals(2000, booked.amount, 0);
        assertEquals("PENDING", booked.status);
        assertEquals(140282.03, server.state().balance("13800138000"), 0.001);
        ((CommonDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the main screen on MyPlansPage. The started intent is read
        // from the application shadow.
        Intent myPlans = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), myPlans.getComponent().getClassName());
        assertEquals("MyPlansPage", myPlans.getStringExtra(MainActivity.EXTRA_PAGE));
    }

    @Test
    public void reservingFromThePlanDetailsThatALinkOpens() {
        Activity home = loginAsDemo();
        // The link first opens a link-handling activity, which then starts plan details, hence the
        // two next calls.
        Navigator.navigate(home, "solmero://plan?title=x&planId=194801&waitingListEnable=true&waitingListId=19481");
        Activity link = next(home);
        PlanDetailsActivity details = (PlanDetailsActivity) next(link);
        Button reserve = (Button) details.findViewById(R.id.btnInvest);
        // The button shows the reservation text only once details have loaded with the waiting
        // list enabled.
        waitUntil(() -> reserve.getText().toString().equals(details.getString(R.string.immediatelyMakeAAppointment)));
        reserve.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InvestDialog);
        InvestDialog dialog = (InvestDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("3000");
        dialog.getInvestButton().performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        typeTradeKey("123456");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        State.Wait booked = server.state().waits.get(server.state().waits.size() - 1);
        assertEquals(3000, booked.amount, 0);
        assertEquals(139282.03, server.state().balance("13800138000"), 0.001);
    }

    @Test
    public void reservationAmountChecksKeepTheDialogOrOfferRecharge() {
        // With cash at 1500, 2000 passes the 1000 minimum but exceeds the balance, which triggers
        // the credit warning at the end.
        server.state().demo().cash = 1500;
        int waits = server.state().waits.size();
        InvestDialog dialog = openReservationDialog();
        // "." counts as an empty amount and "1.2.3" as a malformed one, and each is reported by a
        // toast.
        dialog.getInputEditText().setText(".");
        dialog.getInvestButton().performClick();
        assertEquals(dialog.getContext().getString(R.string.investAmountNotEmpty), ShadowToast.getTextOfLatestToast());
        dialog.getInputEditText().setText("1.2.3");
        dialog.getInvestButton().performClick();
        assertEquals(dialog.getContext().getString(R.string.inputAmountError), ShadowToast.getTextOfLatestToast());
        dialog.getInputEditText().setText("500");
        dialog.getInvestButton().performClick();
        // 500 is below the 1000 minimum. The alert shows the minimum formatted by formatAmountWan,
        // and the dialog stays open.
        assertEquals(dialog.getContext().getString(R.string.bookingAmountAtLeast, FormatUtils.formatAmountWan(1000)),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(dialog.isShowing());
        dialog.getInputEditText().setText("2000");
        dialog.getInvestButton().performClick();
        assertEquals(dialog.getContext().getString(R.string.creditIsRunningLow), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // None of the refused attempts may create a waiting-list entry.
        assertEquals(waits, server.state().waits.size());
    }

    @Test
    public void aPendingReservationIsCancelledAndShowsInTheHistory() {
        Activity home = loginAsDemo();
        home.findViewById(R.id.btnLuckyMyPlans).performClick();
        FragmentActivity myPlans = (FragmentActivity) next(home);
        waitUntil(() -> myPlans.getSupportFragmentManager().findFragmentById(R.id.contentFramLayout) != null);
        Fragment page = myPlans.getSupportFragmentManager().findFragmentById(R.id.contentFramLayout);
        page.getView().findViewById(R.id.rbPlanQuota).performClick();
        // The child fragment's tag is the radio button's id written as a string.
        waitUntil(() -> page.getChildFragmentManager().findFragmentByTag("" + R.id.rbPlanQuota) != null);
        BaseListFragment<?> queue = (BaseListFragment<?>) page.getChildFragmentManager().findFragmentByTag("" + R.id.rbPlanQuota);
        ListView list = queue.getListView();
        waitUntil(() -> row(list, FULL_PLAN) != null);
        TextView pendingCount = (TextView) queue.getView().findViewById(R.id.txtWaitingCount);
        // The demo account starts with one pending reservation, which is cancelled below.
        waitUntil(() -> "1".equals(pendingCount.getText().toString()));

        row(list, FULL_PLAN).performClick();
        MyPlansQueueDetailsActivity details = (MyPlansQueueDetailsActivity) next(myPlans);
        assertTrue(texts(details.getWindow().getDecorView()).contains("5,000.00"));
        // The cancel control is taken as the last child of the layout that holds txtQuoTaAmount.
        ViewGroup content = (ViewGroup) details.findViewById(R.id.txtQuoTaAmount).getParent();
        content.getChildAt(content.getChildCount() - 1).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(details.getString(R.string.myPlansQueueDetails_isAppointmentCancel), shadowOf(confirm).getMessage());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the cancel request go out before waiting for the details screen to finish.
        idleFor(10);
        waitUntil(details::isFinishing);
        // No PENDING wait for account 1001 may remain, and its 5000 returns to the balance.
        assertTrue(server.state().waits.stream().noneMatch(w -> w.aid == 1001 && w.status.equals("PENDING")));
        assertEquals(147282.03, server.state().balance("13800138000"), 0.001);
        waitUntil(() -> pendingCount.getText().toString().equals("0"));
        // After the cancel, the quota number shows 12.
        assertEquals("12", ((TextView) queue.getView().findViewById(R.id.txtQuotaNumber)).getText().toString());

        queue.getView().findViewById(R.id.btnHistory).performClick();
        FragmentActivity history = (FragmentActivity) next(myPlans);
        ListView rows = ((BaseListFragment<?>) history.getSupportFragmentManager().findFragmentById(R.id.queue_history_fragment)).getListView();
        // More than three rows means the history has loaded. Row 0 is expected to be the 5000
        // reservation just cancelled.
        waitUntil(() -> rows.getAdapter().getCount() > 3);
        WaitingListHistory.WaitingListHistoryItem latest = (WaitingListHistory.WaitingListHistoryItem) rows.getAdapter().getItem(0);
        assertEquals(5000, latest.getAmount(), 0);
        assertEquals("Cancelled", latest.getStatus().getLabel());
        // An older 1,900.00 entry must also be listed.
        waitUntil(() -> row(rows, "1,900.00") != null);
    }

    /** Logs in, opens the plan list and taps reserve on the full plan. */
    private InvestDialog openReservationDialog() {
        BaseListFragment<?> plans = tab(openMain(MainPages.BrowseNotesPage), R.id.browse_notes_page_finance_plan);
        ListView list = plans.getXListView();
        // The plan list loads asynchronously, so its row is looked up only after it appears.
        waitUntil(() -> row(list, FULL_PLAN) != null);
        row(list, FULL_PLAN).findViewById(R.id.btnInvest).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof InvestDialog);
        return (InvestDialog) ShadowDialog.getLatestDialog();
    }
}
