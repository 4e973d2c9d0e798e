/*
 * Drives a recharge (add-funds) screen: it loads the cash balance, the user's bound bank card and
 * per-bank amount limits, then checks the entered amount and an optional coupon before starting
 * payment. Request results come back through callback classes that change the screen's private
 * state only through the static accessors at the end, and through interceptResponse, which handles
 * some request paths itself. A user with a bound card goes verifyPromotion, then queryBoundCard. A
 * user without one picks a bank from a context menu, types a card number and goes through
 * bindBankCard. The bank name and card number typed by the user are cached in user preferences and
 * read back to refill the form.
 */
package com.solmero.lender.ui.account.payment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmero.lender.DRApplication;
import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.ServiceContext;
import com.solmero.lender.net.URLChooser;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api.APIResponse.ResultCode;
import com.solmero.lender.net.api_v2.content.BankAccountDetails;
import com.solmero.lender.net.api_v2.content.BankAmountLimit;

import solmero.com.R;

import unnamed.FormatUtils;
import unnamed.StringUtils;
import unnamed.AddFundRequest;
import unnamed.BankAccountDetailRequest;
import unnamed.BankAmountLimitRequest;
import unnamed.BanksRequest;
import unnamed.CashBalanceRequest;
import unnamed.FastPayAccountRequest;
import unnamed.FastPaySubmitRequest;
import unnamed.UserProfileRequest;
import unnamed.PromotionVerifyRequest;
import unnamed.ToastUtils;
import unnamed.RechargeProfileCallback;
import unnamed.RechargeSubmitCallback;
import unnamed.RechargeBalanceCallback;
import unnamed.RechargeBankCardCallback;
import unnamed.RechargeAccountIdCallback;
import unnamed.RechargeAccountProfileCallback;
import unnamed.RechargeFormCallback;
import unnamed.RechargeBankNamesCallback;
import unnamed.RechargeLimitCallback;

public class RechargeActivity extends BaseFragmentActivity implements TextWatcher {

    @Res(R.id.txtBalance)
    private TextView txtBalance;

    @Res(R.id.txtRealName)
    private TextView txtRealName;

    @Res(R.id.edtAmount)
    private MyEditText edtAmount;

    @Res(R.id.txtExpand)
    private TextView txtExpand;

    @Res(R.id.edtPromotionCode)
    private MyEditText edtPromotionCode;

    @Res(R.id.btnVerify)
    private Button btnVerify;

    @Res(R.id.layoutPromotion)
    private View layoutPromotion;

    @Res(R.id.layoutBoundCard)
    private View layoutBoundCard;

    @Res(R.id.txtBoundCard_bankName)
    private TextView txtBoundCard_bankName;

    @Res(R.id.txtBoundCard_cardNumber)
    private TextView txtBoundCard_cardNumber;

    @Res(R.id.imgIcon)
    private ImageView imgIcon;

    @Res(R.id.layoutBankInfo)
    private View layoutBankInfo;

    @Res(R.id.txtBankName)
    private TextView txtBankName;

    @Res(R.id.edtBankCardNumber)
    private MyEditText edtBankCardNumber;

    @Res(R.id.btnCharge)
    private Button btnCharge;

    @Res(R.id.layoutLimit)
    private View layoutLimit;

    @Res(R.id.txtLimit)
    private TextView txtLimit;

    @Res(R.id.txtInputLabel)
    private TextView txtInputLabel;

    /**
     * Resolved once, when the class is first loaded, through the application instance.
     * onContextItemSelected compares menu titles against it to spot the entry that cannot be
     * chosen here.
     */
    private static final String otherBankLabel = DRApplication.getInstance()
            .getString(R.string.nativeCharge_moreBankUserComputer);

    /**
     * Stays null until a callback stores the bound-card result. While it is null, onClick requires
     * a manually chosen bank and card number, and onResume asks for it again.
     */
    private BankAccountDetails bankAccountDetails;
    /**
     * Per-bank limit list; onResume requests it only while this is null, so it is fetched once per
     * activity instance.
     */
    private BankAmountLimit amountLimits;

