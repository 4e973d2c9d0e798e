/*
 * Drives the auto-reinvest switch on the my-plans settings screen and checks each change against
 * the stub server's demo user. It opens the settings from the main screen's menu and waits for the
 * plan list. It then switches reinvest on, and switches it off twice: once cancelled in the
 * confirmation dialog and once confirmed.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Switch;

import com.solmero.lender.main.MainActivity;
import com.solmero.lender.ui.main.MainPages;
import com.solmero.lender.ui.myplans.MyPlansSettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** E9: auto-reinvest switched on and off from the my-plans settings, with the plans it covers. */
public class AutoReinvestTest extends AppTestBase {

    @Test
    public void autoReinvestIsSwitchedOnAndOffOnTheServer() {
        MainActivity main = openMain(MainPages.MyPlansPage);
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_plans_settings));
        MyPlansSettingActivity settings = (MyPlansSettingActivity) next(main);
        waitUntil(() -> settings.findViewById(R.id.mainLayout).isShown());
        ListView plans = settings.findViewById(R.id.listView);
        // Plan 320401's name marks the moment the covered-plans list has loaded. populateItems has
        // to run inside the wait so the shadow list builds rows that the texts helper can read.
        String lucky = server.state().plans.get(320401L).name;
        waitUntil(() -> {
            shadowOf(plans).populateItems();
            return texts(plans).contains(lucky);
        });
        Switch onOff = settings.findViewById(R.id.autoReinvestSwitch);
        // The server starts with auto-reinvest off, so the first click switches it on without any
        // dialog.
        assertFalse(onOff.isChecked());

        onOff.performClick();
        waitUntil(() -> server.state().demo().autoReinvest);

        // Turning it off asks first; cancel keeps it on.
        onOff.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.myPlansRepayment_compoundShutOff), shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the answers still under way arrive: each setChecked sends an update of its own.
        settle(500);
        assertTrue(onOff.isChecked());
        assertTrue(server.state().demo().autoReinvest);

        onOff.performClick();
        String askTitle = settings.getString(R.string.myPlansRepayment_compoundShutOff);
        // The latest dialog still returns the cancelled one until the new one opens, so the wait
        // compares references as well as the title.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != ask
                && askTitle.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !server.state().demo().autoReinvest);
        settle(500);
        assertFalse(onOff.isChecked());
    }
}
