/*
 * Click listener that empties the held edit text field; getText reads that field's current text
 * and returns an empty string when no field is held.
 */
package unnamed;

import android.view.View;

import com.solmero.lender.common.widget.MyEditText;

/**
 * 清除EditText内容的按钮监听 
* @ClassName: ClearTextOnClickListener 
*
 */
public class ClearTextOnClickListener implements View.OnClickListener{

	private MyEditText editText;
	
	//返回EditText值
	public String getText(){
		return editText != null? editText.getText().toString():"";
	}
	
	@Override
	public void onClick(View v) {
		editText.setText("");
	}
}
