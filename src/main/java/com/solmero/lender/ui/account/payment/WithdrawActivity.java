/*
 * Runs the wallet withdrawal form. initPage hides the balance and card sections, reads the
 * bank_city.json asset for the province and city pickers, wires the text watchers, and then starts
 * the asset-profile and user-profile requests. The request callback classes receive this activity
 * and read or update its fields and views through the static accessors at the bottom, so balance,
 * counterFee and bankNames are filled from outside. onClick validates the form and then either
 * registers a typed card through validateAndSubmit or opens the confirmation dialog for the bound
 * card. interceptResponse decides what the screen shows for an intercepted response.
 */
package com.solmero.lender.ui.account.payment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;
import com.solmero.lender.net.api_v2.content.CounterFeeContent;

import solmero.com.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FileUtils;
import unnamed.FormatUtils;
import unnamed.StringUtils;
import unnamed.CommonDialog;
import unnamed.AddBankCardRequest;
import unnamed.AssetProfileRequest;
import unnamed.BanksRequest;
import unnamed.AllowWithdrawRequest;
import unnamed.WithdrawSavingBankRequest;
import unnamed.UserProfileRequest;
import unnamed.ConfirmWithdrawRequest;
import unnamed.TradePasswordManager;
import unnamed.WithdrawFormWatcher;
import unnamed.WithdrawInputListener;
import unnamed.WithdrawSuccessCallback;
import unnamed.WithdrawContextMenuRunnable;
import unnamed.WithdrawAssetCallback;
import unnamed.WithdrawProfileCallback;
import unnamed.WithdrawBankListCallback;
import unnamed.WithdrawSavingBankCallback;
import unnamed.WithdrawCounterFeeCallback;
import unnamed.WithdrawBankCardCallback;
import unnamed.WithdrawBankResetListener;

/**
 * 钱包提现
 */
public class WithdrawActivity extends BaseFragmentActivity implements TextWatcher {

    /**
     * Loaded once, when the class initializes, from the application instance's resources, so
     * DRApplication must already exist. It is the default for bankNames and is also returned by
     * getLocalBankNames.
     */
    private static final String[] localBankNames = DRApplication.getInstance()
            .getResources().getStringArray(R.array.localBanks);
    @Res(R.id.txtBalance)
    private TextView txtBalance;
    @Res(R.id.txtBalanceTips)
    private View txtBalanceTips;
    @Res(R.id.layoutNewCard)
    private View layoutNewCard;
    @Res(R.id.imgIcon)
    private ImageView imgIcon;
    @Res(R.id.txtBankName)
    private TextView txtBankName;
    @Res(R.id.tvBankCardTip)
    private TextView tvBankCardTip;
    @Res(R.id.txtProvince)
    private TextView txtProvince;
    @Res(R.id.txtCity)
    private TextView txtCity;
    @Res(R.id.txtRealName)
    private TextView txtRealName;
    @Res(R.id.btnWithdraw)
    private Button btnWithdraw;
    @Res(R.id.edtAmount)
    private MyEditText edtAmount;
    @Res(R.id.edtBankBranchName)
    private MyEditText edtBankBranchName;
    @Res(R.id.layoutBranchInfo)
    private View layoutBranchInfo;
    @Res(R.id.layoutBankBranchInfo)
    private View layoutBankBranchInfo;
    @Res(R.id.layoutBoundCard)
    private View layoutBoundCard;
    @Res(R.id.txtChangeBranch)
    private View txtChangeBranch;
    @Res(R.id.edtBankCardNumber)
    private MyEditText edtBankCardNumber;
    @Res(R.id.tvTipBottom)
    private TextView tvTipError;
    /**
     * 银行名称
     */
    @Res(R.id.txtBoundCard_bankName)
    private TextView txtBoundCard_bankName;
    /**
     * 银行分行名称
     */
    @Res(R.id.txtBoundCard_bankBranch)
    private TextView txtBoundCard_bankBranch;
    /**
     * 银行卡号
     */
    @Res(R.id.txtBoundCard_cardNumber)
    private TextView txtBoundCard_cardNumber;

    /**
     * 手续费说明
     */
    @Res(R.id.tvCounterFee)
    private TextView tvCounterFee;

    /**
     * 全部提现按钮
     */
    @Res(R.id.btnAllIn)
    private Button btnAllIn;

