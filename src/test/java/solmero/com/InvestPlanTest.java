/*
 * Exercises the plan investment screen, reached from the named plan's row in the plan tab. It
 * covers a successful investment, coupon bounds, local amount checks and a wrong trade password.
 * Helpers open the screen, pick a coupon in the coupon activity and hand its result back by hand,
 * and type an amount before tapping invest. Server outcomes are read through newHoldings, so each
 * check concerns only holdings this test created.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.solmero.lender.base.BaseListFragment;
import com.solmero.lender.base.BlankActivity;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.invest.InterestRateCouponActivity;
import com.solmero.lender.ui.invest.InterestRateCouponFragment;
import com.solmero.lender.ui.invest.InvestmentActivity;
import com.solmero.lender.ui.main.MainPages;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.FormatUtils;

/** D1, D2: invest in a plan from the plan list, with and without an interest-rate coupon. */
public class InvestPlanTest extends AppTestBase {
    /**
     * Plan id that the screen opened after success must receive as its loanId extra; newHoldings
     * also filters on it.
     */
    private static final long LUCKY_PLAN = 320401;

    @Test
    public void investingDebitsTheBalanceAndRecordsTheHolding() {
        InvestmentActivity invest = openInvestment();
        double before = server.state().balance("13800138000");
        assertTrue(texts(invest.findViewById(R.id.tvAvailableBalance)).contains("142,282.03"));
        assertTrue(texts(invest.findViewById(R.id.lvPlanIcon)).contains(invest.getString(R.string.annualRate)));
        investWithKey(invest, "1000", "123456");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(invest.getString(R.string.investment_investSuccess)));
        // The success message names the plan and the amount, formatted with grouping and two
        // decimals.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("You invested in 压岁钱投资团: 1,000.00 yuan"));
        assertEquals(before - 1000, server.state().balance("13800138000"), 0.001);
        assertEquals(1, newHoldings().size());
        assertEquals(1000, newHoldings().get(0).investment, 0.001);
        // Confirming the success alert starts BlankActivity for the plan and finishes the
        // investment screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);
        Intent plan = shadowOf(invest).getNextStartedActivity();
        assertEquals(BlankActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(LUCKY_PLAN, plan.getLongExtra("loanId", 0));
        assertTrue(invest.isFinishing());
    }

    @Test
    public void aChosenCouponBoundsTheAmountAndGoesWithTheInvestment() {
        InvestmentActivity invest = openInvestment();
        // The test expects two taps on the same coupon to leave it unselected, so its range must
        // not show, while one tap selects it.
        chooseCoupon(invest, 2);
        assertFalse(texts(invest.findViewById(R.id.tvCoupon)).contains("5,000-20,000"));
        chooseCoupon(invest, 1);
        assertTrue(texts(invest.findViewById(R.id.tvCoupon)).contains("5,000-20,000"));

        TextView warning = (TextView) invest.findViewById(R.id.tvInvestAmtWarming);
        // Below 5,000 or above 20,000 the warning names the bound that was crossed, formatted with
        // grouping.
        type(invest, "1000");
        assertEquals(invest.getString(R.string.investment_couponAmountLowBoundary, "5,000"), warning.getText().toString());
        type(invest, "30000");
        assertEquals(invest.getString(R.string.investment_couponAmountHighBoundary, "20,000"), warning.getText().toString());
        investWithKey(invest, "5000", "123456");
        waitUntil(() -> newHoldings().size() == 1);
        // The holding's couponId leads back to the demo account's coupon, which must be the one
        // capped at 20,000 and now marked used.
        State.Coupon used = server.state().demo().coupons.stream().filter(c -> c.id == newHoldings().get(0).couponId).findFirst().get();
        assertEquals(20000, used.high, 0);
        assertTrue(used.used);
    }

