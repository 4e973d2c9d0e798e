/*
 * Shows the fragment_unbound_success layout and hands clicks on its confirm button to a
 * ConfirmClickListener built with this fragment.
 */
package com.solmero.lender.ui.settings.unboundbankcard;

import android.os.Bundle;
import android.widget.Button;

import com.solmero.lender.base.BaseFragment;
import com.solmero.lender.common.viewholder.Res;

import solmero.com.R;

import unnamed.ConfirmClickListener;

public class UnboundSuccessFragment extends BaseFragment {

	@Res(R.id.btn_confirm)
	private Button btn_confirm;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_unbound_success;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        btn_confirm.setOnClickListener(new ConfirmClickListener(this));
    }

}
