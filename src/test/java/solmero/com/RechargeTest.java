/*
 * Walks the demo user's recharge flow from the home's add-money button to the recharge form,
 * through the web pay page, to the result screen, with the stub server as the backend.
 * openRecharge waits for a given panel, which depends on whether the user has a bound card. charge
 * enters an amount and opens the pay page, and returnFrom fakes the page navigating to its
 * callback URL. Whether the server order was marked paid decides if the result shows success or
 * pending. The balance is read from server state before and after.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.account.payment.LLPayResultActivity;
import com.solmero.lender.ui.account.payment.LLPayWebViewActivity;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** F1 recharge and F2 the LLPay page and its result. */
public class RechargeTest extends AppTestBase {

    /** From the lucky-money home's add-money button to the recharge form, its first loads done. */
    private RechargeActivity openRecharge(int shownLayout) {
        Activity home = loginAsDemo();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.btnAddMoney).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        RechargeActivity recharge = (RechargeActivity) next(home);
        // shownLayout is the panel the form settles on: the bound-card panel for a user with a
        // fast-pay card, the bank-info panel when the last test removes it.
        waitUntil(() -> recharge.findViewById(shownLayout).getVisibility() == View.VISIBLE);
        return recharge;
    }

    private LLPayWebViewActivity charge(RechargeActivity recharge, String amount) {
        ((MyEditText) recharge.findViewById(R.id.edtAmount)).setText(amount);
        // The pay page starts only after the order request answers, hence the wait for a started
        // activity.
        recharge.findViewById(R.id.btnCharge).performClick();
        waitUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        return (LLPayWebViewActivity) next(recharge);
    }

    /** The pay page leaves for the merchant's return address: the result screen opens. */
    private LLPayResultActivity returnFrom(LLPayWebViewActivity pay) {
        WebView web = pay.webView;
        // Reporting the callback_url as a page being started is what makes the pay screen open the
        // result screen.
        shadowOf(web).getWebViewClient().onPageStarted(web, pay.getIntent().getStringExtra("callback_url"), null);
        return (LLPayResultActivity) next(pay);
    }

    @Test
    public void aRechargePaidInTheLLPayPageGrowsTheBalance() {
        RechargeActivity recharge = openRecharge(R.id.layoutBoundCard);
        assertEquals("工商银行 card ending ", ((TextView) recharge.findViewById(R.id.txtBoundCard_bankName)).getText().toString());
        TextView limit = (TextView) recharge.findViewById(R.id.txtLimit);
        waitUntil(() -> limit.getText().length() > 0);
        // The limit text appears only after its own request answers, with thousands separators in
        // the amounts.
        assertEquals("Limit: 50,000 yuan each time, 100,000 yuan a day, 500,000 yuan a month", limit.getText().toString());
        // The balance is read from server state, so the check does not depend on what the screen
        // shows.
        double before = server.state().demo().cash;
        ((MyEditText) recharge.findViewById(R.id.edtPromotionCode)).setText("HONGBAO100");
        LLPayWebViewActivity pay = charge(recharge, "1000");
        // The pay page loads from the stub server and exposes a DRJS JavaScript bridge.
        assertTrue(pay.link.startsWith(server.getBaseUrl()));
        assertNotNull(shadowOf(pay.webView).getJavascriptInterface("DRJS"));
        String transId = pay.getIntent().getStringExtra("transId");

        // Marking the order paid on the server before the return is what turns the result into
        // success.
        server.state().markPaid(transId);
        LLPayResultActivity result = returnFrom(pay);
        waitUntil(() -> result.findViewById(R.id.layoutSuccess).getVisibility() == View.VISIBLE);
        assertEquals(transId, ((TextView) result.findViewById(R.id.txtTranId)).getText().toString());
        assertEquals("1,000.00 yuan recharged", ((TextView) result.findViewById(R.id.txtName)).getText().toString());
        // The balance grows by exactly the amount charged, even with the promotion code entered;
        // the delta allows for double rounding.
        assertEquals(before + 1000, server.state().demo().cash, 0.001);
    }

    @Test
    public void anUnpaidOrderShowsPendingAndLeavesTheBalance() {
        double before = server.state().demo().cash;
        LLPayResultActivity result = returnFrom(charge(openRecharge(R.id.layoutBoundCard), "300"));
        waitUntil(() -> result.findViewById(R.id.layoutPending).getVisibility() == View.VISIBLE);
        assertTrue(texts(result.findViewById(R.id.layoutPending)).contains(result.getString(R.string.llPayresult_payPending)));
        assertEquals(View.GONE, result.findViewById(R.id.layoutSuccess).getVisibility());
        // The only order is the one this test placed, at index 0, and without markPaid it stays
        // PENDING.
        assertEquals("PENDING", server.state().orders.get(0).status);
        assertEquals(before, server.state().demo().cash, 0.001);
    }

    @Test
    public void anErrorReportedOnTheWayBackShowsTheFailurePanel() {
        LLPayWebViewActivity pay = charge(openRecharge(R.id.layoutBoundCard), "300");
        WebView web = pay.webView;
        // An errorMsg query on a started page is carried to the result screen; the percent-encoded
        // value must arrive decoded in the errMsg extra.
        shadowOf(web).getWebViewClient().onPageStarted(web, pay.link + "?errorMsg=%E5%8D%A1%E5%B7%B2%E8%BF%87%E6%9C%9F", null);
        LLPayResultActivity result = returnFrom(pay);
        assertEquals("卡已过期", result.getIntent().getStringExtra("errMsg"));
        // Failure is shown at once, whereas the success and pending panels have to be waited on.
        assertEquals(View.VISIBLE, result.findViewById(R.id.layoutFailed).getVisibility());
        assertTrue(texts(result.findViewById(R.id.layoutFailed)).contains(result.getString(R.string.llPayresult_payFailed)));
        assertEquals(View.GONE, result.findViewById(R.id.layoutPending).getVisibility());
    }

    @Test
    public void theCardFormChecksAmountBankCardAndLimitBeforePaying() {
        // Without a fast-pay account, the form offers the bank and card panel instead of the bound
        // card.
        server.state().demo().fastPayAccountId = null;
        RechargeActivity recharge = openRecharge(R.id.layoutBankInfo);
        // The form shows before its bank list arrives, and that answer restores the saved bank.
        waitUntil(() -> RechargeActivity.getBankNames(recharge) != null);
        MyEditText amount = (MyEditText) recharge.findViewById(R.id.edtAmount);
        View charge = recharge.findViewById(R.id.btnCharge);
        // Each click checks one rule in turn: amount missing, amount of zero, no bank chosen, card
        // number missing, then the chosen bank's per-payment limit.
        charge.performClick();
        assertEquals(recharge.getString(R.string.nativeCharge_enterRechargeAmount), ShadowToast.getTextOfLatestToast());
        amount.setText("0");
        charge.performClick();
        assertEquals(recharge.getString(R.string.nativeCharge_enterCorrectAmount), ShadowToast.getTextOfLatestToast());
        amount.setText("30000");
        charge.performClick();
        assertEquals(recharge.getString(R.string.nativeCharge_choseBankEnd), ShadowToast.getTextOfLatestToast());
        // Picking a bank from the context menu by its title loads that bank's limits and shows the
        // limit panel.
        recharge.onContextItemSelected(new RoboMenuItem().setTitle("农业银行"));
        waitUntil(() -> recharge.findViewById(R.id.layoutLimit).getVisibility() == View.VISIBLE);
        charge.performClick();
        assertEquals(recharge.getString(R.string.nativeCharge_enterBankCardNumber), ShadowToast.getTextOfLatestToast());
        ((MyEditText) recharge.findViewById(R.id.edtBankCardNumber)).setText("6228480012345678901");
        charge.performClick();
        // 30000 exceeds this bank's limit, which the toast quotes as 20,000.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("20,000"));
        recharge.findViewById(R.id.btnVerify).performClick();
        // Verify with an empty promotion code only asks for one.
        assertEquals(recharge.getString(R.string.enterCouponId), ShadowToast.getTextOfLatestToast());

        // 1000 is within the limit, so the pay page opens and the server records both the chosen
        // bank and the order amount.
        LLPayWebViewActivity pay = charge(recharge, "1000");
        assertEquals("农业银行", server.state().demo().fastPayBank);
        assertEquals(1000, server.state().orders.get(0).amount, 0.001);
    }
}
