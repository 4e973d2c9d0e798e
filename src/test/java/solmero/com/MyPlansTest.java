/*
 * Exercises the lucky-money my-plans screens against the stub server. It covers the summary of
 * held and past plans, the traded and repayment tabs, a plan's holdings with its grade chart and
 * grade lists, and a single investment's transfer, cancel, lock and coupon cases. Tests change the
 * server's state objects (holdings, trades, plans) before opening screens, then read them back to
 * see what the app sent. The helpers build on each other: openMyPlans logs in, openHoldings taps a
 * held row, and openInvestment uses tapRow to open one investment from the holdings list.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.base.BlankActivity;
import com.solmero.lender.ui.luckymoney.LuckyMyPlansActivity;
import com.solmero.lender.ui.myplans.MyPlanDetailsFragment;
import com.solmero.lender.ui.myplans.MyPlansChartActivity;
import com.solmero.lender.ui.myplans.MyPlansDetailsActivity;
import com.solmero.lender.ui.myplans.MyPlansGradesActivity;
import com.solmero.lender.ui.myplans.MyPlansGradesFragment;
import com.solmero.lender.ui.myplans.MyPlansPartialTradedFragment;
import com.solmero.lender.ui.myplans.MyPlansRepaymentFragment;
import com.solmero.lender.ui.myplans.MyPlansTradeHistoryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.ConfirmDialog;
import unnamed.FormatUtils;
import unnamed.InvestDialog;

/** G1-G7: my plans, one plan's holdings, one investment, its transfer and cancel, traded history, notes in repayment and their interest. */
public class MyPlansTest extends AppTestBase {

    /** Logs the demo user in and opens "my plans" from the lucky-money home. */
    private LuckyMyPlansActivity openMyPlans() {
        Activity home = loginAsDemo();
        home.findViewById(R.id.btnLuckyMyPlans).performClick();
        return (LuckyMyPlansActivity) next(home);
    }

    @Test
    public void myPlansShowsSummaryHeldAndPastPlansAndItsTabs() {
        // A listed and a cancelled transfer (G4, G5) were never sold.
        for (String status : new String[] {"LISTED", "CANCELLED"}) {
            // Each added trade is a plan transfer of the demo user's first holding that never
            // sold, and the traded tab must leave both out.
            State.Trade trade = new State.Trade();
            trade.plan = true;
            trade.owner = server.state().demo().aid;
            trade.ref = server.state().holdings.get(0).lpId;
            trade.status = status;
            server.state().trades.add(trade);
        }
        LuckyMyPlansActivity page = openMyPlans();
        LinearLayout held = (LinearLayout) page.findViewById(R.id.lyHoldInvest);
        LinearLayout past = (LinearLayout) page.findViewById(R.id.lyOldInvest);
        TextView holdAmount = (TextView) page.findViewById(R.id.tvHoldAmount);
        // The test expects two held rows and one past row, and the hold amount must be filled
        // before anything is read.
        waitUntil(() -> held.getChildCount() == 2 && past.getChildCount() == 1 && holdAmount.length() > 0);
        String shown = texts(held);
        assertTrue(shown, shown.contains(server.state().plans.get(320401L).name));
        // contains is used because the text around 33,000 may hold more than the grouped number.
        assertTrue(holdAmount.getText().toString(), holdAmount.getText().toString().contains("33,000"));

        // G6: the traded tab lists only the sold plan notes.
        page.findViewById(R.id.rbPlanQuota).performClick();
        // Switching to the quota tab first and then to traded checks that a tab switch also hides
        // the previous child fragment, not just that traded shows.
        idleFor(100);
        page.findViewById(R.id.rbPlanTraded).performClick();
        idleFor(100);
        Fragment tabs = page.getSupportFragmentManager().findFragmentById(R.id.contentFramLayout);
        MyPlansTradeHistoryFragment traded = (MyPlansTradeHistoryFragment)
                tabs.getChildFragmentManager().findFragmentByTag(String.valueOf(R.id.rbPlanTraded));
        waitUntil(() -> traded.getAdapter() != null && traded.getAdapter().getCount() == 1);
        // Building the row view runs the adapter's binding on the single sold note.
        traded.getAdapter().getView(0, null, traded.getListView());
        assertTrue(traded.isVisible());
        assertTrue(!tabs.getChildFragmentManager().findFragmentByTag(String.valueOf(R.id.rbPlanQuota)).isVisible());
    }