    /**
     * 提现手续费详情
     */
    private CounterFeeContent.Data counterFee;

    /**
     * 账户余额
     */
    private double balance;

    /**
     * bankName存储点击编辑选项
     */
    private String bankName;

    /**
     * province存储点击编辑选项
     */
    private String province;

    /**
     * city 存储点击编辑选项
     */
    private String city;

    /**
     * 存储点击编辑银行分行选项
     */
    private String branchName;

    /**
     * 提现金额
     */
    private double amount;

    /**
     * Items of the bank picker menu. It starts as the shared local array and can be replaced
     * through setBankNames; a null array gives an empty bank menu.
     */
    private String[] bankNames = localBankNames;

    /**
     * Parsed bank_city.json. Its "list" array holds objects with a "province" string and a
     * "values" array of city names. It stays null if parsing fails, and then every picker menu
     * stays empty.
     */
    private JSONObject bankCityJson;
    /**
     * Position of the chosen province inside "list"; it selects which "values" array the city menu
     * shows. It starts at 0, so before any province is picked the city menu lists the first
     * province's cities.
     */
    private int provinceIndex;
    /**
     * Created in initPage; postCityRefresh must not run before that.
     */
    private Handler handler;

    /**
     * Registers the card typed into the new-card form before withdrawing. Spaces are removed
     * because afterTextChanged groups the digits, so "1234 5678 9" is sent as "123456789". The
     * card callback receives the bank name, stripped number, province, city and branch for its own
     * use.
     */
    private void validateAndSubmit(String bankName, String branchName, String province, String city) {
        String cardNumber = edtBankCardNumber.getText().toString().replaceAll(" ", "");
        if (StringUtils.isEmpty(cardNumber)) {
            showError(R.string.nativeWithdraw_enterBankCardNumber);
            return;
        }
        AddBankCardRequest bankCardRequest = new AddBankCardRequest(bankName, cardNumber);
        request(bankCardRequest, new WithdrawBankCardCallback(this, bankName, cardNumber, province, city, branchName));
    }

