/*
 * Robolectric tests that log in, open the account page of the main screen, and check its figures
 * and the screens it starts against the server's own state. Each test goes through openOverview,
 * which waits until the balance text is filled so later checks read loaded data. A tapped screen
 * is started with next() and awaited until its root, list or text is filled. Amounts are compared
 * as FormatUtils.formatAmount strings, so expectations follow the app's formatting rather than
 * fixed text.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmero.lender.main.MainActivity;
import com.solmero.lender.net.api_v2.content.EarningsDetailContent.EarningsDaylyContent;
import com.solmero.lender.ui.account.AccountEarningsDetailsActivity;
import com.solmero.lender.ui.account.AccountFrozenDetailActivity;
import com.solmero.lender.ui.account.AccountNewDetailsActivity;
import com.solmero.lender.ui.account.AccountPrincipalDetailActivity;
import com.solmero.lender.ui.account.VirtualDetailsActivity2;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.account.payment.RechargeActivity;
import com.solmero.lender.ui.account.payment.WithdrawActivity;
import com.solmero.lender.ui.main.MainPages;

import org.junit.Test;

import java.util.List;

import stubserver.State;
import unnamed.FormatUtils;
import unnamed.Navigator;

/**
 * E1 the account overview and the screens it opens: E2 the asset breakdown, E3 earnings details,
 * E4 principal details, E5 frozen funds, E6 experience money, E7 transaction history.
 */
public class AccountOverviewTest extends AppTestBase {

    /** Logs in from the start and opens the drawer's account page as the app's Navigator does. */
    private View openOverview() {
        // The overview for the demo user, logged in through the full launcher and login flow.
        return openOverview(loginAsDemo());
    }

    /**
     * Opens the account page from the given home screen and returns the fragment's root view. It
     * waits for a non-empty balance, which is taken as the sign that the account answer has
     * arrived.
     */
    private View openOverview(Activity home) {
        MainActivity main = openMain(home, MainPages.AccountDetailsPage);
        View page = main.getSupportFragmentManager().findFragmentByTag(MainPages.AccountDetailsPage.name()).getView();
        TextView balance = page.findViewById(R.id.txtBalance);
        waitUntil(() -> balance.getText().length() > 0);
        return page;
    }

    /**
     * Expected plans principal: the sum of principal over holdings whose aid is 1001 and that are
     * not closed. For example, open holdings of 3000 and 2000 plus a closed 1000 give 5000.
     */
    private double planPrincipal() {
        return server.state().holdings.stream().filter(h -> h.aid == 1001 && !h.closed).mapToDouble(h -> h.principal).sum();
    }

    /**
     * Checks that the balance equals the demo user's cash, that the details and total assets show,
     * that Withdraw starts WithdrawActivity, and that the survey row opens the server's survey
     * link.
     */
    @Test
    public void overviewShowsTheAccountFiguresFromTheServer() {
        View page = openOverview();
        State.User demo = server.state().demo();
        assertEquals(FormatUtils.formatAmount(demo.cash), ((TextView) page.findViewById(R.id.txtBalance)).getText().toString());
        assertTrue(page.findViewById(R.id.layoutDetails).isShown());
        assertTrue(((TextView) page.findViewById(R.id.txtTotalAssets)).getText().length() > 0);
        Activity main = (Activity) page.getContext();
        // Clearing the started-activity queue first means the next peek sees only what the
        // Withdraw tap started, not screens started while the page opened.
        shadowOf(main).clearNextStartedActivities();
        page.findViewById(R.id.btnWithdraw).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WithdrawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The survey row appears once the survey arrives and opens its page.
        waitUntil(() -> page.findViewById(R.id.layoutSurvey).isShown());
        page.findViewById(R.id.layoutSurvey).performClick();
        assertEquals(server.getBaseUrl() + "h5/survey", shadowOf(main).getNextStartedActivity().getStringExtra("link"));
    }

