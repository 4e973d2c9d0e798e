/*
 * Displays the user's bound bank card, or a no-card layout when none was passed in. onCreate reads
 * the serialized BankAccountDetails and the real name from the intent before the base class setup.
 * The card number then decides both the layout in getLayoutId and whether initPage fills the
 * fields. The click handlers open the bank limit table in BlankActivity, start recharge or
 * real-name authentication depending on the stored profile, and pass the same bankInfo on to the
 * unbind screen.
 */
package com.solmero.lender.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.base.BlankActivity;
import com.solmero.lender.common.EventsUtils;
import com.solmero.lender.common.EventsUtils.EventClicks;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.api_v2.content.BankAccountDetails;
import com.solmero.lender.ui.account.payment.RealNameAuthenticationActivity;
import com.solmero.lender.ui.account.payment.RechargeActivity;

import solmero.com.R;

import unnamed.StringUtils;

/**
 * 银行卡信息显示页
 */
public class SettingBankCardInfoActivity extends BaseFragmentActivity {

    /**
     * Null when the intent carries no bankInfo extra; a non-null value with a blank card number is
     * handled the same as no card.
     */
    private BankAccountDetails bankInfo;
    private TextView bankNameView;
    private TextView cardIdView;
    private TextView nameView;
    private TextView idNumberView;
    private String realName;
    private String idNumber;

    @Override
    protected void initPage(Bundle savedInstanceState) {

        // Repeats the getLayoutId test, so these lookups only run when the card layout was chosen.
        if (bankInfo != null && !StringUtils.isBlank(bankInfo.getData().getCardNum())) {
            bankNameView = (TextView) findView(R.id.txtBankName);
            cardIdView = (TextView) findView(R.id.txtCardId);
            nameView = (TextView) findView(R.id.txtName);
            idNumberView = (TextView) findView(R.id.txtIdNumber);
            bankNameView.setText(bankInfo.getData().getCardBankNm());
            cardIdView.setText(bankInfo.getData().getCardNum());
            nameView.setText(realName);
            // The ID number comes from the stored profile, not the intent; a blank one shows the
            // unbind text instead.
            idNumber = UserProfileUtils.getInstance().getUserProfile().getIdCard();
            if (StringUtils.isBlank(idNumber)) {
                idNumberView.setText(getString(R.string.settingBankCardInfo_unbind));
            } else {
                idNumberView.setText(idNumber);
            }
            setTitle(getString(R.string.settingBankCardInfo_myBankCard));

        }
    }

    @Override
    protected int getLayoutId() {
        return bankInfo != null && !StringUtils.isBlank(bankInfo.getData().getCardNum()) ?
                R.layout.settings_card : R.layout.settings_card_none;
    }

    /**
     * 显示限额表点击事件
     *
     * @param view 点击view
     */
    public void bankList(View view) {
        Intent intent = new Intent(this, BlankActivity.class);
        // BlankActivity is told which layout to show through the layoutId extra.
        intent.putExtra("layoutId", R.layout.activity_bank_amount_limit);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().hasExtra("bankInfo")) {
            bankInfo = (BankAccountDetails) getIntent().getSerializableExtra("bankInfo");
        }
        realName = getIntent().getStringExtra("realName");
        // The fields are filled before super.onCreate runs, because getLayoutId and initPage read
        // bankInfo and realName.
        super.onCreate(savedInstanceState);
    }

    /**
     * 充值点击事件响应
     *
     * @param view 点击view
     */
    public void recharge(View view) {
        EventsUtils.onClickEvent(EventClicks.PAYMENT_RECHARGE);
        // This local hides the field: it reads the profile's real name at click time, not the
        // intent extra.
        String realName = UserProfileUtils.getInstance().getUserProfile().getRealName();
        if (StringUtils.isBlank(realName)) {
            // 进入实名认证界面
            startActivity(new Intent(this, RealNameAuthenticationActivity.class));
        } else {
            //跳转到 充值界面
            startActivity(new Intent(this, RechargeActivity.class));
        }
    }

    /**
     * 解绑点击事件
     *
     * @param view 点击view
     */
    public void unbound(View view) {
        Intent intent = new Intent(this, SettingUnboundBankCardActivity.class);
        // Passes on the object received in the intent, which is null when that extra was absent.
        intent.putExtra("bankInfo", bankInfo);
        startActivity(intent);

    }

}
