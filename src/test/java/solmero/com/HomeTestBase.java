package solmero.com;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.main.MainPages;

import unnamed.Navigator;

/** Opens the main screen's pages and the home tabs the way the app does. */
public abstract class HomeTestBase extends AppTestBase {

    /** Logs the demo user in from the start and opens the main screen on the page. */
    protected MainActivity openMain(MainPages page) {
        Activity home = loginAsDemo();
        Navigator.openMainPage(home, page);
        return (MainActivity) next(home);
    }

    /** The list fragment of the home tab whose radio button has the given id, once that tab is checked. */
    protected BaseListFragment<?> tab(MainActivity main, int tabId) {
        main.findViewById(tabId).performClick();
        idleFor(10);
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(MainPages.BrowseNotesPage.name());
        return (BaseListFragment<?>) page.getChildFragmentManager().findFragmentByTag("" + tabId);
    }

    /** Lets the answers to requests already sent arrive for a while, when what they change is that nothing shows. */
    protected void settle(long millis) {
        long until = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** The row of the list that shows the text, scrolled into view, or null. */
    protected View row(ListView list, String text) {
        for (int position = 0; position < list.getCount(); position++) {
            list.setSelection(position);
            idleFor(10);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        return null;
    }
}
