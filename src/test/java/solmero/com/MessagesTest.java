/*
 * Walks from the lucky-money home through the personal center to the in-app message list. It
 * checks paging, reading and the unread count in the action-bar title against the stub server's
 * message records. openMessages stores the opened screen in the messages field, which title()
 * reads, so it must run before title() is called. The demo user has twelve messages, loaded as a
 * page of ten and then a page of two; the second user has none.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solmero.lender.ui.message.AppMsgDetailActivity;
import com.solmero.lender.ui.message.AppMsgListFragment;

import org.junit.Test;

import stubserver.State;

/** J1: the in-app messages, opened from the personal center. */
public class MessagesTest extends AppTestBase {

    /**
     * Set by openMessages and read by title(); it holds the screen from the most recent
     * openMessages call.
     */
    private Activity messages;

    /** From the home's avatar through the personal center to the message list. */
    private AppMsgListFragment openMessages(Activity home) {
        Activity center = openPersonalCenter(home);
        center.findViewById(R.id.siMsg).performClick();
        messages = next(center);
        return (AppMsgListFragment) ((FragmentActivity) messages).getSupportFragmentManager()
                .findFragmentById(R.id.appmsg_list_fragment);
    }

    private String title() {
        // String.valueOf turns a null title into the text "null" instead of throwing, so a missing
        // title fails the comparison rather than the setup.
        return String.valueOf(messages.getActionBar().getTitle());
    }

    @Test
    public void messagesAreListedOpenedAndMarkedReadWithTheUnreadCountFollowing() {
        AppMsgListFragment list = openMessages(loginAsDemo());
        State.User demo = server.state().demo();
        ListView rows = list.getXListView();
        String name = messages.getString(R.string.xmlFragmentPersonalCenter_siMsg);
        // At least ten rows means the first page has arrived.
        waitUntil(() -> list.getAdapter().getCount() >= 10);
        // The second page loads once the last row shows, as the user scrolls down to it.
        rows.setSelection(9);
        // Twelve is all of the demo user's messages, so the second page is the last.
        waitWithClock(() -> list.getAdapter().getCount() == 12);
        // Lets the unread count and the first frame (whose menu sets the plain title) arrive.
        settle(500);
        idleFor(100);

        // The newest message comes first and is unread.
        State.Msg newest = demo.msgs.get(11);
        // Row views are built straight from the adapter, so the check works without the list being
        // laid out.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(newest.title, ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageUnread).getVisibility());
        row.performClick();
        AppMsgDetailActivity detail = (AppMsgDetailActivity) next(messages);
        assertEquals(newest.title, ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.txtContent)).getText().toString().contains("第 12 条"));
        // The title carries the unread count in parentheses, and once none remain it shows the
        // bare name.
        assertEquals(name + "(3)", title());
        // Opening the detail sets the read flag on the server's record, so the wait checks that
        // record itself.
        waitUntil(() -> newest.read);

        // Read-all must mark every server record as read and clear the count from the title. A
        // rebuilt row then hides its unread mark as INVISIBLE, not GONE.
        shadowOf(messages).clickMenuItem(R.id.actionbar_menu_read_all);
        waitUntil(() -> demo.msgs.stream().allMatch(m -> m.read));
        waitUntil(() -> title().equals(name));
        View second = rows.getAdapter().getView(1, null, rows);
        assertEquals(View.INVISIBLE, second.findViewById(R.id.imageUnread).getVisibility());
    }

    @Test
    public void aUserWithoutMessagesSeesAnEmptyListWithoutCount() {
        AppMsgListFragment list = openMessages(loginAs("13900139000", "newbie123"));
        String name = messages.getString(R.string.xmlFragmentPersonalCenter_siMsg);
        View progress = list.getView().findViewById(R.id.progressView);
        // The list is known to be empty only once loading ends, so the wait is on the progress
        // view going away.
        waitUntil(() -> !progress.isShown());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(name, title());
    }
}
