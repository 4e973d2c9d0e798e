/*
 * Lets the user switch between gesture protection and no protection with a radio group. A check
 * event stores the wanted child index in pendingIndex and starts a confirmation. The nothing
 * option opens a password dialog whose entry goes to VerifyPasswordRequest, and the gesture option
 * sends an access token request. Helper callbacks and listeners call back through the static
 * forwarders to apply or revert the choice. onActivityResult applies it when an OK result arrives
 * for requestCode. checkHandling blocks further check events until applyCheckedRadio or
 * revertCheckedRadio runs.
 */
package com.solmero.lender.ui.settings.protection;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.MyEditText;
import com.solmero.lender.main.MainActivity;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.RequestUtils;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.AccessTokenRequest;
import unnamed.ConfirmDialog;
import unnamed.GesturePasswordTokenCallback;
import unnamed.IdGenerator;
import unnamed.ProtectionClearTouchListener;
import unnamed.ProtectionDisableCallback;
import unnamed.ProtectionPasswordDialogListener;
import unnamed.VerifyPasswordRequest;

/**
 * protection list page.
 */
public class ProtectionListActivity extends BaseFragmentActivity implements
        android.widget.RadioGroup.OnCheckedChangeListener {

    /**
     * request code checked in onActivityResult.
     */
    private static final int requestCode = IdGenerator.nextRequestCode();
    /**
     * protection list container.
     */
    @Res(R.id.radioProtection)
    private RadioGroup radioProtection;

    @Res(R.id.divider0)
    private View divider0;
    @Res(R.id.radioNothing)
    private RadioButton radioNothing;

    /**
     * checked item index.
     */
    private int selectedIndex = 0;

    /**
     * Child index waiting for confirmation, 2 for the nothing option and 0 for gesture; only
     * applyCheckedRadio copies it into selectedIndex.
     */
    private int pendingIndex = 0;

    /**
     * check event handling status.
     */
    private boolean checkHandling = false;

    /**
     * password dialog.
     */
    private ConfirmDialog passwordDialog;

    /**
     * password tip view.
     */
    private TextView tipView;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(R.string.protectionList_title);
        // The nothing option is offered only when the fromPage extra equals MainActivity's simple
        // name; a missing extra also hides it.
        if (!MainActivity.class.getSimpleName().equals(getIntent().getStringExtra("fromPage"))) {
            hideNothingOption();
        }
        initSelection();
        // Registered after initSelection, so the initial toggle does not reach onCheckedChanged
        // and start a confirmation.
        radioProtection.setOnCheckedChangeListener(this);
    }

    @Override
    protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        hideLoadingDialog(true);
        if (response != null) {
            String path = response.getParser().getPath();
            // For the password check response, the error message is shown in the tip view that
            // showPasswordDialog set up.
            if ("api/v2/user/profile/password/verify".equals(path)) {
                tipView.setText(response.getErrorMessage());
            }
            // For the token request, the radio goes back to selectedIndex and the base class
            // handles the response; any other response, including null, is consumed by returning
            // true.
            if ("api/v2/user/profile/accesstoken".equals(path)) {
                revertCheckedRadio();
                return super.interceptResponse(response);
            }
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protectionlist;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for this class's request code confirms the pending choice and leaves
        // the screen; any other code or result restores the previous check.
        if (requestCode == ProtectionListActivity.requestCode && resultCode == RESULT_OK) {
            applyCheckedRadio();
            onBackPressed();
        } else {
            revertCheckedRadio();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // While a confirmation is pending, check events are ignored, including those fired by the
        // toggle calls in applyCheckedRadio and revertCheckedRadio.
        if (!checkHandling) {
            checkHandling = true;
            switch (checkedId) {
                case R.id.radioNothing:
                    // clear
                    pendingIndex = 2;
                    showPasswordDialog();
                    break;
                case R.id.radioGesture:
                    // gesture
                    pendingIndex = 0;
                    if (pendingIndex == 0) {
                        startGestureRequest();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initSelection() {
        // Child 0 is the gesture option and child 2 the nothing option, matching the pendingIndex
        // values in onCheckedChanged. RadioButton.toggle only checks a button that is unchecked,
        // so this selects that child in the group.
        selectedIndex = RequestUtils.isGestureEnabled() ? 0 : 2;
        ((RadioButton) radioProtection.getChildAt(selectedIndex)).toggle();
    }

    /**
     * hide nothing option.
     */
    private void hideNothingOption() {
        radioNothing.setVisibility(View.GONE);
        divider0.setVisibility(View.GONE);
    }

    /**
     * show password dialog.
     */
    private void showPasswordDialog() {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.dialog_login, null);
        MyEditText etPassword = (MyEditText) root.findViewById(R.id.etPassword);
        tipView = (TextView) root.findViewById(R.id.tvTip);
        etPassword.getEditText().setOnTouchListener(new ProtectionClearTouchListener(this));
        passwordDialog = new ConfirmDialog(this, root);
        passwordDialog.setButtonText(DialogInterface.BUTTON_POSITIVE, R.string.confirm);
        passwordDialog.setButtonText(DialogInterface.BUTTON_NEGATIVE, R.string.cancel);
        passwordDialog.setClickListener(new ProtectionPasswordDialogListener(this, etPassword));
        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.show();
    }

    /**
     * start gesture request.
     */
    private void startGestureRequest() {
        showLoadingDialog(false);
        GesturePasswordTokenCallback callback = new GesturePasswordTokenCallback(this);
        request(new AccessTokenRequest(), callback);
    }

    /**
     * verify the password of dialog.
     * 
     * @param dialog the dialog to check.
     * @param pwd the password to check.
     */
    private void verifyPassword(DialogInterface dialog, String pwd) {
        ProtectionDisableCallback callback = new ProtectionDisableCallback(this, dialog);
        showLoading();
        request(new VerifyPasswordRequest(pwd), callback);
    }

    /**
     * revert the state of check.
     */
    private void revertCheckedRadio() {
        ((RadioButton) radioProtection.getChildAt(selectedIndex)).toggle();
        // Cleared only after the toggle, so the check event that the toggle fires is still ignored
        // by onCheckedChanged.
        checkHandling = false;
    }

    /**
     * apply the change of check.
     */
    private void applyCheckedRadio() {
        // From here on, selectedIndex is the index that revertCheckedRadio returns to.
        selectedIndex = pendingIndex;
        ((RadioButton) radioProtection.getChildAt(selectedIndex)).toggle();
        checkHandling = false;
    }

    /**
     * Static accessors let the callback, listener and dialog classes outside this class reach its
     * private members and state.
     */
    public static TextView getTipView(ProtectionListActivity activity) {
        return activity.tipView;
    }

    public static void forwardVerifyPassword(ProtectionListActivity instance, DialogInterface dialog,
            String password) {
        instance.verifyPassword(dialog, password);
    }

    public static void revertCheckedRadio(ProtectionListActivity activity) {
        activity.revertCheckedRadio();
    }

    public static void applyCheckedRadio(ProtectionListActivity activity) {
        activity.applyCheckedRadio();
    }

    public static int getRequestCode() {
        return requestCode;
    }

}
