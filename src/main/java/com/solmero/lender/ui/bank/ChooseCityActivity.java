/*
 * Builds radio buttons from a string-array resource whose id the caller passes in "citys". The
 * same page serves both province and city choice, and the "city_entry" extra decides which. A
 * click returns the tapped entry's text and closes the page: a city comes back with code 1, and a
 * province with code 2 plus its position in the array.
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

public class ChooseCityActivity extends BaseFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private RadioGroup radioGroup;
	private boolean cityEntry = false;

	@Override
	protected void initPage(Bundle savedInstanceState) {
		// With no "citys" extra the id is 0, and getStringArray then throws, so callers must
		// always supply it.
		int resource = this.getIntent().getIntExtra("citys", 0);
		String[] provinceArray = this.getResources().getStringArray(resource);
		this.radioGroup = (RadioGroup) this.findView(R.id.group_radio);
		for (int i = 0; i < provinceArray.length; i++) {
			LayoutInflater layoutInflater = LayoutInflater.from(this.getBaseContext());
			View view = layoutInflater.inflate(R.layout.layout_radiobutton, null);
			RadioButton radioButton = (RadioButton) view.findViewById(R.id.btn_radio);
			radioButton.setText(provinceArray[i]);
			radioButton.setTag(provinceArray[i]);
			// The button id is set to the array index, so a click on the third entry reports
			// province_index 2.
			radioButton.setId(i);
			radioButton.setOnClickListener(this);
			this.radioGroup.addView(view);
		}
		this.getActionBar().setTitle(R.string.chooseCity_provinceBank);
		this.radioGroup.setOnCheckedChangeListener(this);
		// The flag is read only in onClick, so reading it after the buttons are built is enough.
		this.cityEntry = this.getIntent().getBooleanExtra("city_entry", false);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_radiogroup;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		if (this.cityEntry) {
			String cityResult = view.getTag().toString();
			intent.putExtra("city_result", cityResult);
			// A city result carries only the name, under code 1.
			this.setResult(1, intent);
		} else {
			String provinceResult = view.getTag().toString();
			intent.putExtra("province_result", provinceResult);
			// view.getId() is the index set during initPage.
			intent.putExtra("province_index", view.getId());
			this.setResult(2, intent);
		}
		this.finish();
	}
}
