/*
 * Withdraws from the demo account's cash through the form opened by the lucky-money home's
 * take-out button. The form shows the bound-card layout, or the new-card layout when the account
 * has no card. A withdrawal is confirmed in a CommonDialog, then with the trade password, and ends
 * on the success page. The tests then read the demo account's cash, locked amount and card from
 * the server state. With freeWithdrawals at 0, a 2.00 fee is added to the amount in the fee line,
 * in the dialog and in what is taken from cash.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.account.payment.WithdrawActivity;
import com.solmero.lender.ui.account.payment.WithdrawSuccessActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

import unnamed.CommonDialog;

/** F3: withdraw to the bound card, with the counter fee, confirmed by the trade password. */
public class WithdrawTest extends AppTestBase {

    /** From the lucky-money home's take-out button to the withdraw form, filled from the bound card. */
    private WithdrawActivity openWithdraw() {
        // The bound-card layout is the one expected while the demo account keeps its card.
        return openWithdraw(R.id.layoutBoundCard);
    }

    private WithdrawActivity openWithdraw(int shownLayout) {
        Activity home = loginAsDemo();
        // Clearing earlier starts lets the wait below see only the activity started by the tap.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.luckyCandyOut).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        WithdrawActivity withdraw = (WithdrawActivity) next(home);
        // The given layout becomes visible only once the form has loaded the account's card data.
        waitUntil(() -> withdraw.findViewById(shownLayout).getVisibility() == View.VISIBLE);
        return withdraw;
    }

    private static void tapWithdraw(WithdrawActivity withdraw, String amount) {
        ((MyEditText) withdraw.findViewById(R.id.edtAmount)).setText(amount);
        withdraw.findViewById(R.id.btnWithdraw).performClick();
    }

    @Test
    public void aWithdrawalWithTheFeeLeavesTheBalanceForTheSuccessPage() {
        // With no free withdrawals the fee applies: 100 + 2.00 = 102 leaves cash, and only the 100
        // is locked.
        server.state().demo().freeWithdrawals = 0;
        double before = server.state().demo().cash;
        WithdrawActivity withdraw = openWithdraw();
        tapWithdraw(withdraw, "100");
        assertEquals("Fee 2.00, total 102.00", ((TextView) withdraw.findViewById(R.id.tvCounterFee)).getText().toString());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2.00"));
        confirmWithTradeKey(withdraw);
        assertEquals(before - 102, server.state().demo().cash, 0.001);
        assertEquals(100, server.state().demo().lockedWithdraw, 0.001);
    }

    /** Confirms the withdraw dialog, gives the trade password and lands on the success page. */
    private void confirmWithTradeKey(WithdrawActivity withdraw) {
        ((CommonDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The trade password is asked for only after the dialog's positive button.
        typeTradeKey("123456");
        waitUntil(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        Activity done = next(withdraw);
        assertTrue(done instanceof WithdrawSuccessActivity);
        assertTrue(texts(done.getWindow().getDecorView()).contains(done.getString(R.string.withdraw_success)));
    }

    /**
     * The item's id is the picker view's id, so onContextItemSelected handles it like a choice
     * from that picker's menu. The title and order carry the chosen entry.
     */
    private static RoboMenuItem menuItem(View picker, String title, int order) {
        RoboMenuItem item = new RoboMenuItem(picker.getId());
        item.setTitle(title);
        item.setOrder(order);
        return item;
    }

    @Test
    public void withoutACardTheFormAsksForItsNumberAndBindsItBeforeWithdrawing() {
        // With no card, the form opens on the new-card layout and the card is bound during this
        // withdrawal.
        server.state().demo().card = null;
        double before = server.state().demo().cash;
        WithdrawActivity withdraw = openWithdraw(R.id.layoutNewCard);
        withdraw.onContextItemSelected(menuItem(withdraw.findViewById(R.id.txtBankName), "建设银行", 1));
        withdraw.onContextItemSelected(menuItem(withdraw.findViewById(R.id.txtProvince), "Hebei", 4));
        ((MyEditText) withdraw.findViewById(R.id.edtBankBranchName)).setText("石家庄支行");
        // The first tap has no card number, so the button stays enabled and the tip asks for the
        // number instead of withdrawing.
        tapWithdraw(withdraw, "100");
        assertTrue(withdraw.findViewById(R.id.btnWithdraw).isEnabled());
        assertEquals(withdraw.getString(R.string.nativeWithdraw_enterBankCardNumber),
                ((TextView) withdraw.findViewById(R.id.tvTipBottom)).getText().toString());
        ((MyEditText) withdraw.findViewById(R.id.edtBankCardNumber)).setText("6227001234567890");
        withdraw.findViewById(R.id.btnWithdraw).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        confirmWithTradeKey(withdraw);
        State.Card card = server.state().demo().card;
        // The city is expected as Shijiazhuang although only the province and branch were entered.
        assertEquals("建设银行/6227001234567890/Hebei/Shijiazhuang/石家庄支行",
                card.bankName + "/" + card.cardNo + "/" + card.province + "/" + card.city + "/" + card.branch);
        // freeWithdrawals is left as seeded here, and the expected drop is just the 100 with no
        // fee.
        assertEquals(before - 100, server.state().demo().cash, 0.001);
    }

    @Test
    public void aZeroAmountOrOneOverTheBalanceWithTheFeeIsRefused() {
        server.state().demo().freeWithdrawals = 0;
        double before = server.state().demo().cash;
        WithdrawActivity withdraw = openWithdraw();
        TextView tip = (TextView) withdraw.findViewById(R.id.tvTipBottom);
        tapWithdraw(withdraw, "0");
        assertEquals(withdraw.getString(R.string.nativeWithdraw_pleaseEnterTheCorrectAmountOfCash), tip.getText().toString());
        // before - 1 plus the 2.00 fee comes to before + 1, one more than the cash, so
        // withdraw_LowAmount is shown and cash stays unchanged.
        tapWithdraw(withdraw, String.valueOf(before - 1));
        assertEquals(withdraw.getString(R.string.withdraw_LowAmount), tip.getText().toString());
        assertEquals(before, server.state().demo().cash, 0.001);
    }
}