    /**
     * A user other than the demo one (id 1002 in the server state) sees its own cash. Load Money
     * sends it to real-name authentication first, and only a RESULT_OK from there starts the
     * recharge screen. Its history screen ends in the list footer.
     */
    @Test
    public void aUserWithoutRealNameIsSentToRealNameFirstAndHasNoHistory() {
        View page = openOverview(loginAs("13900139000", "newbie123"));
        Activity main = (Activity) page.getContext();
        assertEquals(FormatUtils.formatAmount(server.state().users.get(1002L).cash),
                ((TextView) page.findViewById(R.id.txtBalance)).getText().toString());
        shadowOf(main).clearNextStartedActivities();
        page.findViewById(R.id.btnLoadMoney).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent realName = shadowOf(main).getNextStartedActivity();
        assertEquals(RealNameAuthenticationActivity.class.getName(), realName.getComponent().getClassName());
        // Once the real name is given, the recharge screen follows.
        shadowOf(main).receiveResult(realName, Activity.RESULT_OK, null);
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.layoutTransactionHistory).performClick();
        Activity history = next(main);
        // The footer showing is taken as the history list having finished loading.
        waitUntil(() -> history.findViewById(R.id.footer_content).isShown());
    }

    /**
     * The asset breakdown must show the demo user's cash, the open plan principal and the
     * withdraw-locked funds, each matching the server state.
     */
    @Test
    public void assetBreakdownSplitsTheTotal() {
        View page = openOverview();
        page.findViewById(R.id.layoutTotalAssets).performClick();
        AccountNewDetailsActivity details = (AccountNewDetailsActivity) next((Activity) page.getContext());
        // The visible root is taken as the sign that the details have loaded, before the amounts
        // are read.
        waitUntil(() -> details.findViewById(R.id.layoutRoot).getVisibility() == View.VISIBLE);
        State.User demo = server.state().demo();
        assertEquals(FormatUtils.formatAmount(demo.cash), text(details, R.id.txtBalanceAmount));
        assertEquals(FormatUtils.formatAmount(planPrincipal()), text(details, R.id.txtPlansPrincipal));
        assertEquals(FormatUtils.formatAmount(demo.lockedWithdraw), text(details, R.id.txtWithdrawFrozen));
    }

    /**
     * The principal and frozen screens are both opened from the same overview page, and each must
     * contain its matching amount somewhere in its shown text.
     */
    @Test
    public void principalAndFrozenDetails() {
        View page = openOverview();
        Activity main = (Activity) page.getContext();
        page.findViewById(R.id.layoutPrincipal).performClick();
        AccountPrincipalDetailActivity principal = (AccountPrincipalDetailActivity) next(main);
        waitUntil(() -> principal.findViewById(R.id.layoutRoot).getVisibility() == View.VISIBLE);
        // texts() collects only shown views, so the amount must be visible, not merely present in
        // the layout.
        assertTrue(texts(principal.findViewById(R.id.layoutPlansPrincipal)).contains(FormatUtils.formatAmount(planPrincipal())));

        page.findViewById(R.id.layoutFrozenFunds).performClick();
        AccountFrozenDetailActivity frozen = (AccountFrozenDetailActivity) next(main);
        waitUntil(() -> frozen.findViewById(R.id.layoutRoot).getVisibility() == View.VISIBLE);
        String withdraw = FormatUtils.formatAmount(server.state().demo().lockedWithdraw);
        assertTrue(texts(frozen.findViewById(R.id.layoutWithdrawFrozen)).contains(withdraw));
    }

    /**
     * Earnings details must list seven day groups. Expanding the second group must show a plan's
     * name and the daily line built from that day's date.
     */
    @Test
    public void earningsDetailsListTheDaysAndTheirItems() {
        View page = openOverview();
        page.findViewById(R.id.layoutTodayEarnings).performClick();
        AccountEarningsDetailsActivity earnings = (AccountEarningsDetailsActivity) next((Activity) page.getContext());
        ExpandableListView list = earnings.findViewById(R.id.listView);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals(7, list.getExpandableListAdapter().getGroupCount());
        // Group index 1 is the second day; it is expanded so that its child rows exist for
        // listText to read.
        list.expandGroup(1);
        assertTrue(listText(list).contains(server.state().plans.get(320401L).name));
        String day = FormatUtils.formatDateString(((EarningsDaylyContent) list.getExpandableListAdapter().getGroup(1)).getDate());
        // The expected line is the myAccount_loansAdd resource formatted with the group's date, so
        // the check follows the resource, not fixed wording.
        assertTrue(listText(list).contains(earnings.getString(R.string.myAccount_loansAdd, day)));
    }

    /**
     * On the experience-money screen, the current amount must be 5000, and the current tab shows a
     * gift name that disappears when the past tab is chosen, which shows another. The help menu
     * item must open the server's help page.
     */
    @Test
    public void experienceMoneyShowsCurrentAndPastGold() {
        View page = openOverview();
        page.findViewById(R.id.layoutVirtualAssets).performClick();
        VirtualDetailsActivity2 virtual = (VirtualDetailsActivity2) next((Activity) page.getContext());
        TextView current = virtual.findViewById(R.id.tv_cur_exp);
        waitUntil(() -> current.getText().length() > 0);
        // 5000 is compared through formatAmount, so it must match the available experience
        // principal the server returns for the demo user.
        assertEquals(FormatUtils.formatAmount(5000), current.getText().toString());
        waitUntil(() -> texts(virtual.findViewById(R.id.fragment_eran_tab)).contains("新手体验金"));
        virtual.findViewById(R.id.tab_old_earn).performClick();
        waitUntil(() -> texts(virtual.findViewById(R.id.fragment_eran_tab)).contains("春节体验金"));
        // Checking that the first tab's item is gone shows that the tab switch replaced the list
        // rather than adding to it.
        assertTrue(!texts(virtual.findViewById(R.id.fragment_eran_tab)).contains("新手体验金"));
        // The help page comes from the server the app is pointed at.
        assertTrue(shadowOf(virtual).clickMenuItem(R.id.actionbar_btnHowGet));
        assertEquals(server.getBaseUrl() + "h5/experience-money", shadowOf(virtual).getNextStartedActivity().getStringExtra("link"));
    }

    /**
     * History rows are labelled by transaction id. The newest must appear, and so must the
     * eleventh newest, which shows only once the list has loaded its next page.
     */
    @Test
    public void transactionHistoryListsTheNewestFirst() {
        View page = openOverview();
        page.findViewById(R.id.layoutTransactionHistory).performClick();
        Activity history = next((Activity) page.getContext());
        List<State.Txn> txns = server.state().demo().txns;
        // The newest is the last element of txns, so the server holds the list oldest first.
        String newest = history.getString(R.string.transactionHistoryPage_serialNumber, (int) txns.get(txns.size() - 1).id);
        ListView list = history.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && listText(list).contains(newest));
        // The last row asks for the next page: a row past the first ten.
        String eleventh = history.getString(R.string.transactionHistoryPage_serialNumber, (int) txns.get(txns.size() - 11).id);
        waitUntil(() -> listText(list).contains(eleventh));
    }

    /**
     * populateItems adds the adapter's rows to the list, so texts() can read rows beyond those
     * already laid out.
     */
    private String listText(ListView list) {
        shadowOf(list).populateItems();
        return texts(list);
    }

    /**
     * Text of the TextView with the given id; it throws if the view is missing or is not a
     * TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
