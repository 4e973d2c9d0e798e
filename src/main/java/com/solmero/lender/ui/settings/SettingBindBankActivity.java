/*
 * Binds a bank card, or shows one that is already bound. initPage reads the card, bank and holder
 * extras. showCardOrBindForm then either fills the read-only card panel, or hides it and requests
 * the user profile. fillProfile wires the bank, province and city pickers and the submit button,
 * or closes the screen when the profile has no real name. Picker results come back through
 * onActivityResult, where the chosen province index also selects the city array for the next city
 * pick. The public static methods let callback and listener classes read the pickers, set fields
 * and re-run the private steps.
 */
package com.solmero.lender.ui.settings;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.UserProfile;
import com.solmero.lender.ui.bank.ChooseBankActivity;
import com.solmero.lender.ui.bank.ChooseCityActivity;

import solmero.com.R;

import unnamed.AddBankCardDetailedRequest;
import unnamed.BankInfoLoadCallback;
import unnamed.BindBankClickListener;
import unnamed.BindBankProfileCallback;
import unnamed.BindBankSuccessCallback;
import unnamed.SavingBankRequest;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserProfileRequest;

/**
 * 绑定银行卡页面
 */
public class SettingBindBankActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Blank or null means no card is bound yet, and the bind form is shown.
     */
    private String cardId;
    private String bankName;
    private String holderName;

    /**
     * Assigned only in fillProfile, so they stay null on the bound-card path.
     */
    private TextView bankSelectView;
    private TextView provinceSelectView;
    private TextView cityView;

    /**
     * 关联省份的城市列表ID
     */
    private int[] cityArrayIds = new int[]{
            R.array.beijing_citys,
            R.array.shanghai_citys,
            R.array.tianjin_citys,
            R.array.chongqing,
            R.array.hebei_citys,
            R.array.shanxi_citys,
            R.array.shangxi,
            R.array.gansu,
            R.array.mengu_citys,
            R.array.ningxia,
            R.array.xinjiang,
            R.array.qinhai,
            R.array.xizhang,
            R.array.liaonin,
            R.array.jilin,
            R.array.heilongjian,
            R.array.jiansu,
            R.array.zejiang,
            R.array.anhui,
            R.array.fujian,
            R.array.shandong,
            R.array.henan,
            R.array.hunan,
            R.array.hubei,
            R.array.guandong,
            R.array.guangxi,
            R.array.sichuang,
            R.array.yunnan,
            R.array.guizhou,
            R.array.hainan,
            R.array.jianxi
    };
    /**
     * 选中的省份的位置
     */
    private int provinceIndex = 0;


    /**
     * Extras are read before showCardOrBindForm because that method branches on cardId.
     */
    @Override
    protected void initPage(Bundle savedInstanceState) {
        Intent intent = getIntent();
        cardId = intent.getStringExtra("cardId");
        bankName = intent.getStringExtra("bankName");
        holderName = intent.getStringExtra("holderName");
        // With a cardId this shows the bound card, otherwise it fetches the profile for the bind
        // form.
        showCardOrBindForm();
        this.getActionBar().setTitle(R.string.settingBindBank_addBankCrad);
    }

    @Override
    protected boolean interceptResponse(APIResponse<?> response) {
        // When the intercepted response is for the profile path, this shows the profile-request
        // toast and closes the page; the response still goes to the base handling afterwards.
        if (response != null && response.getParser().getPath().equals("api/v2/user/profile")) {
            ToastUtils.showFormattedToast(getBaseContext(), R.string.settingBindBank_requestProfileFailed);
            this.finish();
        }
        return super.interceptResponse(response);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_general_account_phone_bind_page;
    }

    private void showCardOrBindForm() {
        // The same layout serves both modes, so these three views are toggled rather than
        // inflated.
        View budAlertLayout = findViewById(R.id.sv_detail);
        View bankInfoLayout = findViewById(R.id.ly_bank_info);
        View button = findViewById(R.id.bt_submit);
        // Blank cardId: hide the card panel and wait for the profile before wiring the form.
        if (StringUtils.isBlank(cardId)) {
            bankInfoLayout.setVisibility(View.GONE);
            requestUserProfile();
        } else {
            // Bound card: show the panel and hide the form area and the submit button.
            bankInfoLayout.setVisibility(View.VISIBLE);
            budAlertLayout.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            TextView tv_bank_name = (TextView) findView(R.id.tv_bank_name);
            tv_bank_name.setText(bankName);
            TextView tv_holder_name = (TextView) findView(R.id.tv_holder_name);
            tv_holder_name.setText(holderName);
            TextView tv_card_id = (TextView) findView(R.id.tv_card_id);
            tv_card_id.setText(cardId);
            TextView et_bind_alert = (TextView) findView(R.id.et_bind_alert);
            // The alert string takes the holder name as its format argument.
            et_bind_alert.setText(this.getString(R.string.settingBindBank_addCardAlert, holderName));
        }
    }

    /**
     * Starts the profile request; the non-cancelable dialog blocks input until it returns.
     */
    private void requestUserProfile() {
        showLoadingDialog(false);
        request(new UserProfileRequest(),
                new BindBankProfileCallback(this));
    }

    /**
     * Loads the saved bank info through BankInfoLoadCallback.
     */
    private void requestSavedBankInfo() {
        // Unlike the profile and bind requests, this uses showLoading rather than the
        // non-cancelable dialog.
        showLoading();
        request(new SavingBankRequest(), new BankInfoLoadCallback(this));
    }

    private void fillProfile(UserProfile userProfile) {
        // The local holderName comes from the profile and leaves the holderName field unchanged.
        String holderName = userProfile.getRealName();
        // A blank real name closes the page with a toast instead of showing the form.
        if (StringUtils.isBlank(holderName)) {
            ToastUtils.showFormattedToast(getBaseContext(), R.string.settingBindBank_realNameAlert);
            this.finish();
        } else {
            TextView holderView = (TextView) findViewById(R.id.et_crad_name);
            holderView.setText(holderName);
            bankSelectView = (TextView) findViewById(R.id.sp_bank_select);
            provinceSelectView = (TextView) findViewById(R.id.sp_province_select);
            cityView = (TextView) findViewById(R.id.et_city_select);
            // All three pickers share onClick in this class, which starts the chooser that matches
            // the view id.
            bankSelectView.setOnClickListener(this);
            provinceSelectView.setOnClickListener(this);
            cityView.setOnClickListener(this);
            TextView alertView = (TextView) findViewById(R.id.et_bind_alert);
            alertView.setText(this.getString(R.string.settingBindBank_addCardAlert, holderName));
            Button button = (Button) findViewById(R.id.bt_submit);
            // Submit goes to a separate listener; outside this class, bindCard is reachable only
            // through submitBindCard.
            button.setOnClickListener(new BindBankClickListener(this));
        }
    }

    private void bindCard(String cardNo, String holderName, String bankName, String provinceName, String cityName, String branchBank) {
        // The six values go to AddBankCardDetailedRequest in the order of the parameters, and
        // BindBankSuccessCallback handles the reply.
        showLoadingDialog(false);
        request(new AddBankCardDetailedRequest(cardNo, holderName, bankName, provinceName, cityName, branchBank),
                new BindBankSuccessCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Resources resources = this.getResources();
        // Dispatch is on resultCode, not requestCode, because every picker is started with request
        // code 0: 1 is a city, 2 a province and 3 a bank.
        switch (resultCode) {
            case 1:
                cityView.setText(data.getStringExtra("city_result"));
                break;
            case 2:
                provinceSelectView.setText(data
                        .getStringExtra("province_result"));
                // Defaults to 0 when missing; the stored index picks the city array both here and
                // for the next city pick.
                provinceIndex = data.getIntExtra("province_index", 0);
                String[] cities = resources
                        .getStringArray(cityArrayIds[provinceIndex]);
                // Shows the first city of the new province's list, e.g. province_index 1 selects
                // shanghai_citys and shows its first entry, so a city from the old province is not
                // left on screen.
                cityView.setText(cities[0]);
                break;
            case 3:
                bankSelectView.setText(data.getStringExtra("bank_result"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.sp_bank_select:
                intent = new Intent(this, ChooseBankActivity.class);
                // Every picker uses request code 0; onActivityResult tells them apart by result
                // code.
                startActivityForResult(intent, 0);
                break;
            case R.id.sp_province_select:
                intent = new Intent(this, ChooseCityActivity.class);
                // The province pick passes the province array with city_entry false, while the
                // city pick below passes the current province's city array with true.
                intent.putExtra("citys", R.array.province_spinner);
                intent.putExtra("city_entry", false);
                startActivityForResult(intent, 0);
                break;
            case R.id.et_city_select:
                intent = new Intent(this, ChooseCityActivity.class);
                // Uses provinceIndex from the last province result, which is 0 (beijing_citys)
                // when no province has been chosen yet.
                intent.putExtra("citys", cityArrayIds[provinceIndex]);
                intent.putExtra("city_entry", true);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * The static accessors expose private state to the callback and listener classes, and the
     * setters return the value they stored.
     */
    public static String setCardId(SettingBindBankActivity activity, String cardId) {
        activity.cardId = cardId;
        return cardId;
    }

    /**
     * Re-runs the card-or-form choice with the current cardId.
     */
    public static void refreshBankInfo(SettingBindBankActivity activity) {
        activity.showCardOrBindForm();
    }

    public static void showProfile(SettingBindBankActivity activity, UserProfile userProfile) {
        activity.fillProfile(userProfile);
    }

    public static void submitBindCard(SettingBindBankActivity activity, String cardNo, String holderName,
                                      String bankName, String provinceName, String cityName, String branchBank) {
        activity.bindCard(cardNo, holderName, bankName, provinceName, cityName, branchBank);
    }

    public static TextView getBankSelectView(SettingBindBankActivity activity) {
        return activity.bankSelectView;
    }

    public static String setBankName(SettingBindBankActivity activity, String bankName) {
        activity.bankName = bankName;
        return bankName;
    }

    public static TextView getProvinceSelectView(SettingBindBankActivity activity) {
        return activity.provinceSelectView;
    }

    public static String setHolderName(SettingBindBankActivity activity, String holderName) {
        activity.holderName = holderName;
        return holderName;
    }

    public static TextView getCityView(SettingBindBankActivity activity) {
        return activity.cityView;
    }

    /**
     * The only caller of requestSavedBankInfo in this class.
     */
    public static void loadBankInfo(SettingBindBankActivity activity) {
        activity.requestSavedBankInfo();
    }

}
