/*
 * Walks the bank-card screens against the stub server: the limits list for a user without a card,
 * binding a card through the bank, province and city pickers, refusal for a user without a real
 * name, and unbinding with a camera photo. Picker and camera screens are driven by hand. The test
 * peeks the intent the caller started, opens it, acts in it and feeds its result back through
 * receiveResult. The server's user record is read after a submit to confirm what the app sent.
 */
package solmero.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solmero.lender.base.BlankActivity;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.personalcenter.PersonalCenterActivity;
import com.solmero.lender.ui.settings.SettingBankCardInfoActivity;
import com.solmero.lender.ui.settings.SettingBindBankActivity;
import com.solmero.lender.ui.settings.SettingUnboundBankCardActivity;
import com.solmero.lender.ui.settings.unboundbankcard.UnboundBankCardActivity;
import com.solmero.lender.ui.settings.unboundbankcard.UnboundBankCardSetImageActivity;
import com.solmero.lender.ui.settings.unboundbankcard.ViewImageActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** F5 bank card and limits, F6 bind a card with the pickers, F7 unbind with an uploaded photo. */
public class BankCardTest extends AppTestBase {

    private State.User user(long aid) {
        return server.state().users.get(aid);
    }

    /** Logs in, opens the personal center from the home's avatar and taps its bank-card item. */
    private Activity openBankCard(String account, String password, int descriptionId) {
        // A null account logs in the demo user; the other tests pass the second account and its
        // password.
        Activity home = account == null ? loginAsDemo() : loginAs(account, password);
        PersonalCenterActivity center = (PersonalCenterActivity) openPersonalCenter(home);
        View item = center.findViewById(R.id.siBankCard);
        // The item's description differs between bound and unbound wording once the card status
        // arrives, so waiting for the expected one makes the tap open the matching screen.
        waitUntil(() -> texts(item).contains(center.getString(descriptionId)));
        item.performClick();
        return next(center);
    }

