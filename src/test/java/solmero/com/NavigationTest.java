/*
 * Checks how the app moves between screens: each drawer entry of the main screen, app links passed
 * to Navigator, links tapped inside the in-app browser, the forum and VIP web pages, and the plain
 * notice screen. Most checks read the started intents that Robolectric records, clearing them
 * first wherever earlier starts could be picked up. Web pages are checked through the shadow
 * WebView's last loaded URL, its WebViewClient and its JavaScript interface.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.base.BlankActivity;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.account.AccountNewPageFragment;
import com.solmero.lender.ui.account.transactionhistory.TransactionHistoryPagerFragment;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;
import com.solmero.lender.ui.forum.ForumWebViewActivity;
import com.solmero.lender.ui.forum.VipBriefWebViewActivity;
import com.solmero.lender.ui.loan.LoanDetailsActivity;
import com.solmero.lender.ui.main.MainPages;
import com.solmero.lender.ui.message.MessageActivity;
import com.solmero.lender.ui.mynotes.MyNotesPageFragment;
import com.solmero.lender.ui.myplans.MyPlansPageFragment;
import com.solmero.lender.ui.news.NewsCenterPageFragment;
import com.solmero.lender.ui.personalcenter.PersonalCenterActivity;
import com.solmero.lender.ui.settings.SettingShareActivity;
import com.solmero.lender.ui.settings.SettingsPageFragment;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import stubserver.State;
import unnamed.Navigator;
import unnamed.ShareInfoJsBridge;

/** The main screen's drawer pages, links into the app (W4), the in-app browser (W1) and the pages it shows. */
public class NavigationTest extends AppTestBase {

