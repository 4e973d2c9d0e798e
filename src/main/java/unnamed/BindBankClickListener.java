/*
 * Validates the bind-bank form on click and submits it. Six values are read from the activity's
 * views. If any is empty, a "complete the card info" toast is shown. If the card number and its
 * confirmation differ, a mismatch toast is shown. Only when both checks pass is the holder name
 * read and submitBindCard called.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.ui.settings.SettingBindBankActivity;

import solmero.com.R;

public class BindBankClickListener implements View.OnClickListener {
    public BindBankClickListener(final SettingBindBankActivity activity) {
        this.activity = activity;
    }

    final SettingBindBankActivity activity;

    @Override
    public void onClick(View v) {
        String bankname = SettingBindBankActivity.getBankSelectView(activity).getText().toString();
        String cardId = ((MyEditText) activity.findViewById(R.id.et_crad_id)).getText().toString();
        String confirmCardId = ((MyEditText) activity.findViewById(R.id.et_crad_id_confrim)).getText().toString();
        String subBankName = ((MyEditText) activity.findViewById(R.id.et_sub_bank)).getText().toString();
        String provinceName = SettingBindBankActivity.getProvinceSelectView(activity).getText().toString();
        String cityName = SettingBindBankActivity.getCityView(activity).getText().toString();

        // These are plain length checks, so a field holding only spaces counts as filled; for
        // example, a province of " " passes.
        if (bankname.length() == 0 || cardId.length() == 0 || confirmCardId.length() == 0 || provinceName.length() == 0
                || cityName.length() == 0 || subBankName.length() == 0) {
            ToastUtils.showFormattedToast(activity.getBaseContext(), R.string.settingBindBank_consummateCardInfo);
        } else {
            // The comparison is exact and case-sensitive, so "6222 1" and "62221" differ and block
            // submission.
            if (!cardId.equals(confirmCardId)) {
                ToastUtils.showFormattedToast(activity.getBaseContext(), R.string.settingBindBank_cardIdDisaccord);
            } else {
                // The holder is the real name the profile filled into the form.
                String holderName = ((TextView) activity.findViewById(R.id.et_crad_name)).getText().toString();
                SettingBindBankActivity.submitBindCard(activity, cardId, holderName, bankname, provinceName, cityName, subBankName);
            }
        }
    }
}
