/*
 * Shows the signed-in user's real name and ID card number as read-only text. initPage sets the
 * title, takes the profile held by UserProfileUtils and copies its two fields into the views bound
 * by the @Res annotations.
 */
package com.solmero.lender.ui.personalcenter;

import android.os.Bundle;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.context.UserProfileUtils;
import com.solmero.lender.net.api_v2.content.UserProfile;

import solmero.com.R;

public class RealNameAuthShowActivity extends BaseFragmentActivity {

    @Res(R.id.txtRealName)
    private TextView txtRealName;
    @Res(R.id.txtIdNumber)
    private TextView txtIdNumber;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        setTitle(getString(R.string.realNameAuthentication_title));
        // No request is made here, so the screen shows whatever profile was last stored.
        UserProfile userProfile = UserProfileUtils.getInstance().getUserProfile();
        txtRealName.setText(userProfile.getRealName());
        txtIdNumber.setText(userProfile.getIdCard());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth_show;
    }
}