    @Test
    public void eachDrawerPageOpensItsScreen() {
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        ListView drawer = (ListView) main.findViewById(R.id.navigation_drawer);
        // Entries match MainPages.values() by index, so this array must follow the enum's order.
        // Fragment pages replace the main content, and activity pages start a new screen.
        Class<?>[] screens = {BrowseNotesPageFragment.class, ForumWebViewActivity.class, NewsCenterPageFragment.class,
                AccountLoginActivity.class, AccountNewPageFragment.class, MyPlansPageFragment.class, MyNotesPageFragment.class,
                TransactionHistoryPagerFragment.class, BlankActivity.class, SettingsPageFragment.class};
        MainPages[] pages = MainPages.values();
        assertEquals(pages.length, drawer.getCount());
        for (int i = 0; i < pages.length; i++) {
            // Clearing first makes getNextStartedActivity return only the start made by this
            // entry.
            shadowOf(main).clearNextStartedActivities();
            drawer.performItemClick(null, i, i);
            idleFor(100);
            // A fragment page must be resumed in the content frame and set the screen title to the
            // page's title.
            if (Fragment.class.isAssignableFrom(screens[i])) {
                Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.contentFramLayout);
                assertTrue(pages[i] + " shows " + shown, screens[i].isInstance(shown) && shown.isResumed());
                assertEquals(pages[i].getTitle(), main.getTitle().toString());
            } else {
                Intent started = shadowOf(main).getNextStartedActivity();
                assertEquals(pages[i].name(), screens[i].getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void aNewsLinkOpensTheNewsPageWhoseItemsOpenInTheBrowser() {
        Activity home = loginAsDemo();
        Navigator.navigate(home, "solmero://page?pageName=news");
        // The link goes through one started screen before reaching the main screen, so next is
        // taken twice.
        MainActivity main = (MainActivity) next(next(home));
        BaseListFragment<?> news = (BaseListFragment<?>) main.getSupportFragmentManager()
                .findFragmentByTag(MainPages.NewsCenterPage.name());
        assertTrue(news instanceof NewsCenterPageFragment);
        // The list must hold exactly as many rows as the server has news items.
        waitUntil(() -> news.getAdapter().getCount() == server.state().news.length);
        assertNotNull(row(news.getListView(), server.state().news[server.state().news.length - 1][0]));
        settle(300);
        // After settling the count is unchanged, so showing the last row did not request another
        // page.
        assertEquals("the news comes whole: the last row loads no more", server.state().news.length, news.getAdapter().getCount());
        row(news.getListView(), server.state().news[0][0]).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        // A news item opens the browser at its link under the server base, and the share link is
        // the same.
        assertEquals(server.getBaseUrl() + "h5/news/1", web.getStringExtra("link"));
        assertEquals(web.getStringExtra("link"), web.getStringExtra("shareLink"));

        WebViewActivity page = (WebViewActivity) start(web);
        assertEquals(web.getStringExtra("link"), shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void theBrowserHandsAppLinksAndPhoneNumbersOn() {
        Activity home = loginAsDemo();
        WebViewActivity.startWebViewSimple(home, server.getBaseUrl() + "h5/notice", "notice", true);
        WebViewActivity page = (WebViewActivity) next(home);
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // Returning true means the browser handled the link itself. The loan link starts a screen
        // that in turn starts the loan details.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "solmero://loan?loanId=5000040"));
        Activity deepLink = next(page);
        assertEquals(LoanDetailsActivity.class.getName(), shadowOf(deepLink).getNextStartedActivity().getComponent().getClassName());
        shadowOf(page).clearNextStartedActivities();
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "solmero://plan?planId=320401"));
        Activity broken = next(page);
        // The plan link's screen starts nothing and finishes itself.
        assertNull("a plan link without its waiting list id opens nothing", shadowOf(broken).getNextStartedActivity());
        assertTrue(broken.isFinishing());
        // A tel link opens the dialer with ACTION_DIAL. An ordinary page URL returns false, so the
        // WebView loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "tel:4008001234"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
        assertFalse(client.shouldOverrideUrlLoading(page.webView, server.getBaseUrl() + "h5/news/2"));
    }

    @Test
    public void theForumLoadsFromTheServerAndSharesWhatItsPageSets() throws Exception {
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        ListView drawer = (ListView) main.findViewById(R.id.navigation_drawer);
        shadowOf(main).clearNextStartedActivities();
        // The Social entry opens the forum, which loads the server's forum/ path.
        drawer.performItemClick(null, MainPages.Social.ordinal(), 0);
        ForumWebViewActivity forum = (ForumWebViewActivity) next(main);
        String url = shadowOf(forum.webView).getLastLoadedUrl();
        assertEquals(server.getBaseUrl() + "forum/", url);

        ((ShareInfoJsBridge) shadowOf(forum.webView).getJavascriptInterface("DRJS"))
                .setShareInfo("?title=Forum&description=&iconurl=&link=" + URLEncoder.encode(url + "thread-1", "utf-8"));
        // The page sets the share data through the DRJS JavaScript interface as a query string
        // with a URL-encoded link. The share button passes the decoded link and the title on to
        // SettingShareActivity.
        forum.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(forum).getNextStartedActivity();
        assertEquals(SettingShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(url + "thread-1", share.getStringExtra("shareLink"));
        assertEquals("Forum", share.getStringExtra("title"));
    }

    @Test
    public void theVipPageShowsTheLevelAndReloadsWhenItChanges() {
        Activity home = loginAsDemo();
        PersonalCenterActivity center = (PersonalCenterActivity) openPersonalCenter(home);
        State.User demo = server.state().demo();
        // The VIP entry is clicked again on each poll until a click starts a screen.
        waitUntil(() -> {
            center.findViewById(R.id.siVip).performClick();
            return shadowOf(center).peekNextStartedActivity() != null;
        });
        Intent vip = shadowOf(center).getNextStartedActivity();
        // The link carries the demo user's VIP level 2, 1200 points and the from marker.
        String link = server.getBaseUrl() + "forum/home.php?mod=space&do=vip&viplevel=2&vippoint=1200&from=mobileapp";
        assertEquals(link, vip.getStringExtra("link"));
        ActivityController<VipBriefWebViewActivity> page = Robolectric.buildActivity(VipBriefWebViewActivity.class, vip).setup();
        assertEquals(link, shadowOf(page.get().webView).getLastLoadedUrl());

        demo.vipLevel = 3;
        // After the server's level changes to 3, pausing and resuming the page reloads it with the
        // new level and sets RESULT_OK.
        page.pause().resume();
        waitUntil(() -> shadowOf(page.get().webView).getLastLoadedUrl().contains("viplevel=3"));
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());
    }

    @Test
    public void aNoticeShowsItsTextAndClosesWithItsButton() {
        // MessageActivity shows its title and description extras in a dialog.
        Intent intent = new Intent(app(), MessageActivity.class).putExtra("title", "Notice").putExtra("description", "Maintenance tonight");
        MessageActivity notice = (MessageActivity) start(intent);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Notice") && shown.contains("Maintenance tonight"));
        // The dialog's button closes it and finishes the screen; the short idle lets that finish
        // run.
        findButton(dialog.getWindow().getDecorView(), notice.getString(R.string.message_iKonw)).performClick();
        idleFor(10);
        assertTrue(notice.isFinishing());
    }
}
