/*
 * Checks the browse home screen and its plans, loans and notes-for-sale tabs against the stub
 * server's seeded state. Most tests change that state first, open the main screen on the browse
 * page and wait until the data shows. They then click views and check the intent each click
 * starts, with its extras, rather than opening the next screen. The tests share nothing but the
 * server state each one sets up.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.net.api_v2.content.Loans;
import com.solmero.lender.net.api_v2.content.SecuritizedLoans;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.hb.BonusWebViewActivity;
import com.solmero.lender.ui.invest.InvestmentActivity;
import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.loan.NoteDetailsActivity;
import com.solmero.lender.ui.main.MainPages;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import org.junit.Test;

import stubserver.State;
import unnamed.FormatUtils;
import unnamed.Navigator;

/**
 * C1 the browse home (also as a logged-out visitor sees it), C2 its banners, C3 its plans tab, C5 its loans tab,
 * C8 its notes-for-sale tab.
 */
public class BrowseTest extends AppTestBase {

    @Test
    public void homeShowsBalanceNoticeAndPromotion() {
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        // The browse page's fragment is found by the tag of its enum constant's name, and its own
        // view is searched so ids are taken from that page.
        View root = main.getSupportFragmentManager().findFragmentByTag(MainPages.BrowseNotesPage.name()).getView();
        TextView balance = (TextView) root.findViewById(R.id.txtBalance);
        View notice = root.findViewById(R.id.layoutSysMsg);
        View promotion = root.findViewById(R.id.imgHbIcon);
        waitUntil(() -> balance.length() > 0 && notice.isShown() && promotion.isShown());
        // The expected label uses the app's own yuan formatter on the server's cash, so it follows
        // any change to the demo user's balance.
        assertEquals("Balance: " + FormatUtils.formatYuanWithUnit(server.state().demo().cash), balance.getText().toString());

        notice.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The notice opens in the in-app web view with a link built on the stub server's base URL.
        assertEquals(server.getBaseUrl() + "h5/notice", web.getStringExtra("link"));

        promotion.performClick();
        Intent bonus = shadowOf(main).getNextStartedActivity();
        assertEquals(BonusWebViewActivity.class.getName(), bonus.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "h5/hongbao?client=app", bonus.getStringExtra("link"));
    }

    @Test
    public void anExpiredNoticeAndNoPromotionsShowNothing() {
        // The notice end is set one second in the past, so the notice counts as expired when the
        // app loads it.
        server.state().noticeEnd = System.currentTimeMillis() - 1000;
        server.state().promotions.clear();
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        View root = main.getSupportFragmentManager().findFragmentByTag(MainPages.BrowseNotesPage.name()).getView();
        TextView balance = (TextView) root.findViewById(R.id.txtBalance);
        waitUntil(() -> balance.length() > 0);
        // Half a second more lets any late responses arrive before the absence of both views is
        // checked; the balance alone only shows that the first response came.
        settle(500);
        assertFalse(root.findViewById(R.id.layoutSysMsg).isShown());
        assertFalse(root.findViewById(R.id.imgHbIcon).isShown());
    }