    private String[] bankNames;
    private String selectedBankName;
    /**
     * Chosen by refreshLimitDisplay for the current bank. onClick rejects amounts above its
     * single-payment maximum, and a null value skips that check.
     */
    private BankAmountLimit.Data selectedAmountLimit;

    /**
     * Parsed in onClick and later read by submitRecharge and launchLlPay, so those must run after
     * a successful click validation.
     */
    private double rechargeAmount;
    /**
     * Set by a callback once a coupon is accepted. While it is non-null, txtExpand no longer
     * collapses the coupon panel.
     */
    private String promotionCouponId;

    /**
     * Set through setRechargeToken by a callback. submitRecharge sends whatever value it holds at
     * that moment.
     */
    private String rechargeToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(R.string.nativeCharge_title);
        // Registering the bank-name view lets onClick open a context menu from it;
        // onCreateContextMenu fills that menu from bankNames.
        registerForContextMenu(txtBankName);

        Typeface type = DRApplication.getInstance().loadCustomFont();
        btnCharge.setTypeface(type);

        // 隐藏余额
        txtBalance.setVisibility(View.INVISIBLE);

        // 设置金额输入框最多2位小数
        edtAmount.setDecimalPlaces(2);

        // Every optional section starts hidden. Later responses reveal the bound-card or
        // manual-entry sections depending on whether a card is bound.
        layoutPromotion.setVisibility(View.GONE);
        layoutBoundCard.setVisibility(View.GONE);
        layoutBankInfo.setVisibility(View.GONE);
        layoutLimit.setVisibility(View.GONE);
        txtRealName.setVisibility(View.GONE);

        // With a known real name, the holder text is filled from the cached profile but stays
        // hidden until showBankInfo shows it. Otherwise the profile is requested and its callback
        // gets this activity.
        if (!StringUtils.isEmpty(ServiceContext.getRealName2())) {
            txtRealName.setText(getString(
                    R.string.nativeCharge_cardHolder,
                    UserProfileUtils.getInstance().loadUserInfo()
                            .getUserProfile().getRealName()));
        } else {
            txtRealName.setVisibility(View.GONE);
            loadUserProfile();
        }

