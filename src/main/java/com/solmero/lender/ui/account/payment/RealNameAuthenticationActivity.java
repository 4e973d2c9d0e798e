/*
 * Collects a real name and an ID number and submits them after the user confirms. A TextWatcher on
 * both fields enables the submit button only when both are non-blank. A click validates only the
 * ID format and then shows a confirmation dialog listing both values. RealNameConfirmListener
 * receives both values. submitRealNameFor is the outside entry point that sends the
 * ProfileUpdateRequest.
 */
package com.solmero.lender.ui.account.payment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;

import solmero.com.R;

import unnamed.ProfileUpdateRequest;
import unnamed.RealNameConfirmListener;
import unnamed.RealNameSubmitCallback;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class RealNameAuthenticationActivity extends BaseFragmentActivity implements
        TextWatcher {
    @Res(R.id.edtRealName) private MyEditText edtRealName;
    @Res(R.id.edtIdNumber) private MyEditText edtIdNumber;
    @Res(R.id.btnSubmit) private Button btnSubmit;

    @Override protected void initPage(Bundle bundle) {
        edtRealName.addTextWatcher(this);
        edtIdNumber.addTextWatcher(this);
        btnSubmit.setEnabled(false);
        setTitle(getString(R.string.realNameAuthentication_title));
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    private void submitRealName(String realName, String idCard) {
        showLoadingDialog(false);
        // The name is also given to the callback, separately from the request.
        request(new ProfileUpdateRequest(realName, idCard), new RealNameSubmitCallback(this, realName));
    }

    /**
     * Runs after every edit to either field. Whitespace-only input counts as blank, so it keeps
     * the button disabled.
     */
    private void updateSubmitState() {
        String realName = edtRealName.getText().toString();
        String idCard = edtIdNumber.getText().toString();
        if (!StringUtils.isBlank(realName) && !StringUtils.isBlank(idCard))
            btnSubmit.setEnabled(true);
        else
            btnSubmit.setEnabled(false);
    }

    /**
     * Only the ID number is checked here. The name depends on the button being enabled only when
     * both fields are non-blank.
     */
    public void onClick(View v) {
        String realName = edtRealName.getText().toString();
        String idCard = edtIdNumber.getText().toString();
        if (!isValidIdNumber(idCard)) {
            ToastUtils.showFormattedToast(this,
                    R.string.realNameAuthentication_pleaseEnterCorrectIdNumber);
            return;
        }
        String dialogTitle = getString(R.string.realNameAuthentication_confirmRealNameInfo);
        String realNameLabel = getString(R.string.realNameAuthentication_name);
        String idCardLabel = getString(R.string.realNameAuthentication_idCard);
        String dialogMessage = getString(R.string.realNameAuthentication_pleaseCheckProfile);
        // The message is the name label and name, a newline, the ID label and ID number, a blank
        // line, and then the check-your-profile prompt.
        String dialogMessageFull = realNameLabel + realName + "\n"
                + idCardLabel + idCard + "\n"
                + "\n"
                + dialogMessage;
        createDialog(dialogTitle, dialogMessageFull,
                getString(R.string.confirm),
                getString(R.string.realNameAuthentication_changeBack),
                new RealNameConfirmListener(this, realName, idCard));


    }

    /**
     * Checks the shape only: 15 digits, or 17 digits followed by a digit, x or X. Example:
     * "11010519491231002X" passes, while 16 digits or a letter in the middle fail. Strings shorter
     * than 15 characters are rejected before the regex runs.
     */
    private boolean isValidIdNumber(String idCard) {
        if (idCard.length() < 15) {
            return false;
        }
        final String regex =
                "^((\\d{15})|(\\d{17}[\\dxX]))$";
        if (!idCard.matches(regex)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The empty body is required by TextWatcher; only afterTextChanged does any work.
     */
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    /**
     * Runs the private submission with the confirmed values on the given activity.
     */
    public static void submitRealNameFor(RealNameAuthenticationActivity obj, String realName, String idCard) {
        obj.submitRealName(realName, idCard);
    }
}
