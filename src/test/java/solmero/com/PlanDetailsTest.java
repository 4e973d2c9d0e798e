package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.ui.invest.InvestmentActivity;
import com.solmero.lender.ui.loan.PlanDetailsActivity;

import org.junit.Test;

import stubserver.State;
import unnamed.FormatUtils;
import unnamed.Navigator;
import unnamed.PagedAdapter;

/** C4 a plan's details, opened by a plan link (W4) as the app follows one. */
public class PlanDetailsTest extends AppTestBase {

    private PlanDetailsActivity openPlan(long planId, boolean waitingList) {
        Activity home = loginAsDemo();
        // The link carries the plan id, the waiting-list flag and the plan's waiting-list id from
        // server state; title is a fixed placeholder that the first test expects to be replaced by
        // the plan's name.
        Navigator.navigate(home, "solmero://plan?planId=" + planId + "&waitingListEnable=" + waitingList
                + "&waitingListId=" + server.state().plans.get(planId).wlId + "&title=plan");
        Activity deepLink = next(home);
        PlanDetailsActivity details = (PlanDetailsActivity) next(deepLink);
        // The deep-link activity only forwards, so it must already be finishing once the details
        // screen has started.
        assertTrue(deepLink.isFinishing());
        return details;
    }

    @Test
    public void planShowsItsTermsQuestionsAndInvestorsAndLeadsToInvesting() {
        // Plan 320401 is expected to be open for investment, so its invest button becomes enabled
        // once loaded.
        State.Plan plan = server.state().plans.get(320401L);
        PlanDetailsActivity details = openPlan(plan.id, false);
        Button invest = (Button) details.findViewById(R.id.btnInvest);
        TextView description = (TextView) details.findViewById(R.id.tvDescription);
        // All three conditions depend on the loaded plan: the button enabled, a description filled
        // in, and the title swapped from the link's placeholder to the plan's name.
        waitUntil(() -> invest.isEnabled() && description.length() > 0 && plan.name.equals(details.getTitle().toString()));
        // The open amount must match the yuan-with-unit format that FormatUtils produces for the
        // server's value.
        assertEquals(FormatUtils.formatYuanWithUnit(plan.open), ((TextView) details.findViewById(R.id.tvOpenAmount)).getText().toString());
        String header = texts(details.findViewById(R.id.lyDetailContent));
        assertTrue(header.contains(details.getString(R.string.annualRate)) && header.contains(details.getString(R.string.planDetail_openAmount)));

        // Each tab's list loads on its own; a count above zero shows that this tab's request has
        // answered.
        PagedAdapter<?> questions = tab(details, R.id.rbPlanQuestions);
        waitUntil(() -> questions.getCount() > 0);
        PagedAdapter<?> investors = tab(details, R.id.rbPlanInvestments);
        waitUntil(() -> investors.getCount() > 0);
        details.findViewById(R.id.rbPlanDetail).performClick();
        idleFor(10);
        // Fragments are tagged with their tab button's id as a string, so clicking back to the
        // detail tab shows that same fragment again.
        assertTrue(details.getSupportFragmentManager().findFragmentByTag("" + R.id.rbPlanDetail).getView().isShown());

        shadowOf(details).clearNextStartedActivities();
        invest.performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(InvestmentActivity.class.getName(), next.getComponent().getClassName());
        // The plan id travels to the investment screen under the loanId extra.
        assertEquals(plan.id, next.getLongExtra("loanId", 0));
    }

    @Test
    public void aPlanWithNothingOpenCannotBeInvestedInAndMayHaveNoInvestorsYet() {
        State.Plan plan = server.state().plans.get(300400L);
        // The precondition is checked rather than assumed: plan 300400 has nothing open and a
        // release time in the future.
        assertTrue(plan.open == 0 && plan.scheduled > System.currentTimeMillis());
        // Removing the plan's holdings guarantees that the investors tab has no rows.
        server.state().holdings.removeIf(h -> h.planId == plan.id);
        PlanDetailsActivity details = openPlan(plan.id, false);
        Button invest = (Button) details.findViewById(R.id.btnInvest);
        // For an unreleased plan the button text switches to the to-be-released label instead of
        // offering investment.
        waitUntil(() -> invest.getText().toString().equals(details.getString(R.string.planDetail_2BeRelease)));
        assertFalse(invest.isEnabled());

        PagedAdapter<?> investors = tab(details, R.id.rbPlanInvestments);
        // A count of zero only means something once the loading view is hidden, since the adapter
        // is also empty before the answer arrives.
        waitUntil(() -> !details.findViewById(R.id.loadingView).isShown());
        assertEquals(0, investors.getCount());
    }

    /** The rows of the tab, once it is shown. */
    private PagedAdapter<?> tab(PlanDetailsActivity details, int tabId) {
        details.findViewById(tabId).performClick();
        // idleFor lets the fragment transaction run before the fragment is looked up by its tab-id
        // tag.
        idleFor(10);
        return ((BaseListFragment<?>) details.getSupportFragmentManager().findFragmentByTag("" + tabId)).getAdapter();
    }
}
