/*
 * Drives the lucky-money home and the screens it opens, logged in as the demo user or a second
 * user on the stub server, and compares what they show with the server's state objects. Most tests
 * first take or drain the role-picker start that the home makes when no role is saved, so the next
 * started activity is the one the test's click produced. The role test hands the picker's result
 * back to the home by hand. The gift test relies on the reached-gift dialog that the home shows
 * after login.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.account.payment.WithdrawActivity;
import com.solmero.lender.ui.invest.InvestmentActivity;
import com.solmero.lender.ui.loan.PlanDetailsActivity;
import com.solmero.lender.ui.luckymoney.LuckyActivity;
import com.solmero.lender.ui.luckymoney.LuckyMyPlansActivity;
import com.solmero.lender.ui.luckymoney.LuckySettingActivity;
import com.solmero.lender.ui.luckymoney.RoleChooseActivity;
import com.solmero.lender.ui.settings.SettingsPageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.State;
import unnamed.FormatUtils;
import unnamed.VipStorage;

/** K1 to K5 (with the real-name check of K1's money buttons): the lucky-money home, the role picker, the piggy bank, the share card and the VIP gifts. */
public class LuckyTest extends AppTestBase {

    @Test
    public void homeShowsTheUsersHoldingsAndProfileAndOpensSettingsAndMyPlans() {
        LuckyActivity home = (LuckyActivity) loginAsDemo();
        State.User demo = server.state().demo();
        TextView balance = (TextView) home.findViewById(R.id.tvAvailableBalance);
        TextView earnings = (TextView) home.findViewById(R.id.accEarinings);
        TextView wealth = (TextView) home.findViewById(R.id.tvTotalWealth);
        // The balance must equal the demo user's cash formatted the same way, and earnings must
        // have moved off the formatted zero. The wait therefore ends only after the reply has
        // filled the header, not while it still shows placeholders.
        waitUntil(() -> balance.getText().toString().equals(FormatUtils.formatAmount(demo.cash))
                && earnings.getText().length() > 0 && !earnings.getText().toString().equals(FormatUtils.formatAmount(0)));
        // Wealth is asserted to exceed the cash alone, so more than the available balance must
        // have gone into it.
        assertTrue(Double.parseDouble(wealth.getText().toString()) > demo.cash);
        assertEquals("1001", ((TextView) home.findViewById(R.id.tvUserId)).getText().toString());
        // Without a saved role the home asks for one first.
        assertEquals(RoleChooseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Settings opens as a LuckySettingActivity hosting the SettingsPageFragment in its content
        // frame, found through the support fragment manager.
        home.findViewById(R.id.btnLuckySetting).performClick();
        Activity settings = next(home);
        assertTrue(settings instanceof LuckySettingActivity);
        assertTrue(((LuckySettingActivity) settings).getSupportFragmentManager().findFragmentById(R.id.contentFramLayout)
                instanceof SettingsPageFragment);
        home.findViewById(R.id.btnLuckyMyPlans).performClick();
        assertTrue(next(home) instanceof LuckyMyPlansActivity);
    }

    @Test
    public void takingOutMoneyWithoutRealNameAsksForItFirst() {
        // This second user has no real name on file, and that is what sends the money-out button
        // to the real-name check.
        LuckyActivity home = (LuckyActivity) loginAs("13900139000", "newbie123");
        // Empties the queue of for-result starts so the wait below sees only the start made by the
        // money-out click.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            // the starts so far, the role picker among them
        }
        home.findViewById(R.id.luckyCandyOut).performClick();
        waitUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult out = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RealNameAuthenticationActivity.class.getName(), out.intent.getComponent().getClassName());
        // The request code is masked to its low 16 bits because the support library puts a
        // fragment index in the bits above when a fragment starts the screen. 101 is the code the
        // home uses for this check.
        assertEquals(101, out.requestCode & 0xffff);