        // Routes card-number edits to afterTextChanged, which regroups the digits.
        edtBankCardNumber.addTextWatcher(this);
    }

    /**
     * The checks run in a fixed order and each failure stops with a toast: an empty amount, an
     * amount that does not parse, a non-positive amount, then bank choice and card number (only
     * when no card is bound), then the bank's single limit. Only then does verifyPromotion(true)
     * continue toward payment.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btnCharge) {
            if (StringUtils.isEmpty(edtAmount.getText().toString())) {
                ToastUtils.showFormattedToast(this,
                        R.string.nativeCharge_enterRechargeAmount);
                edtAmount.requestFocus();
            } else {
                try {
                    // Double.valueOf throws on text such as "." or "1.2.3". The catch turns that
                    // into the same error toast as a zero amount.
                    rechargeAmount = Double.valueOf(edtAmount.getText()
                            .toString());
                } catch (Exception e) {
                    ToastUtils.showFormattedToast(this,
                            R.string.nativeCharge_enterCorrectAmount);
                    edtAmount.requestFocus();
                    return;
                }

                if (rechargeAmount <= 0) {
                    ToastUtils.showFormattedToast(this,
                            R.string.nativeCharge_enterCorrectAmount);
                    edtAmount.requestFocus();
                } else {
                    if (bankAccountDetails == null) {
                        // 要检查所选的银行
                        if (StringUtils.isEmpty(selectedBankName)
                                || selectedBankName
                                .equals(getString(R.string.nativeCharge_choseBank))) {
                            ToastUtils.showFormattedToast(this,
                                    R.string.nativeCharge_choseBankEnd);
                            return;
                        }
                        if (StringUtils
                                .isEmpty(edtBankCardNumber.getText())) {
                            ToastUtils.showFormattedToast(this,
                                    R.string.nativeCharge_enterBankCardNumber);
                            edtBankCardNumber.requestFocus();
                            return;
                        }
                    }

                    // Example: with a max single amount of 5000, an entry of 5000.01 is rejected
                    // and 5000 passes.
                    if (selectedAmountLimit != null
                            && rechargeAmount > selectedAmountLimit
                            .getMaxSingleAmount()) {
                        ToastUtils.showFormattedToast(
                                this,
                                R.string.nativeCharge_bankSingleLimit,
                                FormatUtils.formatYuan(selectedAmountLimit
                                        .getMaxSingleAmount(), true));

                        edtAmount.requestFocus();
                        return;
                    }
                    verifyPromotion(true);
                }
            }
        } else if (v == txtExpand) {
            if (layoutPromotion.getVisibility() == View.GONE) {
                txtExpand.setText(getString(R.string.nativeCharge_couponOff));
                layoutPromotion.setVisibility(View.VISIBLE);
            } else {
                // The coupon panel can only be collapsed while no coupon has been applied, so an
                // accepted coupon always stays visible.
                if (promotionCouponId == null) {
                    txtExpand.setText(getString(R.string.nativeCharge_couponOn));
                    layoutPromotion.setVisibility(View.GONE);
                }
            }
        } else if (v == btnVerify) {
            verifyPromotion(false);
        } else if (v == txtBankName) {
            txtBankName.showContextMenu();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // Each bank becomes one entry, using the view's id as item id and its array index as
        // order. With bankNames still null the menu is empty.
        if (bankNames != null) {
            for (int i = 0; i < bankNames.length; i++) {
                menu.add(Menu.NONE, v.getId(), i, bankNames[i]);
            }
        }
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Picking the special label only shows a message; the current selection and limits stay as
        // they were.
        if (item.getTitle().equals(otherBankLabel)) {
            showMessage((CharSequence) getString(R.string.nativeCharge_otherBank));
        } else {
            // Any other title becomes the selected bank, and the limit display is recalculated for
            // it.
            selectedBankName = item.getTitle().toString();
            txtBankName.setText(selectedBankName);
            refreshLimitDisplay();
            return super.onContextItemSelected(item);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is reloaded on every resume. Bank details and limits are reloaded only until
        // they have been stored once.
        loadCashBalance();

        if (bankAccountDetails == null) {
            loadSavingBank();
        }

        if (amountLimits == null) {
            loadAmountLimit();
        }
    }

    /**
     * @return returns true if intercepted
     */
    @Override
    protected boolean interceptResponse(
            APIResponse<? extends JSONDeserializable> honeyBeeResponse) {
        // Responses are told apart by the request path returned from getParser().getUrl(). A path
        // that matches none of these falls through to the base handler.
        if (honeyBeeResponse != null
                && honeyBeeResponse.getParser().getUrl()
                .equals("/api/v2/payment/gateway/getSavingBank")) {
            // An error here means no bound card. The loading dialog shown by loadSavingBank is
            // closed and the manual-entry form is refilled from the cached preferences instead of
            // reporting an error. Returning true keeps the base handler from processing it.
            if (honeyBeeResponse.getResultCode() == ResultCode.Error) {
                // 用户没有绑定，不要求提升到错误，需要方便用户绑定银行
                hideLoadingDialog(true);
                layoutBankInfo.setVisibility(View.VISIBLE);
                SharedPreferences prefs = getUserPreferences();
                selectedBankName = prefs.getString("bankName", "");
                txtBankName.setText(selectedBankName);
                edtBankCardNumber.setText(prefs.getString("bankCard", ""));
                refreshLimitDisplay();
                return true;

            }
        } else if (honeyBeeResponse != null
                && honeyBeeResponse
                .getParser()
                .getUrl()
                .equals("/api/v2/activity/promotioncode/addfunds/verify")) {
            // Unless the device was offline, the coupon panel is forced open so the user sees the
            // coupon result. The response still continues to the base handler.
            if (honeyBeeResponse.getResultCode() != ResultCode.NoConnection) {
                txtExpand.setText(getString(R.string.nativeCharge_couponOff));
                layoutPromotion.setVisibility(View.VISIBLE);
            }
        } else if (honeyBeeResponse != null
                && honeyBeeResponse.getParser().getUrl().equals("payment/fastpay/getAmountLimit")) {
            // 限额接口的响应不再显示限额
            txtLimit.setVisibility(View.GONE);
            // The limit response is consumed here, so the base handler never sees it.
            return true;
        }
        return super.interceptResponse(honeyBeeResponse);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // A refresh repeats the resume loading steps; data already stored is not requested again.
        onResume();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Regroups the card number into blocks of four digits separated by spaces and puts the cursor
     * at the end. Setting the text fires this watcher again, but the regrouped text matches the
     * pattern, so the second pass does nothing.
     */
    public void afterTextChanged(Editable s) {
        if (s == edtBankCardNumber.getText() && s.length() > 0) {
            String sString = edtBankCardNumber.getText().toString();
            // The lazy group followed by up to four digits accepts text already grouped, including
            // a trailing space after a full block, such as "1234 5678 ".
            if (!sString.matches("^(([\\d]{4} )*?[\\d]{0,4})$")) {
                String str = sString.replaceAll(" ", "");
                StringBuilder tmpStrBuilder = new StringBuilder();
                for (int i = 0; i < str.length() / 4; i++) {
                    int end = Math.min((i + 1) * 4, str.length());
                    String tmpStr = str.substring(i * 4, end);
                    tmpStrBuilder.append(tmpStr);
                    if (tmpStr.length() == 4) {
                        tmpStrBuilder.append(' ');
                    }
                }
                tmpStrBuilder.append(str.substring(str.length() / 4 * 4, str.length()));
                edtBankCardNumber.getEditText()
                        .setText(tmpStrBuilder.toString());
                int position = edtBankCardNumber.getEditText().getText().length();
                edtBankCardNumber.getEditText().setSelection(position);
            }
        }

    }


    private void loadUserProfile() {
        request(new UserProfileRequest(), new RechargeProfileCallback(this));
    }

    private void loadCashBalance() {
        request(new CashBalanceRequest(), new RechargeBalanceCallback(this));
    }

    /**
     * Clears the previous limit first, so a bank with no matching entry ends with no limit shown
     * and no single-amount check in onClick.
     */
    private void refreshLimitDisplay() {
        layoutLimit.setVisibility(View.GONE);
        selectedAmountLimit = null;

        // With neither a chosen name nor bound-card data there is no bank to match.
        if ((selectedBankName == null || selectedBankName.equals(""))
                && (bankAccountDetails == null
                || bankAccountDetails.getData() == null)) {
            return;
        }

        if (amountLimits != null && amountLimits.getData() != null) {
            // A bound card's bank name takes precedence over the name picked in the menu.
            String currentBankName = bankAccountDetails == null ? selectedBankName
                    : bankAccountDetails.getData().getCardBankNm();
            for (BankAmountLimit.Data limit : amountLimits
                    .getData()) {
                // The loop does not stop at a match, so if several entries share the bank name,
                // the last one wins.
                if (currentBankName.equals(limit.getBankName())) {
                    selectedAmountLimit = limit;
                    layoutLimit.setVisibility(View.VISIBLE);
                    txtLimit.setText(getString(
                            R.string.nativeCharge_rechargeLimitReminder,
                            FormatUtils.formatInteger((double) limit.getMaxSingleAmount()),
                            FormatUtils.formatInteger((double) limit.getMaxDayAmount()),
                            FormatUtils.formatInteger((double) limit.getMaxMonthAmount()))
                    );

                }
            }
        }
    }

    /**
     * Hands the payment over to a web-view activity with the post data, amount, transaction id and
     * callback URL as extras. onBackPressed then closes this screen, so the user does not come
     * back to the recharge form.
     */
    private void launchLlPay(String postData, String transId, String callbackUrl) {
        Intent intentLlPay = new Intent(this, LLPayWebViewActivity.class);
        intentLlPay.putExtra("title", getString(R.string.nativeCharge_title));
        intentLlPay.putExtra("link", URLChooser.resolveUrl("llpayh5/authpay.htm"));
        intentLlPay.putExtra("postData", postData);
        intentLlPay.putExtra("amount", rechargeAmount);
        intentLlPay.putExtra("transId", transId);
        intentLlPay.putExtra("callback_url", callbackUrl);
        startActivity(intentLlPay);
        onBackPressed();
    }

    private void submitRecharge() {
        request(new AddFundRequest(rechargeToken, rechargeAmount, promotionCouponId),
                new RechargeFormCallback(this));
    }

    /**
     * toRecharge tells a real payment attempt apart from a press of the verify button. Without a
     * coupon code, a payment attempt moves on to the bound-card query or to card binding, while
     * the verify button only asks for a code. With a code, the amount text is sent unparsed for
     * verification and the callback receives the same flag.
     */
    private void verifyPromotion(boolean toRecharge) {
        String couponCode = edtPromotionCode.getText()
                .toString();
        if (StringUtils.isEmpty(couponCode)) {
            if (toRecharge) {
                if (bankAccountDetails != null
                        && bankAccountDetails.getData() != null) {
                    // 有绑定的卡就去触发充值
                    queryBoundCard();
                } else {
                    // 用户没有绑定支付，那充值过程是要绑卡
                    bindBankCard();
                }
            } else {
                ToastUtils.showFormattedToast(this,
                        R.string.enterCouponId);
                edtPromotionCode.requestFocus();
            }
        } else {
            String amount = edtAmount.getText().toString();
            if (StringUtils.isEmpty(amount)) {
                ToastUtils.showFormattedToast(this,
                        R.string.nativeCharge_enterRechargeAmount);
                edtAmount.requestFocus();
            } else {
                showLoading();
                request(
                        new PromotionVerifyRequest(couponCode,
                                amount),
                        new RechargeSubmitCallback(this, toRecharge));
            }
        }
    }

    private void queryBoundCard() {
        // The loading indicator stays up until a response handler closes it.
        showLoading();
        request(new FastPayAccountRequest(),
                new RechargeAccountProfileCallback(this));
    }

    private void bindBankCard() {
        String bankName = txtBankName.getText().toString();
        // Spaces added by afterTextChanged are stripped so that only digits are sent and stored.
        String bankCard = edtBankCardNumber.getText().toString()
                .replaceAll(" ", "");

        // 先当成功来保存
        getUserPreferences().edit().putString("bankName", bankName)
                .putString("bankCard", bankCard).commit();

        request(new FastPaySubmitRequest(bankName, bankCard),
                new RechargeAccountIdCallback(this));
    }

    private void loadAmountLimit() {
        request(new BankAmountLimitRequest(),
                new RechargeLimitCallback(this));
    }

    private void loadSavingBank() {
        // This dialog is closed either by the error branch in interceptResponse or in
        // showBankInfo.
        showLoadingDialog(false);
        request(new BankAccountDetailRequest(),
                new RechargeBankCardCallback(this));
    }

    /**
     * Reveals the manual-entry form. Once the bank list is known, the form is refilled from the
     * cached preferences and the limits are refreshed. Until then the bank list is requested, and
     * its callback gets this activity.
     */
    private void showBankInfo() {
        txtRealName.setVisibility(View.VISIBLE);

        layoutBankInfo.setVisibility(View.VISIBLE);
        if (bankNames != null) {
            hideLoadingDialog(true);
            SharedPreferences prefs = getUserPreferences();
            selectedBankName = prefs.getString("bankName", "");
            txtBankName.setText(selectedBankName);
            edtBankCardNumber.setText(prefs.getString("bankCard", ""));
            refreshLimitDisplay();
        } else {
            request(new BanksRequest(),
                    new RechargeBankNamesCallback(this));
        }
    }


    // Accessors for the request callbacks
    public static BankAccountDetails setBankAccountDetails(RechargeActivity obj, BankAccountDetails data) {
        // Each setter stores the value and returns it, so a callback can assign and use it in one
        // expression.
        obj.bankAccountDetails = data;
        return data;
    }

    public static BankAmountLimit setAmountLimits(RechargeActivity obj, BankAmountLimit data) {
        obj.amountLimits = data;
        return data;
    }

    public static String setPromotionCouponId(RechargeActivity obj, String data) {
        obj.promotionCouponId = data;
        return data;
    }

    public static TextView getRealNameView(RechargeActivity obj) {
        return obj.txtRealName;
    }

    public static void launchLlPayFor(RechargeActivity obj, String postData, String transId, String callbackUrl) {
        obj.launchLlPay(postData, transId, callbackUrl);
    }

    public static String setRechargeToken(RechargeActivity obj, String data) {
        obj.rechargeToken = data;
        return data;
    }

    public static MyEditText getBankCardNumberInput(RechargeActivity obj) {
        return obj.edtBankCardNumber;
    }

    public static SharedPreferences getPreferences(RechargeActivity obj) {
        return obj.getUserPreferences();
    }

    /**
     * Only the field changes: neither the bank-name view nor the limit display is updated, so
     * callers pair it with refreshLimitDisplayFor when the displayed limits must follow.
     */
    public static String setSelectedBankName(RechargeActivity obj, String data) {
        obj.selectedBankName = data;
        return data;
    }

    public static TextView getInputLabelView(RechargeActivity obj) {
        return obj.txtInputLabel;
    }

    public static MyEditText getPromotionCodeInput(RechargeActivity obj) {
        return obj.edtPromotionCode;
    }

    public static View getBoundCardLayout(RechargeActivity obj) {
        return obj.layoutBoundCard;
    }

    /**
     * Replacing the list affects the next context menu; a menu that is already open keeps its
     * items.
     */
    public static String[] setBankNames(RechargeActivity obj, String[] data) {
        obj.bankNames = data;
        return data;
    }

    public static void submitRechargeFor(RechargeActivity obj) {
        obj.submitRecharge();
    }

    public static void bindBankCardFor(RechargeActivity obj) {
        obj.bindBankCard();
    }

    /**
     * A null result means no bound card has been stored yet, and onClick then takes the
     * manual-entry path.
     */
    public static BankAccountDetails getBankAccountDetails(RechargeActivity obj) {
        return obj.bankAccountDetails;
    }

    public static TextView getBalanceView(RechargeActivity obj) {
        return obj.txtBalance;
    }

    public static TextView getBankNameView(RechargeActivity obj) {
        return obj.txtBankName;
    }

    /**
     * Resets and recalculates selectedAmountLimit, so call it after changing the bank name, the
     * bound card or the limit list.
     */
    public static void refreshLimitDisplayFor(RechargeActivity obj) {
        obj.refreshLimitDisplay();
    }

    public static ImageView getIconView(RechargeActivity obj) {
        return obj.imgIcon;
    }

    public static void showBankInfoFor(RechargeActivity obj) {
        obj.showBankInfo();
    }

    public static TextView getBoundCardNumberView(RechargeActivity obj) {
        return obj.txtBoundCard_cardNumber;
    }

    /**
     * Returns the label as it was resolved when the class loaded.
     */
    public static String getOtherBankLabel() {
        return otherBankLabel;
    }

    public static String getSelectedBankName(RechargeActivity obj) {
        return obj.selectedBankName;
    }

    public static String[] getBankNames(RechargeActivity obj) {
        return obj.bankNames;
    }

    public static TextView getBoundCardBankNameView(RechargeActivity obj) {
        return obj.txtBoundCard_bankName;
    }

    /**
     * Shows the loading indicator and asks for the bound-card account, the same step
     * verifyPromotion takes for a user whose card is bound.
     */
    public static void queryBoundCardFor(RechargeActivity obj) {
        obj.queryBoundCard();
    }
}