    /** Starts what the activity started, lets the picker choose row i, and hands its result back. */
    private void pick(Activity from, int row) {
        // The intent is peeked before next takes it, because receiveResult needs that same intent
        // to route the result back to the caller's request.
        Intent asked = shadowOf(from).peekNextStartedActivity();
        Activity picker = next(from);
        ((ViewGroup) picker.findViewById(R.id.group_radio)).getChildAt(row).performClick();
        shadowOf(from).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void withoutACardTheBankLimitsListShowsEachBank() {
        SettingBankCardInfoActivity info = (SettingBankCardInfoActivity) openBankCard("13900139000", "newbie123",
                R.string.settingsPage_unbinded);
        info.findViewById(R.id.btnBankList).performClick();
        BlankActivity limits = (BlankActivity) next(info);
        ListView list = (ListView) limits.findViewById(R.id.listView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 8);
        String shown = texts(list);
        // The text of every row is joined into one string, so the assertion reports the whole list
        // as its message when the bank or its limit is missing.
        assertTrue(shown, shown.contains("农业银行") && shown.contains("2" + limits.getString(R.string.rmbBlankWan)));
    }

    @Test
    public void aCardIsBoundWithTheBankProvinceAndCityPickers() {
        // Clearing the demo user's card lets the bind screen accept a new one for an account that
        // already has a real name.
        user(1001).card = null;
        Activity home = loginAsDemo();
        SettingBindBankActivity bind = (SettingBindBankActivity) start(new Intent(home, SettingBindBankActivity.class));
        TextView holder = (TextView) bind.findViewById(R.id.et_crad_name);
        // The holder field is filled from the server, so the pickers are used only once it is
        // non-empty.
        waitUntil(() -> holder.getText().length() > 0);
        bind.findViewById(R.id.sp_bank_select).performClick();
        // Rows 1, 1 and 0 are chosen so the checks below can read the same indices from the bank,
        // province and Shanghai city arrays.
        pick(bind, 1);
        bind.findViewById(R.id.sp_province_select).performClick();
        pick(bind, 1);
        bind.findViewById(R.id.et_city_select).performClick();
        pick(bind, 0);
        ((MyEditText) bind.findViewById(R.id.et_crad_id)).setText("6227000012345678");
        ((MyEditText) bind.findViewById(R.id.et_crad_id_confrim)).setText("6227000012345670");
        ((MyEditText) bind.findViewById(R.id.et_sub_bank)).setText("浦东支行");
        bind.findViewById(R.id.bt_submit).performClick();
        // The confirmation differs from the card number in its last digit, so the submit stops
        // with a toast instead of binding the card.
        assertEquals(bind.getString(R.string.settingBindBank_cardIdDisaccord), ShadowToast.getTextOfLatestToast());
        ((MyEditText) bind.findViewById(R.id.et_crad_id_confrim)).setText("6227000012345678");
        bind.findViewById(R.id.bt_submit).performClick();
        waitUntil(() -> bind.findViewById(R.id.ly_bank_info).getVisibility() == View.VISIBLE);

        State.Card card = user(1001).card;
        String[] banks = bind.getResources().getStringArray(R.array.bank_name_spinner);
        String[] provinces = bind.getResources().getStringArray(R.array.province_spinner);
        String[] cities = bind.getResources().getStringArray(R.array.shanghai_citys);
        assertEquals(banks[1], card.bankName);
        // The holder name is never typed in the test; it reaches the card through the prefilled
        // holder field.
        assertEquals(provinces[1] + "/" + cities[0] + "/浦东支行/张三", card.province + "/" + card.city + "/" + card.branch + "/" + card.holder);
        assertEquals("6227000012345678", ((TextView) bind.findViewById(R.id.tv_card_id)).getText().toString());
    }

    @Test
    public void bindingWithoutARealNameIsRefused() {
        Activity home = loginAs("13900139000", "newbie123");
        SettingBindBankActivity bind = (SettingBindBankActivity) start(new Intent(home, SettingBindBankActivity.class));
        // The second account has no real name, so the screen closes itself and only a toast
        // explains why.
        waitUntil(bind::isFinishing);
        assertEquals(bind.getString(R.string.settingBindBank_realNameAlert), ShadowToast.getTextOfLatestToast());
    }

    /** From the bound card to the unbind form with a photo taken by the camera. */
    private UnboundBankCardActivity unbindWithPhoto() {
        SettingUnboundBankCardActivity card = (SettingUnboundBankCardActivity) openBankCard(null, null,
                R.string.settingsPage_binded);
        assertTrue(texts(card.getWindow().getDecorView()).contains("工商银行"));
        assertEquals("Unbind card", ((TextView) card.findViewById(R.id.txtUnbound)).getText().toString());
        card.findViewById(R.id.txtUnbound).performClick();
        UnboundBankCardActivity unbound = (UnboundBankCardActivity) next(card);
        assertFalse(unbound.findViewById(R.id.btnSubmit).isEnabled());
        unbound.findViewById(R.id.layoutUpload).performClick();
        Intent asked = shadowOf(unbound).peekNextStartedActivity();
        UnboundBankCardSetImageActivity setImage = (UnboundBankCardSetImageActivity) next(unbound);
        setImage.findViewById(R.id.btnTakePhoto).performClick();
        // The camera is never started for real. Its result is faked as RESULT_OK with a 16 by 16
        // bitmap in the data extra, then the set-image screen's own result is forwarded to the
        // unbind form.
        shadowOf(setImage).receiveResult(shadowOf(setImage).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        shadowOf(unbound).receiveResult(asked, shadowOf(setImage).getResultCode(), shadowOf(setImage).getResultIntent());
        assertTrue(unbound.findViewById(R.id.btnSubmit).isEnabled());
        return unbound;
    }

    @Test
    public void unbindingUploadsThePhotoAndPutsTheCardUnderReview() {
        UnboundBankCardActivity unbound = unbindWithPhoto();
        unbound.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> shadowOf(unbound).peekNextStartedActivity() != null);
        Intent done = shadowOf(unbound).getNextStartedActivity();
        // The success screen is a generic screen told which layout to inflate through the layoutId
        // extra; 0 is the default when the extra is missing.
        assertEquals(R.layout.activity_unbound_success, done.getIntExtra("layoutId", 0));
        // The server marks the card with status 11 after the upload, and a later visit to the card
        // screen shows the unbinding layout.
        assertEquals(11, user(1001).card.status);
        Activity review = openBankCard(null, null, R.string.settingsPage_binded);
        assertEquals(View.VISIBLE, review.findViewById(R.id.layoutUnbounding).getVisibility());
    }

    @Test
    public void aRetakenPhotoAndAFailedUploadLeaveTheCardBound() {
        UnboundBankCardActivity unbound = unbindWithPhoto();
        unbound.findViewById(R.id.imagePhoto).performClick();
        Intent asked = shadowOf(unbound).peekNextStartedActivity();
        ViewImageActivity view = (ViewImageActivity) next(unbound);
        // Choosing modify in the image viewer hands back a result that disables submit again, as
        // if no photo were attached.
        view.onOptionsItemSelected(new RoboMenuItem(R.id.actionbar_menu_modify));
        shadowOf(unbound).receiveResult(asked, shadowOf(view).getResultCode(), shadowOf(view).getResultIntent());
        assertFalse(unbound.findViewById(R.id.btnSubmit).isEnabled());

        unbound = unbindWithPhoto();
        // With the stub server stopped the upload fails, so the error dialog appears and the card
        // status stays 0.
        server.stop();
        unbound.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView())
                .contains(unbound.getString(R.string.xmlUnboundBankCard_photoUploadFailed)));
        assertEquals(0, user(1001).card.status);
    }
}
