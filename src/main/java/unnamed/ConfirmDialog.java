/*
 * Builds a title-less dialog from a fixed layout, swaps the layout's placeholder for
 * caller-supplied content sized to 80% of screen width, and wires all three buttons to this
 * dialog's own click handler. Callers chain setButtonText or setButton to show and label buttons,
 * and setClickListener or setListener to register one DialogInterface.OnClickListener. Button
 * clicks and the back key are both reported to that listener as a BUTTON_* constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solmero.lender.common.viewholder.Res;

import solmero.com.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener 
{
	private Button[] buttons;
	@Res(R.id.btnPositive) private Button btnPositive;
	@Res(R.id.btnNegative) private Button btnNegative;
	@Res(R.id.btnNeutral) private Button btnNeutral;
	protected OnClickListener clickListener;
	
	/**
	 * The context is cast to Activity to read the display size, so any other Context type fails
	 * here with ClassCastException.
	 */
	public ConfirmDialog(Context context, ViewGroup customContent)
	{
		super(context, R.style.Dialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_simple);
		
		// screen size, used for the content width
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
 
		LinearLayout layoutCustom = (LinearLayout) findViewById(R.id.layoutCustom);
		ViewGroup parent = (ViewGroup) layoutCustom.getParent();
		
		int pos = parent.indexOfChild(layoutCustom);
		// replace dummy with custom content
		parent.removeViewAt(pos);
		// The content is inserted at the placeholder's old child index so it keeps its place among
		// siblings; a 1080-pixel-wide screen gives content 864 pixels wide.
		parent.addView(customContent, pos, new ViewGroup.LayoutParams((int) (0.8 * size.x), ViewGroup.LayoutParams.WRAP_CONTENT));

		ViewInjector.inject(this, findViewById(R.id.layoutRoot));
		btnPositive.setOnClickListener(this);
		btnNegative.setOnClickListener(this);
		btnNeutral.setOnClickListener(this);
		
		// index is -1 - DialogInterface.BUTTON_* constant
		buttons = new Button[] { btnPositive, btnNegative, btnNeutral };
	}
	
	public ConfirmDialog setButtonText(int which, int stringResId)
	{
		// Setting text also makes the button visible, so this call is how a button gets shown.
		getButton(which).setVisibility(View.VISIBLE);
		getButton(which).setText(stringResId);
		return this;
	}

	public ConfirmDialog setClickListener(OnClickListener listener)
	{
		this.clickListener = listener;
		return this;
	}

	public ConfirmDialog setButton(int which, int stringResId)
	{
		return setButtonText(which, stringResId);
	}

	public ConfirmDialog setListener(OnClickListener listener)
	{
		return setClickListener(listener);
	}

	/**
	 * Maps DialogInterface constants to array slots: BUTTON_POSITIVE (-1) gives 0, BUTTON_NEGATIVE
	 * (-2) gives 1 and BUTTON_NEUTRAL (-3) gives 2; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Button getButton(int whichButton) 
	{
		return buttons[-1 - whichButton];
	}
	
	@Override
	public void onBackPressed() 
	{
		// After the default back handling runs, back is reported to the listener as a negative
		// click.
		super.onBackPressed();
		
		if (clickListener != null) {
			clickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
		}
	}
	
	@Override
	public void onClick(View v) {
		if (clickListener != null) {
			if (v.getId() == R.id.btnNegative) {
				clickListener.onClick(this,	DialogInterface.BUTTON_NEGATIVE);
			}
			if (v.getId() == R.id.btnPositive) {
				clickListener.onClick(this,	DialogInterface.BUTTON_POSITIVE);
			}
			if (v.getId() == R.id.btnNeutral) {
				clickListener.onClick(this,	DialogInterface.BUTTON_NEUTRAL);
			}
		}
	}
}
