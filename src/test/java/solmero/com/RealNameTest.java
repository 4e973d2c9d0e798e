/*
 * Logs in as a second user with no verified real name and follows the add-money button to the
 * verification form. Then it checks the form's input rules, its confirmation dialog, and that the
 * server stores what was confirmed. Finally it feeds the form's OK result back to the home screen,
 * which then opens recharge.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** F4: a user without a real name verifies it on the way to recharge. */
public class RealNameTest extends AppTestBase {

    @Test
    public void addingMoneyWithoutARealNameAsksForItAndThenRecharges() {
        // This account is server user 1002, which has no real name on file, so adding money asks
        // for one first.
        Activity home = loginAs("13900139000", "newbie123");
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.btnAddMoney).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The intent is kept so that its result can be delivered back to home at the end.
        Intent asked = shadowOf(home).peekNextStartedActivity();
        RealNameAuthenticationActivity form = (RealNameAuthenticationActivity) next(home);

        MyEditText name = (MyEditText) form.findViewById(R.id.edtRealName);
        MyEditText id = (MyEditText) form.findViewById(R.id.edtIdNumber);
        name.setText("李四");
        // With only a name entered, the submit button stays disabled; both fields must be filled.
        assertFalse(form.findViewById(R.id.btnSubmit).isEnabled());
        id.setText("1101011990");
        form.findViewById(R.id.btnSubmit).performClick();
        // A 10-character number enables submit but is rejected with a toast, and no confirmation
        // dialog appears.
        assertEquals(form.getString(R.string.realNameAuthentication_pleaseEnterCorrectIdNumber), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        id.setText("11010119900101123X");
        form.findViewById(R.id.btnSubmit).performClick();
        // An 18-character number passes, and a dialog asks the user to confirm the name and the
        // ID.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Name: 李四\nID number: 1101"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming submits to the server; the form finishing shows that the answer has come
        // back.
        waitUntil(form::isFinishing);
        State.User newbie = server.state().users.get(1002L);
        assertEquals("李四", newbie.realName);
        assertEquals("11010119900101123X", newbie.idNumber);

        // Delivering RESULT_OK for the saved intent is what sends home on to the recharge screen.
        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(RechargeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