    /** From my plans, taps the held row of the given plan and returns the holdings page it opens. */
    private BlankActivity openHoldings(long planId) {
        LuckyMyPlansActivity page = openMyPlans();
        LinearLayout held = (LinearLayout) page.findViewById(R.id.lyHoldInvest);
        // Waits for both held rows, then clicks each row whose text contains the plan's name.
        // next(page) then returns the screen that click opened.
        waitUntil(() -> held.getChildCount() == 2);
        String name = server.state().plans.get(planId).name;
        for (int i = 0; i < held.getChildCount(); i++) {
            if (texts(held.getChildAt(i)).contains(name)) held.getChildAt(i).performClick();
        }
        return (BlankActivity) next(page);
    }

    /** Taps the row at the position of a list page and returns the screen it opens. */
    private Activity tapRow(BaseListFragment<?> list, int position) {
        // The row view is built from the adapter and clicked directly, so it need not be laid out
        // or visible.
        list.getListView().getAdapter().getView(position, null, list.getListView()).performClick();
        return next(list.getActivity());
    }

    @Test
    public void planHoldingsLeadToTheGradeChartAndTheLoansOfAGrade() {
        BlankActivity holdings = openHoldings(320401L);
        MyPlanDetailsFragment details = (MyPlanDetailsFragment) holdings.getSupportFragmentManager().findFragmentById(R.id.myplan_details_fragment);
        TextView rate = (TextView) holdings.findViewById(R.id.tvPlanRate);
        // Two holdings belong to this plan, and the plan rate must be filled before the chart is
        // opened.
        waitUntil(() -> details.getAdapter().getCount() == 2 && rate.length() > 0);

        holdings.findViewById(R.id.lyDisperseLoans).performClick();
        MyPlansChartActivity chart = (MyPlansChartActivity) next(holdings);
        TextView gradeA = (TextView) chart.findViewById(R.id.tvALoans);
        waitUntil(() -> gradeA.length() > 0);
        // The grade A line must name the grade and give a rate with two decimals, such as 8.00%.
        assertTrue(gradeA.getText().toString(), gradeA.getText().toString().matches(".* A .*\\d\\.\\d\\d%.*"));

        chart.findViewById(R.id.lyDisperseDetails).performClick();
        // The grades screen is built through an ActivityController so it can be recreated later,
        // as on a rotation.
        ActivityController<MyPlansGradesActivity> controller = Robolectric.buildActivity(MyPlansGradesActivity.class,
                shadowOf(chart).getNextStartedActivity()).setup();
        MyPlansGradesActivity grades = controller.get();
        // Grade tabs are added as fragments tagged with their radio id, so the wait is for the
        // grade A fragment to appear.
        waitUntil(() -> grades.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rbTypeA)) != null);
        MyPlansGradesFragment loans = (MyPlansGradesFragment) grades.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rbTypeA));
        waitUntil(() -> loans.getAdapter().getCount() > 0);
        loans.getAdapter().getView(0, null, loans.getListView());
        // The first grade A loan shows its expected rate of 8.00% through the
        // mPlans_expectedRateData format.
        assertEquals(grades.getString(R.string.mPlans_expectedRateData, "8.00%"), ((TextView) loans.getView().findViewById(R.id.tvRate)).getText().toString());
        grades.findViewById(R.id.rbTypeB).performClick();
        idleFor(100);
        // Grade B replaces A as the visible tab.
        assertTrue(!loans.isVisible());

        // Recreated (turned) on grade B, the page shows grade A again, and only A.
        MyPlansGradesActivity turned = controller.recreate().get();
        waitUntil(() -> turned.findFragment(String.valueOf(R.id.rbTypeA)).isVisible()
                && !turned.findFragment(String.valueOf(R.id.rbTypeB)).isVisible());
    }

    /** Opens the holdings of the lucky-money plan and taps the row of the given holding. */
    private MyPlansDetailsActivity openInvestment(long planId, long lpId) {
        BlankActivity holdings = openHoldings(planId);
        MyPlanDetailsFragment details = (MyPlanDetailsFragment) holdings.getSupportFragmentManager().findFragmentById(R.id.myplan_details_fragment);
        waitUntil(() -> details.getAdapter().getCount() > 0);
        // The holdings list has two rows here, so a holding that is not in row 0 is taken to be in
        // row 1.
        int row = details.getAdapter().getItem(0).getLpId() == lpId ? 0 : 1;
        return (MyPlansDetailsActivity) tapRow(details, row);
    }

    /** Types into the latest InvestDialog and taps its button; returns the toast shown, if any. */
    private static String confirm(InvestDialog dialog, String amount) {
        // Resetting the toasts first makes a null return mean that this tap showed no toast.
        ShadowToast.reset();
        dialog.getInputEditText().setText(amount);
        dialog.getInvestButton().performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anInvestmentIsTransferredAfterItsChecksAndTheTransferIsCancelled() {
        State.Holding h1 = server.state().holdings.get(0);
        MyPlansDetailsActivity detail = openInvestment(h1.planId, h1.lpId);
        Button transfer = (Button) detail.findViewById(R.id.btnTransfer);
        // The transfer label appears once the investment details have loaded.
        waitUntil(() -> transfer.getText().toString().equals(detail.getString(R.string.assignmentOfCreditorRights)));
        String shown = texts(detail.getWindow().getDecorView());
        // The holding is 10,000, so the 4,000 transfer below is partial.
        assertTrue(shown, shown.contains("10,000"));

        // G4: the amount is checked before the trade password is asked for.
        transfer.performClick();
        InvestDialog dialog = (InvestDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.myPlansDetails_pleaseEnter_transferAmount), confirm(dialog, ""));
        // Each bad amount is refused with a toast: an empty field, a value that is not a number,
        // and 500, which is under the 1,000.00 yuan minimum.
        assertEquals(detail.getString(R.string.myPlansDetails_inputError), confirm(dialog, "1.2.3"));
        assertEquals(detail.getString(R.string.myPlansDetails_minTransferAmount, "1,000.00" + detail.getString(R.string.rmbBlankYuan)),
                confirm(dialog, "500"));
        // 4000 passes the checks, so no toast is shown and the trade password pad comes next.
        assertNull(confirm(dialog, "4000"));
        // A wrong password is refused with an alert and creates no trade, so the holding's trade
        // id stays 0.
        typeTradeKey("654321");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(0, h1.tradeId);
        // The right password makes the server create the trade and write its id back into the
        // holding.
        typeTradeKey("123456");
        waitUntil(() -> h1.tradeId > 0);
        State.Trade trade = server.state().trades.stream().filter(t -> t.tradeId == h1.tradeId).findFirst().get();
        // The trade with that id must be partial and for 4000, the amount typed.
        assertTrue(trade.partial && trade.amount == 4000);
        // While a transfer is pending, the same button switches to cancel.
        waitUntil(() -> transfer.getText().toString().equals(detail.getString(R.string.attornCancel)));

        // G5: the pending transfer is withdrawn after a confirmation.
        transfer.performClick();
        // The cancel is confirmed with the dialog's OK button. The server then clears the trade
        // id, and the button goes back to transfer.
        findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.messagebox_ok)).performClick();
        waitUntil(() -> h1.tradeId == 0);
        waitUntil(() -> transfer.getText().toString().equals(detail.getString(R.string.assignmentOfCreditorRights)));
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.myPlansDetails_cancelDone)));
    }

    @Test
    public void aLockedInvestmentCannotBeTransferredAndACouponOneShowsTheCouponNoticeFirst() {
        State.Holding h1 = server.state().holdings.get(0), h2 = server.state().holdings.get(1);
        // Giving the first holding a coupon makes its transfer show the coupon notice first, while
        // the second holding is still locked.
        h1.couponId = 40001;
        BlankActivity holdings = openHoldings(h1.planId);
        MyPlanDetailsFragment details = (MyPlanDetailsFragment) holdings.getSupportFragmentManager().findFragmentById(R.id.myplan_details_fragment);
        waitUntil(() -> details.getAdapter().getCount() == 2);
        // With two rows, the other row (1 - rowOfH1) belongs to h2.
        int rowOfH1 = details.getAdapter().getItem(0).getLpId() == h1.lpId ? 0 : 1;
        MyPlansDetailsActivity locked = (MyPlansDetailsActivity) tapRow(details, 1 - rowOfH1);
        Button lockedButton = (Button) locked.findViewById(R.id.btnTransfer);
        waitUntil(() -> lockedButton.length() > 0);
        // A locked holding's button shows the days until the lock ends (20 here) and is disabled.
        assertEquals(locked.getString(R.string.mPlans_autoEndDays, 20L), lockedButton.getText().toString());
        assertTrue(!lockedButton.isEnabled());
        // The lock ends at the buy date plus the plan's lock days times State.DAY.
        long lockEnd = h2.buyDate + server.state().plans.get(h2.planId).lockDays * State.DAY;
        assertEquals(FormatUtils.formatDate(lockEnd), ((TextView) locked.findViewById(R.id.tvEndDate)).getText().toString());

        MyPlansDetailsActivity coupon = (MyPlansDetailsActivity) tapRow(details, rowOfH1);
        Button transfer = (Button) coupon.findViewById(R.id.btnTransfer);
        // The coupon holding's button is enabled. Tapping it first shows a ConfirmDialog, and
        // accepting that opens the InvestDialog.
        waitUntil(() -> transfer.isEnabled() && transfer.length() > 0);
        transfer.performClick();
        ConfirmDialog notice = (ConfirmDialog) ShadowDialog.getLatestDialog();
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InvestDialog);
    }

    @Test
    public void aPartlyTransferredInvestmentListsItsPartialTransfers() {
        State.Holding h3 = server.state().holdings.get(2);
        MyPlansDetailsActivity detail = openInvestment(h3.planId, h3.lpId);
        View traded = detail.findViewById(R.id.lyTradedSections);
        // The traded sections appear only for a holding with partial transfers; h3 has one, of
        // 2,000.00.
        waitUntil(traded::isShown);
        traded.performClick();
        BlankActivity history = (BlankActivity) next(detail);
        MyPlansPartialTradedFragment list = (MyPlansPartialTradedFragment) history.getSupportFragmentManager().findFragmentById(R.id.partial_traded_fragment);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list.getListView());
        assertEquals("2,000.00", ((TextView) row.findViewById(R.id.tvAmount)).getText().toString());
    }

    /** G7: the repayment tab lists the plan notes; a row opens the investment with the note's interest. */
    @Test
    public void planNotesInRepaymentOpenTheInvestmentAndItsInterest() {
        State.Holding h2 = server.state().holdings.get(1);
        // A nonzero trade id marks h2 as in transfer, and the repayment row must show this.
        h2.tradeId = 1;
        LuckyMyPlansActivity page = openMyPlans();
        page.findViewById(R.id.rbPlanRepayment).performClick();
        idleFor(100);
        Fragment tabs = page.getSupportFragmentManager().findFragmentById(R.id.contentFramLayout);
        MyPlansRepaymentFragment notes = (MyPlansRepaymentFragment)
                tabs.getChildFragmentManager().findFragmentByTag(String.valueOf(R.id.rbPlanRepayment));
        // Three notes are listed, with h1 and h2 among them.
        waitUntil(() -> notes.getAdapter() != null && notes.getAdapter().getCount() == 3);
        State.Holding h1 = server.state().holdings.get(0);
        // The loops below find the rows of h1 and h2 by order id. They assume both are listed;
        // otherwise getItem runs past the end.
        int row = 0;
        while (notes.getAdapter().getItem(row).getOrderId() != h1.lpId) row++;
        // A row recycled from a note not in transfer shows the label of the one in transfer.
        int inTransfer = 0;
        while (notes.getAdapter().getItem(inTransfer).getOrderId() != h2.lpId) inTransfer++;
        // The view built for h1 is reused for h2, so rebinding must make the status label visible,
        // not only building a new view.
        View recycled = notes.getListView().getAdapter().getView(row, null, notes.getListView());
        notes.getListView().getAdapter().getView(inTransfer, recycled, notes.getListView());
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.txtStatus2).getVisibility());
        notes.getListView().getAdapter().getView(row, null, notes.getListView()).performClick();
        MyPlansDetailsActivity detail = (MyPlansDetailsActivity) next(page);
        Button transfer = (Button) detail.findViewById(R.id.btnTransfer);
        TextView invested = (TextView) detail.findViewById(R.id.plan_mgt_interest_invest);
        // Waits for the invested amount and for the button to show transfer, since h1 has no
        // pending trade.
        waitUntil(() -> invested.length() > 0
                && transfer.getText().toString().equals(detail.getString(R.string.assignmentOfCreditorRights)));
        assertTrue(invested.getText().toString(), invested.getText().toString().startsWith("10,000"));
        detail.findViewById(R.id.plan_mgt_detail_link).performClick();
        // The detail link opens the plan with h1's planId, passed as the loanId extra.
        assertEquals(h1.planId, shadowOf(detail).getNextStartedActivity().getLongExtra("loanId", 0));
    }
}
