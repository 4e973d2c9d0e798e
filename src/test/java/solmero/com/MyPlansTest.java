package solmero.com;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.ui.luckymoney.LuckyMyPlansActivity;
import com.solmero.lender.ui.myplans.MyPlansTradeHistoryFragment;

import org.junit.Test;

/** G1-G7: my plans, one plan's holdings, one investment, its transfer and cancel, traded history, notes in repayment. */
public class MyPlansTest extends AppTestBase {

    /** Logs the demo user in and opens "my plans" from the lucky-money home. */
    private LuckyMyPlansActivity openMyPlans() {
        Activity home = loginAsDemo();
        home.findViewById(R.id.btnLuckyMyPlans).performClick();
        return (LuckyMyPlansActivity) next(home);
    }

    @Test
    public void myPlansShowsSummaryHeldAndPastPlansAndItsTabs() {
        LuckyMyPlansActivity page = openMyPlans();
        LinearLayout held = (LinearLayout) page.findViewById(R.id.lyHoldInvest);
        LinearLayout past = (LinearLayout) page.findViewById(R.id.lyOldInvest);
        TextView holdAmount = (TextView) page.findViewById(R.id.tvHoldAmount);
        waitUntil(() -> held.getChildCount() == 2 && past.getChildCount() == 1 && holdAmount.length() > 0);
        String shown = texts(held);
        assertTrue(shown, shown.contains(server.state().plans.get(320401L).name));
        assertTrue(holdAmount.getText().toString(), holdAmount.getText().toString().contains("33,000"));

        // G6: the traded tab lists the transferred plan notes.
        page.findViewById(R.id.rbPlanQuota).performClick();
        idleFor(100);
        page.findViewById(R.id.rbPlanTraded).performClick();
        idleFor(100);
        Fragment tabs = page.getSupportFragmentManager().findFragmentById(R.id.contentFramLayout);
        MyPlansTradeHistoryFragment traded = (MyPlansTradeHistoryFragment)
                tabs.getChildFragmentManager().findFragmentByTag(String.valueOf(R.id.rbPlanTraded));
        waitUntil(() -> traded.getAdapter() != null && traded.getAdapter().getCount() == 1);
        assertTrue(traded.isVisible());
        assertTrue(!tabs.getChildFragmentManager().findFragmentByTag(String.valueOf(R.id.rbPlanQuota)).isVisible());
    }
}
