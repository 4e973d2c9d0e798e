package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.account.AccountFrozenDetailActivity;
import com.solmero.lender.ui.account.AccountNewDetailsActivity;
import com.solmero.lender.ui.account.AccountPrincipalDetailActivity;
import com.solmero.lender.ui.main.MainPages;

import org.junit.Test;

import stubserver.State;
import unnamed.FormatUtils;
import unnamed.Navigator;

/** E1 the account overview, E2 the asset breakdown, E4 principal details, E5 frozen funds. */
public class AccountOverviewTest extends AppTestBase {

    /** Logs in from the start and opens the drawer's account page as the app's Navigator does. */
    private View openOverview() {
        Activity home = loginAsDemo();
        Navigator.openMainPage(home, MainPages.AccountDetailsPage);
        MainActivity main = (MainActivity) next(home);
        View page = main.getSupportFragmentManager().findFragmentByTag(MainPages.AccountDetailsPage.name()).getView();
        TextView balance = page.findViewById(R.id.txtBalance);
        waitUntil(() -> balance.getText().length() > 0);
        return page;
    }

    private double planPrincipal() {
        return server.state().holdings.stream().filter(h -> h.aid == 1001 && !h.closed).mapToDouble(h -> h.principal).sum();
    }

    @Test
    public void overviewShowsTheAccountFiguresFromTheServer() {
        View page = openOverview();
        State.User demo = server.state().demo();
        assertEquals(FormatUtils.formatAmount(demo.cash), ((TextView) page.findViewById(R.id.txtBalance)).getText().toString());
        assertTrue(page.findViewById(R.id.layoutDetails).isShown());
        assertTrue(((TextView) page.findViewById(R.id.txtTotalAssets)).getText().length() > 0);
    }

    @Test
    public void assetBreakdownSplitsTheTotal() {
        View page = openOverview();
        page.findViewById(R.id.layoutTotalAssets).performClick();
        AccountNewDetailsActivity details = (AccountNewDetailsActivity) next((Activity) page.getContext());
        waitUntil(() -> details.findViewById(R.id.layoutRoot).getVisibility() == View.VISIBLE);
        State.User demo = server.state().demo();
        assertEquals(FormatUtils.formatAmount(demo.cash), text(details, R.id.txtBalanceAmount));
        assertEquals(FormatUtils.formatAmount(planPrincipal()), text(details, R.id.txtPlansPrincipal));
        assertEquals(FormatUtils.formatAmount(demo.lockedWithdraw), text(details, R.id.txtWithdrawFrozen));
    }

    @Test
    public void principalAndFrozenDetails() {
        View page = openOverview();
        Activity main = (Activity) page.getContext();
        page.findViewById(R.id.layoutPrincipal).performClick();
        AccountPrincipalDetailActivity principal = (AccountPrincipalDetailActivity) next(main);
        waitUntil(() -> principal.findViewById(R.id.layoutRoot).getVisibility() == View.VISIBLE);
        assertTrue(texts(principal.findViewById(R.id.layoutPlansPrincipal)).contains(FormatUtils.formatAmount(planPrincipal())));

        page.findViewById(R.id.layoutFrozenFunds).performClick();
        AccountFrozenDetailActivity frozen = (AccountFrozenDetailActivity) next(main);
        waitUntil(() -> frozen.findViewById(R.id.layoutRoot).getVisibility() == View.VISIBLE);
        String withdraw = FormatUtils.formatAmount(server.state().demo().lockedWithdraw);
        assertTrue(texts(frozen.findViewById(R.id.layoutWithdrawFrozen)).contains(withdraw));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
