/*
 * Shows a bound bank card received as the serializable "bankInfo" extra and lets the user start
 * unbinding it. The screen closes at once if that extra is missing. Bank name and masked number
 * are filled into two card views, and updateBindingView switches between the normal state, which
 * shows the unbind button, and the unbinding state. In the unbinding state the icon is grayed, the
 * card background is gray and the progress text and prompt are shown. The unbind click launches
 * UnboundBankCardActivity with request code 0. A success flag in its result switches the screen to
 * unbinding, and leaving the screen then reports that state back to the caller.
 */
package com.solmero.lender.ui.settings;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmero.lender.base.BaseFragmentActivity;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.net.api.content.GetBankInfoRequestContent;
import com.solmero.lender.ui.settings.unboundbankcard.UnboundBankCardActivity;

import solmero.com.R;

import unnamed.BankIconResolver;

/**
 * 解绑银行卡
 */
public class SettingUnboundBankCardActivity extends BaseFragmentActivity
		implements View.OnClickListener {
	@Res(R.id.imgIcon)
	private ImageView imgIcon;//绑定银行卡银行图标
	@Res(R.id.txtName)
	private TextView txtName;//绑定银行卡银行名称
	@Res(R.id.txtNumber)
	private TextView txtNumber;//绑定银行卡银行卡号
	@Res(R.id.layoutBoundCard)
	private FrameLayout layoutBoundCard;//绑定银行卡容器
	@Res(R.id.imgIcon1)
	private ImageView imgIcon1;//解绑银行卡银行图标
	@Res(R.id.txtName1)
	private TextView txtName1;//解绑银行卡银行名称
	@Res(R.id.txtNumber1)
	private TextView txtNumber1;//解绑银行卡银行卡号
	@Res(R.id.layoutUnbound)
	private LinearLayout layoutUnbound;
	@Res(R.id.txtUnbound)
	private TextView txtUnbound;//解绑按钮
	@Res(R.id.layoutUnbounding)
	private LinearLayout layoutUnbounding;//解绑中布局
	@Res(R.id.txtUnbounding)
	private TextView txtUnbounding;//解绑中文字描述
	@Res(R.id.imageChecked)
	private ImageView imageChecked;
	@Res(R.id.layoutWarmPrompt)
	private LinearLayout layoutWarmPrompt;

	private GetBankInfoRequestContent bankInfo;

	/**
	 * show true displays the unbinding state and false displays the normal state. The two branches
	 * toggle the same five views in opposite directions, so exactly one of the unbind button and
	 * the unbinding text is visible.
	 */
	private void updateBindingView(boolean show) {
		if (show) {
			ColorMatrixColorFilter filter = createGrayFilter();
			Drawable d = imgIcon.getDrawable();
			// The bound card's icon drawable is mutated, gray-filtered and then set on the second
			// icon view.
			d.mutate();
			d.setColorFilter(filter);
			imgIcon1.setImageDrawable(d);
			imageChecked.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_grey));// 选中图标
			layoutBoundCard.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_label_gray));// 绑定银行卡容器灰色背景
			layoutUnbounding.setVisibility(View.VISIBLE);
			layoutWarmPrompt.setVisibility(View.VISIBLE);
			txtUnbounding.setVisibility(View.VISIBLE);
			layoutUnbound.setVisibility(View.GONE);
			txtUnbound.setVisibility(View.GONE);
		} else {
			imageChecked.setImageDrawable(getResources().getDrawable(R.drawable.icon_checked_green));// 选中图标
			layoutBoundCard.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_bg_label_white));// 绑定银行卡容器白色色背景
			layoutUnbounding.setVisibility(View.GONE);
			layoutWarmPrompt.setVisibility(View.GONE);
			txtUnbounding.setVisibility(View.GONE);
			layoutUnbound.setVisibility(View.VISIBLE);
			txtUnbound.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initPage(Bundle savedInstanceState) {
		// The extra is read only when present, and a missing or null value is handled by the check
		// below.
		if (getIntent().hasExtra("bankInfo")) {
			bankInfo = (GetBankInfoRequestContent) getIntent().getSerializableExtra("bankInfo");
		}
		if (bankInfo == null) {
			finish();
		} else {
			txtName.setText(bankInfo.getBankName());
			txtName1.setText(bankInfo.getBankName());
			txtNumber.setText(bankInfo.getBankMaskedNum());
			txtNumber1.setText(bankInfo.getBankMaskedNum());
			txtUnbound.setOnClickListener(this);
			
			// The resolver returns 0 when the bank has no known icon, and the icon view is then
			// hidden instead of showing an empty image.
			int imgResourceId = BankIconResolver.getBankIcon(bankInfo.getBankName());
	        if (imgResourceId != 0) {
	            imgIcon.setVisibility(View.VISIBLE);
	            imgIcon.setImageResource(imgResourceId);
	        }
	        else {
	        	imgIcon.setVisibility(View.GONE);
	        }
			
			this.setTitle(getString(R.string.settingBankCardInfo_myBankCard));
			// BANKCARD_STATUS_UNBOUNDING is treated as unbinding in progress throughout this screen.
			if (bankInfo.getStatus() == GetBankInfoRequestContent.BANKCARD_STATUS_UNBOUNDING) {
				updateBindingView(true);
			} else {
				updateBindingView(false);
			}
		}
	}

    /**
     * Builds a lightened grayscale filter. Setting saturation to 0 converts each pixel to weighted
     * luminance, and the concatenated matrix then adds 100 to red, green and blue. For example,
     * pure red (255,0,0) becomes gray near 54 with the standard 0.213 red weight, then 154 on each
     * channel; results clamp at 255.
     */
    public ColorMatrixColorFilter createGrayFilter() {
    	final int ACCESS_VALUE = 100;
		ColorMatrix s = new ColorMatrix();
		ColorMatrix m = new ColorMatrix();
		m.set(new float[] { 1, 0, 0, 0, ACCESS_VALUE, 0, 1, 0, 0, ACCESS_VALUE, 0, 0, 1, 0,
				ACCESS_VALUE, 0, 0, 0, 1, 0 });
		s.setSaturation(0);
		s.postConcat(m);
    	return new ColorMatrixColorFilter(s);
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting_unbound_bank_card;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 0 matches the one used when launching the unbind screen in onClick.
		if (requestCode == 0) {
			if (data != null) {
				boolean unboundSuccess = data.getBooleanExtra("unbound_submit_success", false);
				if (unboundSuccess) {
					// 更新状态
					bankInfo.setStatus(GetBankInfoRequestContent.BANKCARD_STATUS_UNBOUNDING);
					updateBindingView(true);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Only while unbinding is a result set, as RESULT_CANCELED with "unbound_success" true;
		// otherwise the caller gets the default result.
		if (GetBankInfoRequestContent.BANKCARD_STATUS_UNBOUNDING == bankInfo.getStatus()) {
			Intent i = new Intent();
			i.putExtra("unbound_success", true);
			setResult(RESULT_CANCELED, i);
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// txtUnbound is the only view registered with this listener, and the card is passed along
		// as the same "bankInfo" extra.
		if (v == txtUnbound) {
			Intent i = new Intent(this, UnboundBankCardActivity.class);
			i.putExtra("bankInfo", bankInfo);
			startActivityForResult(i, 0);
		}
	}
}
