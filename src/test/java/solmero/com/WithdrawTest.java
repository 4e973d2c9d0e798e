package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.account.payment.WithdrawActivity;
import com.solmero.lender.ui.account.payment.WithdrawSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.State;

import unnamed.CommonDialog;

/** F3: withdraw to the bound card, with the counter fee, confirmed by the trade password. */
public class WithdrawTest extends AppTestBase {

    private State.User demo() {
        return server.state().users.get(1001L);
    }

    /** From the lucky-money home's take-out button to the withdraw form, filled from the bound card. */
    private WithdrawActivity openWithdraw() {
        Activity home = loginAsDemo();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.luckyCandyOut).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        WithdrawActivity withdraw = (WithdrawActivity) next(home);
        waitUntil(() -> withdraw.findViewById(R.id.layoutBoundCard).getVisibility() == View.VISIBLE);
        return withdraw;
    }

    private static void tapWithdraw(WithdrawActivity withdraw, String amount) {
        ((MyEditText) withdraw.findViewById(R.id.edtAmount)).setText(amount);
        withdraw.findViewById(R.id.btnWithdraw).performClick();
    }

    @Test
    public void aWithdrawalWithTheFeeLeavesTheBalanceForTheSuccessPage() {
        demo().freeWithdrawals = 0;
        double before = demo().cash;
        WithdrawActivity withdraw = openWithdraw();
        tapWithdraw(withdraw, "100");
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("2.00"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog key = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(key).getView()).setText("123456");
        key.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        assertTrue(next(withdraw) instanceof WithdrawSuccessActivity);
        assertEquals(before - 102, demo().cash, 0.001);
        assertEquals(100, demo().lockedWithdraw, 0.001);
    }

    @Test
    public void aZeroAmountOrOneOverTheBalanceWithTheFeeIsRefused() {
        demo().freeWithdrawals = 0;
        double before = demo().cash;
        WithdrawActivity withdraw = openWithdraw();
        TextView tip = (TextView) withdraw.findViewById(R.id.tvTipBottom);
        tapWithdraw(withdraw, "0");
        assertEquals(withdraw.getString(R.string.nativeWithdraw_pleaseEnterTheCorrectAmountOfCash), tip.getText().toString());
        tapWithdraw(withdraw, String.valueOf(before - 1));
        assertEquals(withdraw.getString(R.string.withdraw_LowAmount), tip.getText().toString());
        assertEquals(before, demo().cash, 0.001);
    }
}