    @Test
    public void amountChecksStopTheInvestmentBeforeTheTradePassword() {
        // Cash of 500 makes 1000 pass format and range yet fail on the balance, the last check.
        server.state().demo().cash = 500;
        InvestmentActivity invest = openInvestment();
        TextView warning = (TextView) invest.findViewById(R.id.tvInvestAmtWarming);
        // Empty input leaves the warning blank instead of showing an error.
        type(invest, "");
        assertEquals("", warning.getText().toString());
        // Each input trips one rule: more than two decimals, a non-numeric string, zero, then more
        // than the 50,000 cap.
        type(invest, "10.123");
        assertEquals(invest.getString(R.string.investment_subIndexOutOfBounds), warning.getText().toString());
        type(invest, "1e");
        assertEquals(invest.getString(R.string.investment_formatError), warning.getText().toString());
        type(invest, "0");
        assertEquals(invest.getString(R.string.investment_disable0), warning.getText().toString());
        type(invest, "60000");
        // The expected text is built with FormatUtils, so it follows the app's own amount
        // formatting.
        assertEquals(invest.getString(R.string.investment_bgMaxInvestAmount, FormatUtils.formatAmountWithUnit(50000)), warning.getText().toString());
        type(invest, "1000");
        // A low balance gives only a toast and no password alert, so the investment stops before
        // the trade password is asked.
        assertEquals(invest.getString(R.string.investment_lowBalance), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aWrongTradePasswordAsksAgainAndMovesNoMoney() {
        InvestmentActivity invest = openInvestment();
        double before = server.state().balance("13800138000");
        AlertDialog first = investWithKey(invest, "1000", "111111");
        // The invalid-password alert replaces the one just answered; waiting for a different
        // instance avoids reading the old message.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertEquals(invest.getString(R.string.tradePassword_invalid), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(before, server.state().balance("13800138000"), 0);
        assertTrue(newHoldings().isEmpty());
    }

    private InvestmentActivity openInvestment() {
        BaseListFragment<?> plans = tab(openMain(MainPages.BrowseNotesPage), R.id.browse_notes_page_finance_plan);
        ListView list = plans.getXListView();
        waitUntil(() -> row(list, "压岁钱投资团") != null);
        row(list, "压岁钱投资团").findViewById(R.id.btnInvest).performClick();
        InvestmentActivity invest = (InvestmentActivity) next(plans.getActivity());
        // The coupon label filling in shows that the screen's data has loaded.
        waitUntil(() -> texts(invest.findViewById(R.id.tvCoupon)).length() > 1);
        return invest;
    }

    /** Opens the coupons, taps the 5,000-20,000 one that many times, taps the menu item shown and hands the result back. */
    private void chooseCoupon(InvestmentActivity invest, int taps) {
        invest.findViewById(R.id.layoutCoupon).performClick();
        // The request is peeked, not consumed, so next() can still start the coupon activity, and
        // receiveResult later matches on this intent.
        Intent request = shadowOf(invest).peekNextStartedActivityForResult().intent;
        InterestRateCouponActivity coupons = (InterestRateCouponActivity) next(invest);
        ListView list = ((InterestRateCouponFragment) coupons.getSupportFragmentManager().findFragmentById(R.id.frameCoupon)).getListView();
        waitUntil(() -> row(list, "5,000-20,000") != null);
        for (int i = 0; i < taps; i++) row(list, "5,000-20,000").performClick();
        idleFor(10);
        // The first options-menu item confirms the choice and finishes the activity with a result.
        shadowOf(coupons).clickMenuItem(shadowOf(coupons).getOptionsMenu().getItem(0).getItemId());
        assertTrue(coupons.isFinishing());
        // The result is passed back by hand, paired with the same request intent.
        shadowOf(invest).receiveResult(request, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    /** Types the amount and taps invest. */
    private static void type(InvestmentActivity invest, String amount) {
        ((MyEditText) invest.findViewById(R.id.edtAmount)).setText(amount);
        invest.findViewById(R.id.btnInvest).performClick();
    }

    /** Types the amount, taps invest and confirms the trade password dialog with the key. */
    private static AlertDialog investWithKey(InvestmentActivity invest, String amount, String key) {
        type(invest, amount);
        // An amount error would show no password prompt, so this fails before any key is typed.
        assertEquals(invest.getString(R.string.tradePassword_enter), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        return typeTradeKey(key);
    }

    private java.util.List<State.Holding> newHoldings() {
        java.util.List<State.Holding> list = new java.util.ArrayList<>();
        // lpId above 9,000,000 keeps only holdings this test created for the plan.
        for (State.Holding h : server.state().holdings) if (h.planId == LUCKY_PLAN && h.lpId > 9_000_000) list.add(h);
        return list;
    }
}