        // Once the real name is given, the chosen money screen opens.
        shadowOf(home).receiveResult(out.intent, Activity.RESULT_OK, null);
        // Feeding RESULT_OK back for the same intent lets the home go on to the withdraw screen,
        // which it starts without asking for a result.
        assertEquals(WithdrawActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chosenRoleAndNameAreSavedAndShownOnTheHome() {
        LuckyActivity home = (LuckyActivity) loginAsDemo();
        // The role picker was started for a result. Starting its intent for real gives a live
        // picker whose result is later passed back to the home.
        ShadowActivity.IntentForResult ask = shadowOf(home).getNextStartedActivityForResult();
        RoleChooseActivity role = (RoleChooseActivity) start(ask.intent);
        // Confirming before any avatar is picked is refused with the no-gender toast.
        role.findViewById(R.id.role_firstEnsurance_button).performClick();
        assertEquals("你还没有选择性别呢！", ShadowToast.getTextOfLatestToast());

        // single_girl2 is one of the avatar choices. Once it is picked, confirming opens the
        // nickname dialog.
        role.findViewById(R.id.single_girl2).performClick();
        role.findViewById(R.id.role_firstEnsurance_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.etRoleNickName);
        // An empty name is under the two-character minimum and an eleven-character name is over
        // the ten-character maximum. Neither is saved, as the null-or-empty check shows.
        dialog.findViewById(R.id.fragmentBtnComplete).performClick();
        assertEquals("你输入的名字太短啦！最短为两个字", ShadowToast.getTextOfLatestToast());
        name.setText("一二三四五六七八九十零");
        dialog.findViewById(R.id.fragmentBtnComplete).performClick();
        assertEquals("你输入的名字太长啦！最长为10个字", ShadowToast.getTextOfLatestToast());
        assertTrue(UserProfileUtils.getInstance().getUserName() == null || UserProfileUtils.getInstance().getUserName().isEmpty());

        name.setText("小红");
        dialog.findViewById(R.id.fragmentBtnComplete).performClick();
        // The short idle lets the picker save the profile and finish before the stored name and
        // avatar id are read.
        idleFor(200);
        assertTrue(role.isFinishing());
        assertEquals("小红", UserProfileUtils.getInstance().getUserName());
        assertEquals("girl2", UserProfileUtils.getInstance().getAvatarId());
        // Robolectric does not deliver the picker's result by itself, so its result code and
        // intent are passed to the home, which then shows the saved name.
        shadowOf(home).receiveResult(ask.intent, shadowOf(role).getResultCode(), shadowOf(role).getResultIntent());
        assertEquals("小红", ((TextView) home.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void piggyBankAmountIsOfferedForTheNewYearPlan() {
        LuckyActivity home = (LuckyActivity) loginAsDemo();
        shadowOf(home).getNextStartedActivity(); // the role picker
        // The piggy-bank dialog refuses to save with no amount and stays open.
        home.findViewById(R.id.luckyCandyIn).performClick();
        Dialog pig = ShadowDialog.getLatestDialog();
        pig.findViewById(R.id.btnSaveMoney).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(pig.isShowing());
        EditText typed = (EditText) pig.findViewById(R.id.etSavaMoney);
        // The field keeps at most 18 characters, so a 20-digit entry is cut to its first 18.
        typed.setText("12345678901234567890");
        assertEquals("123456789012345678", typed.getText().toString());
        typed.setText("");
        // The quick-amount buttons add rather than replace: 100 then 500 makes the 600 that
        // reaches the investment amount below.
        pig.findViewById(R.id.tv100).performClick();
        pig.findViewById(R.id.tv500).performClick();
        pig.findViewById(R.id.btnSaveMoney).performClick();
        // Saving opens the details of plan 320401, and investing from there pre-fills the amount
        // chosen in the piggy bank.
        PlanDetailsActivity plan = (PlanDetailsActivity) next(home);
        assertEquals(320401L, plan.getIntent().getLongExtra("loanId", 0));

        TextView rate = (TextView) plan.findViewById(R.id.tvPlanRate);
        waitUntil(() -> rate.getText().length() > 0);
        plan.findViewById(R.id.btnInvest).performClick();
        InvestmentActivity invest = (InvestmentActivity) next(plan);
        assertEquals(600, Double.parseDouble(((MyEditText) invest.findViewById(R.id.edtAmount)).getText().toString()), 0);
    }

    @Test
    public void shareCardShowsTheRoleWealthAndBeatRateAndIsSavedAsAnImage() {
        LuckyActivity home = (LuckyActivity) loginAsDemo();
        // The role as the role picker stores it for this user.
        UserProfileUtils.getInstance().saveUserName("小明");
        UserProfileUtils.getInstance().saveAvatarId("boy1");
        TextView wealth = (TextView) home.findViewById(R.id.tvTotalWealth);
        TextView earnings = (TextView) home.findViewById(R.id.accEarinings);
        // The first wait gets past the 0.00 placeholders. The second waits until the shown wealth
        // matches the value UserProfileUtils holds, so the share card below sees the same figure.
        waitUntil(() -> !wealth.getText().toString().equals("0.00") && !earnings.getText().toString().equals("0.00"));
        waitUntil(() -> wealth.getText().toString().equals(UserProfileUtils.getInstance().getTotalWealth()));
        home.findViewById(R.id.luckyCandyShare).performClick();
        Activity share = next(home);
        // The share screen receives the VIP level as an extra, and the demo user is at level 2.
        assertEquals(2, share.getIntent().getIntExtra("vip_level", 0));
        assertEquals("小明", ((TextView) share.findViewById(R.id.tvRoleName)).getText().toString());
        assertEquals(wealth.getText().toString(), ((TextView) share.findViewById(R.id.tvGetSum)).getText().toString());
        // Earnings appear on the card with the yuan sign 元 appended.
        assertEquals(earnings.getText() + "元", ((TextView) share.findViewById(R.id.tvEarnnedNum)).getText().toString());
        // More than 5000 in wealth beats 80.00 to 99.99 percent.
        String beat = ((TextView) share.findViewById(R.id.tvGetBeat)).getText().toString();
        // The whole-number part is read up to the decimal point, so 87.35% gives 87. The regex
        // then requires exactly two digits on each side of the point.
        int percent = Integer.parseInt(beat.substring(0, beat.indexOf('.')));
        assertTrue(beat, percent >= 80 && percent < 100 && beat.matches("\\d\\d\\.\\d\\d%"));

        share.findViewById(R.id.share_button).performClick();
        // The short idle lets the card be saved as an image. The share screen is then started with
        // that file's path, and the file must not be empty.
        idleFor(150);
        Intent shared = shadowOf(share).getNextStartedActivity();
        assertTrue(new File(shared.getStringExtra("shareImagePath")).length() > 0);
    }

    @Test
    public void reachedGiftIsAnnouncedOnceThenTheLollyOpensTheGifts() {
        LuckyActivity home = (LuckyActivity) loginAsDemo();
        View lolly = home.findViewById(R.id.lolly);
        // After login the home shows the reached-gift dialog without any tap, and the wait polls
        // until that dialog is up.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notify = ShadowDialog.getLatestDialog();
        assertEquals(2, VipStorage.getVipLevel());
        // Dismissing the announcement reveals the lolly, which is the entry to the gift list.
        notify.findViewById(R.id.btnGiftOk).performClick();
        waitUntil(() -> lolly.getVisibility() == View.VISIBLE);

        lolly.performClick();
        Activity gifts = next(home);
        LinearLayout list = (LinearLayout) gifts.findViewById(R.id.gift_container);
        // The gift list has ten rows.
        assertEquals(10, list.getChildCount());
        assertTrue(texts(list.getChildAt(1)).contains("黄小鸭"));
        // With the user at level 2, the second row (index 1) has the strong border, the row before
        // it the plain one and the row after it the default one. Each is checked by the drawable
        // resource it was created from.
        assertEquals(R.drawable.level_border, ((ShadowDrawable) shadowOf(list.getChildAt(0).getBackground())).getCreatedFromResId());
        assertEquals(R.drawable.level_border_strong, ((ShadowDrawable) shadowOf(list.getChildAt(1).getBackground())).getCreatedFromResId());
        assertEquals(R.drawable.level_border_default, ((ShadowDrawable) shadowOf(list.getChildAt(2).getBackground())).getCreatedFromResId());
    }
}
