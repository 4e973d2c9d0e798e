/*
 * Main screen with a drawer listing every MainPages value. A chosen page, or the one named in the
 * intent's "page" extra, is shown as a fragment in the content frame under a tag equal to the page
 * name, and the title is set. Three pages (forum, login and payment calendar) start their own
 * activities instead, leaving the current page in place. onNewIntent repeats the choice for an
 * intent sent to a running instance.
 */
package com.solmero.lender.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solmero.lender.base.BaseDrawerFragmentActivity;
import com.solmero.lender.base.BlankActivity;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.account.AccountNewPageFragment;
import com.solmero.lender.ui.account.transactionhistory.TransactionHistoryPagerFragment;
import com.solmero.lender.ui.browse.BrowseNotesPageFragment;
import com.solmero.lender.ui.forum.ForumWebViewActivity;
import com.solmero.lender.ui.main.MainPages;
import com.solmero.lender.ui.mynotes.MyNotesPageFragment;
import com.solmero.lender.ui.myplans.MyPlansPageFragment;
import com.solmero.lender.ui.news.NewsCenterPageFragment;
import com.solmero.lender.ui.settings.SettingsPageFragment;

import solmero.com.R;

/**
 * Main screen: the drawer lists the MainPages; a page shows as a fragment here, or opens its own
 * screen. The page to show comes in the extra "page" (a MainPages name).
 */
public class MainActivity extends BaseDrawerFragmentActivity implements AdapterView.OnItemClickListener {
    public static final String EXTRA_PAGE = "page";
    private static final String FORUM_PATH = "forum/";

    @Override
    public void initPage(Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        MainPages[] pages = MainPages.values();
        String[] titles = new String[pages.length];
        for (int i = 0; i < pages.length; i++) {
            titles[i] = pages[i].getTitle();
        }
        ListView drawerList = findView(R.id.navigation_drawer);
        // Titles are in MainPages.values() order, so a list position maps straight back to its
        // page in onItemClick.
        drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        drawerList.setOnItemClickListener(this);
        // On re-creation the fragment manager restores the page already shown, so it is not added
        // again.
        if (savedInstanceState == null) {
            showPage(pageOf(getIntent()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this one.
        setIntent(intent);
        showPage(pageOf(intent));
    }

    private static MainPages pageOf(Intent intent) {
        String name = intent.getStringExtra(EXTRA_PAGE);
        // With no extra the browse page opens; a name that is not a MainPages constant makes
        // valueOf throw IllegalArgumentException.
        return name == null ? MainPages.BrowseNotesPage : MainPages.valueOf(name);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((DrawerLayout) findView(R.id.drawer_layout)).closeDrawers();
        // The drawer is closed first; the chosen page is then shown, or its activity started.
        showPage(MainPages.values()[position]);
    }

    private void showPage(MainPages page) {
        switch (page) {
            case Social:
                Intent forum = new Intent(this, ForumWebViewActivity.class);
                // The forum path is turned into a full link by URLChooser, and the extras set the
                // screen's title, footer bar and sharing.
                forum.putExtra("link", URLChooser.resolveUrl(FORUM_PATH));
                forum.putExtra("title", page.getTitle());
                forum.putExtra("showFooterbar", true);
                forum.putExtra("enableShare", true);
                startActivity(forum);
                return;
            case LoginPage:
                startActivity(new Intent(this, AccountLoginActivity.class));
                return;
            case PaymentCalendarPage:
                Intent calendar = new Intent(this, BlankActivity.class);
                calendar.putExtra("title", page.getTitle());
                // The calendar opens in a BlankActivity that shows the given layout under the page
                // title.
                calendar.putExtra("layoutId", R.layout.activity_calendar);
                startActivity(calendar);
                return;
            default:
                break;
        }
        // A fragment already known under the page's name is reused, and the replace keeps that
        // same tag.
        Fragment fragment = findFragment(page.name());
        if (fragment == null) {
            fragment = createFragment(page);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentFramLayout, fragment, page.name()).commit();
        setTitle(page.getTitle());
    }

    private static Fragment createFragment(MainPages page) {
        switch (page) {
            case NewsCenterPage:
                return new NewsCenterPageFragment();
            case AccountDetailsPage:
                return new AccountNewPageFragment();
            case MyPlansPage:
                return new MyPlansPageFragment();
            case MyNotesPage:
                return new MyNotesPageFragment();
            case TransactionHistoryPage:
                return new TransactionHistoryPagerFragment();
            case SettingsPage:
                return new SettingsPageFragment();
            default:
                // Covers BrowseNotesPage and any page not listed above.
                return new BrowseNotesPageFragment();
        }
    }
}
