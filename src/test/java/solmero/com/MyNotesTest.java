package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.account.AccountLoginActivity;
import com.solmero.lender.ui.loan.NoteDetailsActivity;
import com.solmero.lender.ui.main.MainPages;

import org.junit.Test;

import unnamed.Navigator;

/** H1-H4: my notes, a note's details and records, selling a note and cancelling the sale. */
public class MyNotesTest extends AppTestBase {

    /** Opens my notes from the given home the way the drawer does, through the app's Navigator. */
    private MainActivity openMyNotes(Activity home) {
        Navigator.openMainPage(home, MainPages.MyNotesPage);
        Intent intent;
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(MainActivity.class.getName()));
        return (MainActivity) start(intent);
    }

    /** Checks the tab's radio button and returns its list once the first page arrived. */
    private BaseListFragment<?> tab(MainActivity main, int radioId) {
        main.findViewById(radioId).performClick();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag(MainPages.MyNotesPage.name());
        String tag = "android:switcher:" + R.id.my_dispersive_loans_fragment + ":" + radioId;
        waitUntil(() -> page.getChildFragmentManager().findFragmentByTag(tag) != null);
        BaseListFragment<?> list = (BaseListFragment<?>) page.getChildFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> list.getView() != null && list.getView().isShown()
                && list.getView().findViewById(R.id.loadingView).getVisibility() == View.GONE);
        return list;
    }

    private int rows(MainActivity main, int radioId) {
        BaseListFragment<?> list = tab(main, radioId);
        return list.getAdapter().getCount();
    }

    @Test
    public void myNotesListsTheFourKindsAndARepayingNoteOpensItsDetails() {
        MainActivity main = openMyNotes(loginAsDemo());
        assertEquals(2, rows(main, R.id.my_dispersive_loans_in_funding));
        assertEquals(1, rows(main, R.id.my_dispersive_loans_in_history));
        assertEquals(1, rows(main, R.id.my_dispersive_loans_in_sale));
        BaseListFragment<?> paying = tab(main, R.id.my_dispersive_loans_in_payment);
        assertEquals(3, paying.getAdapter().getCount());
        paying.getListView().getAdapter().getView(0, null, paying.getListView()).performClick();
        assertTrue(next(main) instanceof NoteDetailsActivity);
    }

    @Test
    public void aUserWithoutNotesSeesEmptyLists() {
        AccountLoginActivity login = openLogin();
        typeLogin(login, "13900139000", "newbie123");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = openMyNotes(next(login));
        assertEquals(0, rows(main, R.id.my_dispersive_loans_in_sale));
        assertEquals(0, rows(main, R.id.my_dispersive_loans_in_payment));
        assertTrue(!main.isFinishing());
    }
}