    /**
     * Builds the confirmation text for the amount stored by the latest onClick. A fee is charged
     * only when the fee info is visible and no free withdrawals remain (getBalanceNum() == 0).
     */
    private void showWithdrawDialog(String bankName, String bankCardNumber, String province, String city, String branchName) {
        String amountText = FormatUtils.formatAmount(amount);
        double fee = 0;
        if (counterFee != null && counterFee.isVisible() && counterFee.getBalanceNum() == 0) {
            fee = counterFee.getWithdrawFee();
        }
        String feeText = FormatUtils.formatAmount(fee);
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(R.string.withdraw_popupTitle);
        // The template depends only on visibility, so a visible fee with free withdrawals left
        // prints a formatted 0 as the fee. When fee info is hidden or absent, the template without
        // a fee field is used.
        if (counterFee != null && counterFee.isVisible()) {
            dialog.setMessage(getString(R.string.withdraw_popupContent,
                    amountText, feeText, bankName, bankCardNumber, province, city, branchName));
        } else {
            dialog.setMessage(getString(R.string.withdraw_popupContentFreeHide,
                    amountText, bankName, bankCardNumber, province, city, branchName));
        }
        dialog.setDescription(R.string.withdraw_popupDesc);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, R.string.withdraw_popupBack);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, R.string.confirm);
        dialog.setListener(new WithdrawBankResetListener(this));
        dialog.show();
    }

    /**
     * The next call to updateWithdrawButton hides the tip again.
     */
    private void showError(int resourceId) {
        tvTipError.setText(resourceId);
        tvTipError.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the final withdrawal using the amount field set by the latest onClick. The loading
     * dialog shown here is hidden by interceptResponse when a response is intercepted.
     */
    private void submitWithdraw(String bankName, String cardNum, String province,
                                String city, String branchName) {
        showLoadingDialog(false);
        ConfirmWithdrawRequest withdrawRequest = new ConfirmWithdrawRequest(amount, bankName, cardNum, province, city, branchName);
        request(withdrawRequest, new WithdrawSuccessCallback(this));
    }

    /**
     * 银行卡号前4位替换为****
     */
    private String maskCardNumber(String num) {
        // Null or empty gives "". Shorter than four characters is returned unchanged. Otherwise
        // the first four characters become asterisks and the length is kept, e.g. "6222021234"
        // becomes "****021234".
        if (TextUtils.isEmpty(num)) {
            return "";
        } else if (num.length() >= 4) {
            String temp = num.substring(4, num.length());
            return new StringBuffer("****").append(temp).toString();
        }
        return num;
    }

    /**
     * Hands a trade-password error code from confirmWithdraw to TradePasswordManager, with a
     * WithdrawInputListener bound to this activity.
     */
    private void showWithdrawResult(String statusCode) {
        new TradePasswordManager(this,
                new WithdrawInputListener(this)).showTradeKeyError(statusCode);
    }

    /**
     * Called when a required field is missing, when txtChangeBranch is clicked, and when the
     * saving-bank lookup fails, so that the bank, province, city and branch fields become
     * editable.
     */
    private void showBranchInfo() {
        layoutBankBranchInfo.setVisibility(View.GONE);
        layoutBranchInfo.setVisibility(View.VISIBLE);
    }

    private void postCityRefresh() {
        // Posted rather than run inline, so it runs only after the current context-item selection
        // has returned.
        handler.post(new WithdrawContextMenuRunnable(this));
    }

    /**
     * Also called from onRefresh. It is the only loader here that shows the loading dialog.
     */
    private void loadBankInfo() {
        showLoadingDialog(false);
        AssetProfileRequest assetProfileRequest = new AssetProfileRequest();
        request(assetProfileRequest, new WithdrawAssetCallback(this));
    }

    private void loadBankList() {
        UserProfileRequest userProfileRequest = new UserProfileRequest();
        request(userProfileRequest, new WithdrawProfileCallback(this));
    }

    private void loadBoundCard() {
        // Not called inside this class; it is reached through the static loadBoundCard accessor.
        request(new BanksRequest(), new WithdrawBankListCallback(this));
    }

    private void loadWithdrawLimit() {
        // Not called inside this class; it is reached through the static loadWithdrawLimit
        // accessor.
        request(new WithdrawSavingBankRequest(), new WithdrawSavingBankCallback(this));
    }

    private void loadBankCityList() {
        // Sends an AllowWithdrawRequest whose reply goes to WithdrawCounterFeeCallback. It is
        // reached only through the static loadCityList accessor.
        request(new AllowWithdrawRequest(), new WithdrawCounterFeeCallback(this));
    }

    /**
     * Syncs provinceIndex with a province that was set without the picker, by comparing each
     * "province" entry with the province view's text. The first match wins. With no match,
     * provinceIndex keeps its old value. A missing "list" is printed and ignored.
     */
    private void findProvinceIndex() {
        JSONArray jsonArray;
        try {
            jsonArray = bankCityJson.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                if (jsonArray.getJSONObject(i).getString("province").equals(txtProvince.getText())) {
                    provinceIndex = i;
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the fee line from counterFee, balance and the typed amount, and does nothing until
     * counterFee has been set. The local amount shadows the field. It stays 0 for empty or
     * unparsable text, and unparsable text also shows the amount error.
     */
    private void updateCounterFee() {
        if (counterFee != null) {
            if (!counterFee.isVisible()) {
                tvCounterFee.setVisibility(View.GONE);
            } else {
                tvCounterFee.setVisibility(View.VISIBLE);
                double amount = 0;
                if (!TextUtils.isEmpty(edtAmount.getText())) {
                    try {
                        amount = Double.parseDouble(edtAmount.getText().toString());
                    } catch (Exception e) {
                        showError(R.string.nativeWithdraw_pleaseEnterTheCorrectAmountOfCash);
                        edtAmount.requestFocus();
                    }
                }
                // The total is fee plus amount. E.g. fee 2 and amount 100 give 102: with balance
                // 101 the unavailable text is chosen, with balance 150 the normal one.
                double totalFee = counterFee.getWithdrawFee() + amount;
                // When free withdrawals remain, only their count is shown and the total is not
                // used.
                if (counterFee.getBalanceNum() > 0) {
                    tvCounterFee.setText(Html.fromHtml(getString(R.string.withdraw_tvCounterFeeFree, counterFee.getBalanceNum())));
                } else {
                    // With no amount entered, the normal text shows a total of 0 rather than the
                    // bare fee.
                    if (amount == 0) {
                        tvCounterFee.setText(Html.fromHtml(getString(R.string.withdraw_tvCounterFee,
                                FormatUtils.formatAmount(counterFee.getWithdrawFee()),
                                FormatUtils.formatAmount(0))));
                    } else if (totalFee > balance) {
                        tvCounterFee.setText(Html.fromHtml(getString(R.string.withdraw_tvCounterFeeUnavailable,
                                FormatUtils.formatAmount(counterFee.getWithdrawFee()),
                                FormatUtils.formatAmount(totalFee))));
                    } else {
                        tvCounterFee.setText(Html.fromHtml(getString(R.string.withdraw_tvCounterFee,
                                FormatUtils.formatAmount(counterFee.getWithdrawFee()),
                                FormatUtils.formatAmount(totalFee))));
                    }
                }

            }
        }
    }

    /**
     * Puts the largest withdrawable amount in the field. That is the whole balance when the fee is
     * absent, hidden or waived by free withdrawals left, and otherwise balance minus fee. E.g.
     * balance 50, fee 2 and no free withdrawals give 48. With a balance of 2 or less the field is
     * left unchanged. The cursor then moves to the end of the text.
     */
    private void fillAllInAmount() {
        if (counterFee == null || !counterFee.isVisible()) {
            edtAmount.setText(FormatUtils.formatAmount(balance));
        } else {
            if (counterFee.getBalanceNum() == 0) {
                if (balance - counterFee.getWithdrawFee() > 0) {
                    edtAmount.setText(FormatUtils.formatAmount(balance - counterFee.getWithdrawFee()));
                }
            } else {
                edtAmount.setText(FormatUtils.formatAmount(balance));
            }
        }
        edtAmount.getEditText().setSelection(edtAmount.getText().length());
    }

    /**
     * Mirrors the cases in fillAllInAmount, so the button is enabled only when that method would
     * write a positive amount. It stays disabled until counterFee arrives.
     */
    private void updateAllInButton() {
        if (counterFee == null) {
            btnAllIn.setEnabled(false);
            return;
        }
        if (!counterFee.isVisible()) {
            btnAllIn.setEnabled(balance > 0);
        } else {
            if (counterFee.getBalanceNum() == 0) {
                btnAllIn.setEnabled(balance - counterFee.getWithdrawFee() > 0);
            } else {
                btnAllIn.setEnabled(balance > 0);
            }
        }
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(R.string.withdraw_title);
        Typeface typeface = DRApplication.getInstance().loadCustomFont();
        btnWithdraw.setTypeface(typeface);
        try {
            // A parse failure is only printed, which leaves bankCityJson null and the pickers
            // empty.
            bankCityJson = new JSONObject(FileUtils.readAsset(getResources(), "bank_city.json"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Bound to the thread running initPage, so posted runnables run there.
        handler = new Handler();

        // These sections start hidden. This class itself only reveals layoutNewCard and
        // layoutBranchInfo; the other sections are reached through the accessors.
        txtBalance.setVisibility(View.INVISIBLE);
        layoutNewCard.setVisibility(View.GONE);
        tvBankCardTip.setText(R.string.withdraw_tipsBankCard);
        layoutBranchInfo.setVisibility(View.GONE);
        txtChangeBranch.setVisibility(View.GONE);
        layoutBoundCard.setVisibility(View.GONE);
        txtBalanceTips.setVisibility(View.GONE);
        // One shared WithdrawFormWatcher watches bank, province, city, branch and amount. The card
        // number field uses this activity's own watcher, which does the digit grouping.
        WithdrawFormWatcher listener = new WithdrawFormWatcher(this);
        // The context menus act as pickers. onClick also opens them, and onCreateContextMenu fills
        // them.
        registerForContextMenu(txtBankName);
        registerForContextMenu(txtProvince);
        registerForContextMenu(txtCity);
        txtBankName.addTextChangedListener(listener);
        txtProvince.addTextChangedListener(listener);
        txtCity.addTextChangedListener(listener);
        txtBoundCard_cardNumber.setText("");
        txtBoundCard_bankName.setText("");
        imgIcon.setVisibility(View.GONE);
        edtBankBranchName.setText("");
        edtBankBranchName.addTextWatcher(listener);
        txtRealName.setText("");
        edtAmount.setDecimalPlaces(2);
        edtAmount.addTextWatcher(listener);
        edtBankCardNumber.addTextWatcher(this);
        // Both first requests start together. The other loaders are started through the static
        // load accessors.
        loadBankInfo();
        loadBankList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any card number edit re-evaluates the withdraw button, which also clears the error tip.
        updateWithdrawButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Handles only the card field, matched by identity with its Editable.
        if (s == edtBankCardNumber.getText() && s.length() > 0) {
            String text = edtBankCardNumber.getText().toString();
            // Text that is already grouped, e.g. "1234 56", is left alone. This also stops the
            // setText below from reformatting in an endless loop, because the text it writes
            // always matches.
            if (text.matches("^(([\\d]{4} )*?[\\d]{0,4})$")) {
                return;
            }
            // Regroups from scratch: "12345" becomes "1234 5", and "12345678" becomes "1234 5678 "
            // with a trailing space, because every full group of four gets one.
            text = text.replaceAll(" ", "");
            StringBuilder build = new StringBuilder();
            for (int i = 0; i < text.length() / 4; i++) {
                String temp = text.substring(i * 4, Math.min((i + 1) * 4, text.length()));
                build.append(temp);
                if (temp.length() == 4) {
                    build.append(' ');
                }
            }
            // Appends the leftover 0 to 3 digits after the last full group.
            text = build.append(text.substring(text.length() / 4 * 4, text.length())).toString();
            edtBankCardNumber.getEditText().setText(text);
            int pos = edtBankCardNumber.getEditText().getText().length();
            // Moves the cursor to the end, since setText resets it.
            edtBankCardNumber.getEditText().setSelection(pos);
        }
    }

    @Override
    protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        if (response != null) {
            if (response.getParser().getUrl().equals("/api/v2/payment/gateway/getSavingBank")
                    && response.getResultCode() == APIResponse.ResultCode.Error) {
                hideLoadingDialog(true);
                showBranchInfo();
                layoutBoundCard.setVisibility(View.GONE);
                layoutNewCard.setVisibility(View.VISIBLE);
                tvBankCardTip.setText(R.string.withdraw_tipsNoBankCard);
                return true;
            } else if (response.getParser().getUrl().equals("api/v2/payment/gateway/confirmWithdraw")) {
                String statusCode = response.getCode();
                if (TradePasswordManager.isTradeKeyErrorCode(statusCode)) {
                    hideLoadingDialog(true);
                    showWithdrawResult(statusCode);
                    return true;
                }
            }
        }
        hideLoadingDialog(true);
        String message = response.getErrorMessage();
        if (!StringUtils.isEmpty(message)) {
            tvTipError.setText(message);
            tvTipError.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onRefresh() {
        // A refresh reloads only the asset profile, not the profile or the other lists.
        super.onRefresh();
        loadBankInfo();
    }

    /**
     * Always hides the error tip first. It enables submit only when the bank, province, city,
     * branch and amount texts are non-empty. The card number is not checked and the amount is not
     * parsed here, so onClick still validates both.
     */
    public void updateWithdrawButton() {
        tvTipError.setVisibility(View.GONE);
        String bankNameTemp = txtBankName.getText().toString();
        String province = txtProvince.getText().toString();
        String city = txtCity.getText().toString();
        String bankBranchNameTemp = edtBankBranchName.getText().toString();
        String amount = edtAmount.getText().toString();
        String etBankBranchName = edtBankBranchName.getText().toString();
        if (!StringUtils.isEmpty(bankNameTemp) && !StringUtils.isEmpty(province)
                && !StringUtils.isEmpty(city) && !StringUtils.isEmpty(bankBranchNameTemp)
                && !StringUtils.isEmpty(amount) && !StringUtils.isEmpty(etBankBranchName)) {
            btnWithdraw.setEnabled(true);
        } else {
            btnWithdraw.setEnabled(false);
        }
    }

    public void onClick(View view) {
        // btnWithdraw is matched by id, and the other views by reference.
        if (view.getId() == R.id.btnWithdraw) {
            // Reset so that a failed parse leaves no stale amount; non-numeric text stops here.
            amount = 0d;
            try {
                amount = Double.valueOf(edtAmount.getText().toString());
            } catch (Exception e) {
                showError(R.string.nativeWithdraw_pleaseEnterTheCorrectAmountOfCash);
                edtAmount.requestFocus();
                return;
            }
            // Stored in fields so that the static getters can return them to callbacks later.
            bankName = txtBankName.getText().toString();
            province = txtProvince.getText().toString();
            city = txtCity.getText().toString();
            branchName = edtBankBranchName.getText().toString();
            // Checks run in order and only the first failure is shown: amount, bank, province,
            // city, branch, balance with fee, then balance alone.
            if (amount <= 0) {
                showError(R.string.nativeWithdraw_pleaseEnterTheCorrectAmountOfCash);
                edtAmount.requestFocus();
            } else if (StringUtils.isEmpty(bankName)) {
                showError(R.string.nativeWithdraw_choseBank);
                showBranchInfo();
            } else if (StringUtils.isEmpty(province)) {
                showError(R.string.nativeWithdraw_choseProvince);
                showBranchInfo();
            } else if (StringUtils.isEmpty(city)) {
                showError(R.string.nativeWithdraw_choseCity);
                showBranchInfo();
            } else if (StringUtils.isEmpty(branchName)) {
                showError(R.string.nativeWithdraw_choseBranchName);
                edtBankBranchName.requestFocus();
                showBranchInfo();
            } else if (counterFee != null && counterFee.isVisible()
                    && counterFee.getBalanceNum() == 0
                    && counterFee.getWithdrawFee() + amount > balance) {
                // Reached when the fee applies and fee plus amount exceeds the balance, e.g.
                // balance 100, fee 2 and amount 99 give 101 > 100. With free withdrawals left,
                // only amount > balance is checked.
                showError(R.string.withdraw_LowAmount);
            } else if (amount > balance) {
                showError(R.string.withdraw_LowAmount);
            } else if (StringUtils.isEmpty(txtBoundCard_cardNumber.getText())) {
                // With no bound card number shown, the typed card is registered first. Otherwise
                // the dialog uses the bound number as the view displays it.
                validateAndSubmit(bankName, branchName, province, city);
            } else {
                showWithdrawDialog(bankName, txtBoundCard_cardNumber.getText().toString(),
                        province, city, branchName);
            }
        } else if (view == txtChangeBranch) {
            showBranchInfo();
        } else if (view == txtBankName || view == txtProvince || view == txtCity) {
            // A tap opens the same picker menus as a long press.
            view.showContextMenu();
        } else if (view == btnAllIn) {
            fillAllInAmount();
            // The fee line is refreshed right away because the amount just changed.
            updateCounterFee();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        // If bankCityJson failed to load, no item is added for any picker, not even banks, and
        // super is not called.
        if (bankCityJson != null) {
            if (v == txtBankName) {
                if (bankNames != null) {
                    for (int i = 0; i < bankNames.length; i++) {
                        // Each item's id is the view id and its order is the index.
                        // onContextItemSelected uses these to tell the pickers apart and to set
                        // provinceIndex.
                        menu.add(Menu.NONE, v.getId(), i, bankNames[i]);
                    }
                }
            } else if (v == txtProvince) {
                JSONArray jsonArray;
                try {
                    jsonArray = bankCityJson.getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        menu.add(Menu.NONE, v.getId(), i, jsonArray.getJSONObject(i).getString("province"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (v == txtCity) {
                JSONArray jsonArray;
                try {
                    // Lists the cities of the province at provinceIndex.
                    jsonArray = bankCityJson.getJSONArray("list").getJSONObject(provinceIndex)
                            .getJSONArray("values");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        menu.add(Menu.NONE, v.getId(), i, jsonArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            super.onCreateContextMenu(menu, v, menuInfo);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == txtBankName.getId()) {
            txtBankName.setText(item.getTitle());
        } else if (item.getItemId() == txtProvince.getId()) {
            txtProvince.setText(item.getTitle());
            // The item's order equals the province's index in "list", as set in
            // onCreateContextMenu.
            provinceIndex = item.getOrder();
            JSONArray jsonArray;
            try {
                jsonArray = bankCityJson.getJSONArray("list").getJSONObject(provinceIndex)
                        .getJSONArray("values");
                // Choosing a province resets the city to its first entry. A province with no
                // cities throws JSONException, which is printed and leaves the city unchanged.
                txtCity.setText(jsonArray.getString(0));

                if (jsonArray.length() > 1) {
                    // A follow-up WithdrawContextMenuRunnable is posted only when the province has
                    // more than one city.
                    postCityRefresh();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (item.getItemId() == txtCity.getId()) {
            txtCity.setText(item.getTitle());
        }
        return super.onContextItemSelected(item);
    }

    // Accessors for the request callbacks
    public static String getCity(WithdrawActivity obj) {
        return obj.city;
    }

    public static String getProvince(WithdrawActivity obj) {
        return obj.province;
    }

    public static String getBranchName(WithdrawActivity obj) {
        return obj.branchName;
    }

    public static String getBankName(WithdrawActivity obj) {
        return obj.bankName;
    }

    public static TextView getCityView(WithdrawActivity obj) {
        return obj.txtCity;
    }

    public static TextView getBalanceView(WithdrawActivity obj) {
        return obj.txtBalance;
    }

    public static double getBalance(WithdrawActivity obj) {
        return obj.balance;
    }

    public static View getBalanceTipsView(WithdrawActivity obj) {
        return obj.txtBalanceTips;
    }

    public static View getNewCardLayout(WithdrawActivity obj) {
        return obj.layoutNewCard;
    }

    public static TextView getBankCardTipView(WithdrawActivity obj) {
        return obj.tvBankCardTip;
    }

    public static View getBoundCardLayout(WithdrawActivity obj) {
        return obj.layoutBoundCard;
    }

    public static TextView getBoundBankNameView(WithdrawActivity obj) {
        return obj.txtBoundCard_bankName;
    }

    public static TextView getBoundCardNumberView(WithdrawActivity obj) {
        return obj.txtBoundCard_cardNumber;
    }

    public static ImageView getIconView(WithdrawActivity obj) {
        return obj.imgIcon;
    }

    public static TextView getRealNameView(WithdrawActivity obj) {
        return obj.txtRealName;
    }

    public static TextView getBankNameView(WithdrawActivity obj) {
        return obj.txtBankName;
    }

    public static TextView getProvinceView(WithdrawActivity obj) {
        return obj.txtProvince;
    }

    public static MyEditText getBranchNameEdit(WithdrawActivity obj) {
        return obj.edtBankBranchName;
    }

    public static TextView getBoundBranchView(WithdrawActivity obj) {
        return obj.txtBoundCard_bankBranch;
    }

    public static View getChangeBranchView(WithdrawActivity obj) {
        return obj.txtChangeBranch;
    }

    public static String[] getBankNames(WithdrawActivity obj) {
        return obj.bankNames;
    }

    public static String[] setBankNames(WithdrawActivity obj, String[] data) {
        // The setters return the value they wrote, so a caller can use the call as an expression.
        obj.bankNames = data;
        return data;
    }

    public static double setBalance(WithdrawActivity obj, double data) {
        obj.balance = data;
        return data;
    }

    public static CounterFeeContent.Data setCounterFee(WithdrawActivity obj, CounterFeeContent.Data data) {
        obj.counterFee = data;
        return data;
    }

    public static String[] getLocalBankNames() {
        return localBankNames;
    }

    public static void loadBoundCard(WithdrawActivity obj) {
        obj.loadBoundCard();
    }

    public static void loadCityList(WithdrawActivity obj) {
        obj.loadBankCityList();
    }

    public static void loadWithdrawLimit(WithdrawActivity obj) {
        obj.loadWithdrawLimit();
    }

    public static void updateCounterFee(WithdrawActivity obj) {
        obj.updateCounterFee();
    }

    public static void updateAllInButton(WithdrawActivity obj) {
        obj.updateAllInButton();
    }

    public static void showBranchInfo(WithdrawActivity obj) {
        obj.showBranchInfo();
    }

    public static void findProvinceIndex(WithdrawActivity obj) {
        obj.findProvinceIndex();
    }

    public static String maskCardNumber(WithdrawActivity obj, String num) {
        return obj.maskCardNumber(num);
    }

    public static void showError(WithdrawActivity obj, int resourceId) {
        obj.showError(resourceId);
    }

    public static void showWithdrawResult(WithdrawActivity obj, String statusCode) {
        obj.showWithdrawResult(statusCode);
    }

    public static void showWithdrawDialog(WithdrawActivity obj, String bankName, String bankCardNumber,
                                          String province, String city, String branchName) {
        obj.showWithdrawDialog(bankName, bankCardNumber, province, city, branchName);
    }

    public static void submitWithdraw(WithdrawActivity obj, String bankName, String branchName,
                                      String province, String city, String tradeKey) {
        obj.submitWithdraw(bankName, branchName, province, city, tradeKey);
    }
}
