/*
 * Fills a radio group with one button per bank name from a string-array resource. Each button
 * carries its name as both text and tag. A click returns that name as "bank_result" with result
 * code 3 and closes the page. Checked-state changes are received but ignored.
 */
package com.solmero.lender.ui.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solmero.lender.base.BaseFragmentActivity;

import solmero.com.R;

public class ChooseBankActivity extends BaseFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private RadioGroup radioGroup;

	@Override
	protected void initPage(Bundle savedInstanceState) {
		String[] provinceArray = this.getResources().getStringArray(R.array.bank_name_spinner);
		this.radioGroup = (RadioGroup) this.findView(R.id.group_radio);
		for (int i = 0; i < provinceArray.length; i++) {
			LayoutInflater layoutInflater = LayoutInflater.from(this.getBaseContext());
			// Each button comes inside its own inflated view, and that whole view is added to the
			// group.
			View view = layoutInflater.inflate(R.layout.layout_radiobutton, null);
			RadioButton radioButton = (RadioButton) view.findViewById(R.id.btn_radio);
			radioButton.setText(provinceArray[i]);
			radioButton.setTag(provinceArray[i]);
			radioButton.setOnClickListener(this);
			// Adding at index i keeps the buttons in the same order as the array.
			this.radioGroup.addView(view, i);
		}
		this.getActionBar().setTitle(R.string.chooseBank_provinceBank);
		this.radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_radiogroup;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		String bankName = view.getTag().toString();
		intent.putExtra("bank_result", bankName);
		// Result code 3 differs from the 1 and 2 used by ChooseCityActivity, so a caller getting
		// both can tell the bank choice apart.
		this.setResult(3, intent);
		this.finish();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

	}

}
