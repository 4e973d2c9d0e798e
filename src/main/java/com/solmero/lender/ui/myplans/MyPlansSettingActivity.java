/*
 * Settings screen with one auto-reinvest switch. initPage hides the main layout, shows a loading
 * dialog and requests the user profile; AutoReinvestProfileCallback gets the hidden layout. The
 * change listener is attached after that request is sent. setAutoReinvest leads to
 * updateAutoReinvest, which sends the new value with AutoReinvestSaveCallback. interceptResponse
 * reverts the switch when the update path comes back through it.
 */
package com.solmero.lender.ui.myplans;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.JSONDeserializable;
import com.solmero.lender.net.api.APIResponse;

import solmero.com.R;

import unnamed.ProfileUpdateRequest;
import unnamed.UserProfileRequest;
import unnamed.AutoReinvestProfileCallback;
import unnamed.AutoReinvestCheckListener;
import unnamed.AutoReinvestSaveCallback;

public class MyPlansSettingActivity extends BaseFragmentActivity {
    @Res(R.id.autoReinvestSwitch)
    private Switch onOff;

    @Override
    protected int getLayoutId() {
        return R.layout.my_plans_settings;
    }

    @Override
    protected void initPage(Bundle savedInstanceState) {
        final View mainLayout = findViewById(R.id.mainLayout);
        mainLayout.setVisibility(View.GONE);
        showLoadingDialog(true);
        UserProfileRequest userProfileRequest = new UserProfileRequest();
        AutoReinvestProfileCallback profileCallback = new AutoReinvestProfileCallback(this, mainLayout);
        request(userProfileRequest, profileCallback);
        onOff.setOnCheckedChangeListener(new AutoReinvestCheckListener(this));
    }

    /**
     * The saved value also goes to the callback, so the callback knows which state was requested.
     */
    private void updateAutoReinvest(boolean autoReinvest) {
        ProfileUpdateRequest updateRequest = new ProfileUpdateRequest(autoReinvest);
        AutoReinvestSaveCallback saveCallback = new AutoReinvestSaveCallback(this, autoReinvest);
        request(updateRequest, saveCallback);
    }

    @Override
    protected boolean interceptResponse(APIResponse<? extends JSONDeserializable> response) {
        // A failed update puts the switch back to its previous state.
        if (response.getParser().getApiPath().equals("api/v2/user/profile/update")) {
            // Calling setChecked with a changed state fires the registered change listener, so the
            // revert also reaches AutoReinvestCheckListener.
            onOff.setChecked(!onOff.isChecked());
        }
        return super.interceptResponse(response);
    }

    public static Switch getAutoReinvestSwitch(MyPlansSettingActivity myPlansSettingActivity) {
        return myPlansSettingActivity.onOff;
    }

    public static void setAutoReinvest(MyPlansSettingActivity myPlansSettingActivity, boolean auto_reinvest) {
        myPlansSettingActivity.updateAutoReinvest(auto_reinvest);
    }
}
