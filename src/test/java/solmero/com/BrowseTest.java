package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;
import com.solmero.lender.ui.hb.BonusWebViewActivity;
import com.solmero.lender.ui.main.MainPages;
import com.solmero.lender.ui.widget.webview.WebViewActivity;

import org.junit.Test;

import unnamed.FormatUtils;
import unnamed.Navigator;

/** C1 the browse home, C2 its banners. */
public class BrowseTest extends AppTestBase {

    private MainActivity openMain(MainPages page) {
        Activity home = loginAsDemo();
        Navigator.openMainPage(home, page);
        return (MainActivity) next(home);
    }

    @Test
    public void homeShowsBalanceNoticeAndPromotion() {
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        View root = main.getSupportFragmentManager().findFragmentByTag(MainPages.BrowseNotesPage.name()).getView();
        TextView balance = (TextView) root.findViewById(R.id.txtBalance);
        View notice = root.findViewById(R.id.layoutSysMsg);
        View promotion = root.findViewById(R.id.imgHbIcon);
        waitUntil(() -> balance.length() > 0 && notice.isShown() && promotion.isShown());
        assertEquals(main.getString(R.string.browseNotesPage_balance)
                + FormatUtils.formatYuanWithUnit(server.state().demo().cash), balance.getText().toString());

        notice.performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "h5/notice", web.getStringExtra("link"));

        promotion.performClick();
        Intent bonus = shadowOf(main).getNextStartedActivity();
        assertEquals(BonusWebViewActivity.class.getName(), bonus.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "h5/hongbao?client=app", bonus.getStringExtra("link"));
    }

    @Test
    public void bannersAdvanceEveryFiveSecondsAndOpenTheirLink() {
        MainActivity main = openMain(MainPages.BrowseNotesPage);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null);
        assertTrue(main.findViewById(R.id.indicator).isShown());
        assertEquals(0, pager.getCurrentItem());
        idleFor(5000);
        assertEquals(1, pager.getCurrentItem());

        pager.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "h5/banner/1", web.getStringExtra("link"));
        assertEquals(web.getStringExtra("link"), web.getStringExtra("shareLink"));
        assertTrue(web.getBooleanExtra("enableShare", false));
    }
}