    @Test
    public void aLoggedOutVisitorSeesNoBalanceAndIsAskedToLogInToInvest() {
        Activity login = openLogin();
        Navigator.navigate(login, "solmero://app?version=1");
        // The deep link passes through one screen before the main screen, hence two steps of next
        // from the login.
        MainActivity main = (MainActivity) next(next(login));
        // The footer stays hidden for a visitor who has not logged in.
        assertFalse(main.findViewById(R.id.layoutFooter).isShown());
        ListView list = tab(main, R.id.browse_notes_page_finance_plan).getListView();
        waitUntil(() -> row(list, "压岁钱投资团") != null);
        row(list, "压岁钱投资团").findViewById(R.id.btnInvest).performClick();
        // Investing while logged out starts the login screen instead of the investment screen.
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannersAdvanceEveryFiveSecondsAndOpenTheirLink() {
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null);
        assertTrue(main.findViewById(R.id.indicator).isShown());
        assertEquals(0, pager.getCurrentItem());
        // Five seconds of clock turn the banner pager from item 0 to item 1.
        idleFor(5000);
        assertEquals(1, pager.getCurrentItem());

        pager.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "h5/banner/1", web.getStringExtra("link"));
        // A banner shares the same link it opens and turns sharing on.
        assertEquals(web.getStringExtra("link"), web.getStringExtra("shareLink"));
        assertTrue(web.getBooleanExtra("enableShare", false));
    }

    @Test
    public void plansTabListsPlansAndAnOpenOneLeadsToInvesting() {
        server.state().plans.get(194801L).enableWL = false;
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        ListView list = tab(main, R.id.browse_notes_page_finance_plan).getListView();
        waitUntil(() -> row(list, "稳盈宝·季度") != null);
        View open = row(list, "压岁钱投资团");
        assertTrue(texts(open).contains(FormatUtils.formatYuanWithUnit(server.state().plans.get(320401L).open)));
        assertTrue(texts(open).contains(main.getString(R.string.annualRate)));
        View full = row(list, "稳盈宝·季度");
        assertTrue(texts(full).contains(main.getString(R.string.planDetail_moneyFull)));
        // Earlier intents are cleared so that the null check below shows the full plan's row
        // starts nothing.
        shadowOf(main).clearNextStartedActivities();
        full.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        open.findViewById(R.id.btnInvest).performClick();
        Intent invest = shadowOf(main).getNextStartedActivity();
        assertEquals(InvestmentActivity.class.getName(), invest.getComponent().getClassName());
        // The investment screen receives the open plan's id as its loanId extra.
        assertEquals(320401L, invest.getLongExtra("loanId", 0));
    }

    @Test
    public void loansTabPagesOnFooterTapMarksFullLoansAndOpensALoan() {
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        BaseListFragment<?> loans = tab(main, R.id.browse_notes_page_spread_loans);
        State.Loan funding = server.state().loans.get(5000040L), repaid = server.state().loans.get(5000039L);
        waitUntil(() -> loans.getAdapter().getCount() == 10);
        assertEquals("INFUNDING", funding.status);
        View full = row(loans.getListView(), repaid.title);
        // A repaid loan shows the full button in place of invest, and a funding loan shows the
        // reverse.
        assertTrue(full.findViewById(R.id.btnFull).isShown() && !full.findViewById(R.id.btnInvest).isShown());
        View open = row(loans.getListView(), funding.title);
        assertTrue(open.findViewById(R.id.btnInvest).isShown() && !open.findViewById(R.id.btnFull).isShown());
        assertTrue(texts(open).contains(main.getString(R.string.annualRate)));
        shadowOf(main).clearNextStartedActivities();
        open.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(LoanDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(funding.id, details.getLongExtra("loanId", 0));

        assertEquals(10, loans.getAdapter().getCount());
        assertEquals(View.VISIBLE, loans.getFooterView().getVisibility());
        // A page holds ten loans. The footer tap loads a second page, whose first item at index 10
        // is loan 5000030.
        loans.getFooterView().performClick();
        waitUntil(() -> loans.getAdapter().getCount() == 20);
        assertEquals(5000030L, ((Loans.Loan) loans.getAdapter().getItem(10)).getLoanId());
    }

    @Test
    public void notesForSaleTabOffersOthersNotesAndOpensOne() {
        // Trade 600001's creation time is set to now so it is listed first, where the test expects
        // it at index 0.
        server.state().trades.stream().filter(t -> t.tradeId == 600001).findFirst().get().created = System.currentTimeMillis();
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        BaseListFragment<?> trades = tab(main, R.id.browse_notes_page_securitized_loans);
        waitUntil(() -> trades.getAdapter().getCount() == 10);
        assertEquals(600001, ((SecuritizedLoans.SecuritizedLoan) trades.getAdapter().getItem(0)).getTradeId());
        // The listing at index 0 is found by its withdraw text, and other users' listings by their
        // buy-now text.
        assertNotNull("the user's own listing offers to withdraw it", row(trades.getListView(), main.getString(R.string.attornCancel)));
        View other = row(trades.getListView(), main.getString(R.string.noteDetails_purchaseImmediately));
        assertTrue(texts(other).contains("Remaining principal: "));
        shadowOf(main).clearNextStartedActivities();
        other.performClick();
        Intent note = shadowOf(main).getNextStartedActivity();
        assertEquals(NoteDetailsActivity.class.getName(), note.getComponent().getClassName());
        // The buy-now row opens trade 600002's details.
        assertEquals(600002, note.getIntExtra("tradeId", 0));
    }

    @Test
    public void notesForSaleTabIsEmptyWhenNothingIsListed() {
        // Marking every trade sold leaves nothing on sale.
        server.state().trades.forEach(t -> t.status = "SOLD");
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        BaseListFragment<?> trades = tab(main, R.id.browse_notes_page_securitized_loans);
        // The wait ends when the loading view hides, since with no rows nothing else shows that
        // the load has finished.
        waitUntil(() -> !trades.getView().findViewById(R.id.loadingView).isShown());
        assertEquals(0, trades.getAdapter().getCount());
        // With no rows the more footer is gone rather than visible.
        assertEquals(View.GONE, trades.getFooterView().getVisibility());
    }
}
