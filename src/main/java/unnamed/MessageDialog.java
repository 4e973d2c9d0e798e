/*
 * Dialog with a title bar, a body and a row of up to three buttons, inflated from a layout in the
 * constructor and padded from screen metrics. Callers set the title, a text or custom body, and
 * any of the ok, cancel and retry buttons. Each button setter only records and styles its button,
 * replacing an earlier one of the same kind. show then places the recorded buttons in the row in
 * the order cancel, retry, ok, with dividers and backgrounds chosen by position. The back key goes
 * to an optional listener, or otherwise dismisses the dialog when it is cancelable; the search key
 * is swallowed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import solmero.com.R;

public class MessageDialog extends Dialog{
	
	protected int screenWidth;
	protected View rootView;
	protected LinearLayout containerLayout;
	
	/**
	 * Stays 1 until initViews reads the display density; it scales button padding and divider
	 * width.
	 */
	private float density = 1;
	private int buttonPadding = 0;

	protected ImageView titleIcon;
	protected TextView titleText;
	protected LinearLayout titleLayout;
	protected LinearLayout bodyLayout;
	protected ScrollView bodyScroll;
	protected LinearLayout fixedBodyLayout;
	
	/**
	 * When set, this listener takes over the back key entirely, even if the dialog is not
	 * cancelable.
	 */
	private View.OnClickListener backListener = null;
	/**
	 * Mirrors the last setCancelable value so onKeyDown can decide whether back dismisses.
	 */
	private boolean cancelable = true;
	
	protected TextView contentText;

	protected Button okButton;
	protected Button cancelButton;
	protected Button retryButton;
	protected LinearLayout spaceBar;
	protected LinearLayout buttonLayout;
	
	protected Context context;
	

	/**
	 * initViews runs here so every view field exists before any setter is called; onCreate
	 * attaches rootView later.
	 */
	public MessageDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
		initViews();
	}

	protected void initViews() {
		screenWidth = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
		density = context.getResources().getDisplayMetrics().density;
		// Six density-independent pixels, for example 12 px at density 2.0.
		buttonPadding = (int) (6 * density);
		// Inflated without a parent; onCreate supplies the layout params when it becomes the
		// content view.
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
		
		containerLayout = (LinearLayout)rootView.findViewById(R.id.layout_container);
		
		
		titleIcon = (ImageView)rootView.findViewById(R.id.title_icon);
		titleText = (TextView)rootView.findViewById(R.id.title_text);
		titleLayout = (LinearLayout)rootView.findViewById(R.id.dialog_title);
		
		bodyLayout = (LinearLayout)rootView.findViewById(R.id.dialog_body);
		
		buttonLayout = (LinearLayout)rootView.findViewById(R.id.dialog_botton);
		spaceBar = (LinearLayout)rootView.findViewById(R.id.dialog_space_bar);
		
		bodyScroll = (ScrollView)rootView.findViewById(R.id.dialog_scroll_body);
		fixedBodyLayout = (LinearLayout)rootView.findViewById(R.id.dialog_fix_body);
		
		// Five percent of the screen width on every side, for example 1080 px gives 5400 / 100 =
		// 54 px, because the multiplication happens before the integer division.
		int padding = screenWidth*5/100;
		rootView.setPadding(padding, padding, padding, padding);
		// Touches outside the dialog do not dismiss it; only the back key handling below can.
		setCanceledOnTouchOutside(false);
	}
	
	/**
	 * The listener is called with a null view when back is pressed.
	 */
	public void setBackListener(View.OnClickListener listener) {
		backListener = listener;
	}
	
	/**
	 * Replaces any previous body content and clears the body padding.
	 */
	public void setBodyView(View view) {
		bodyLayout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		bodyLayout.setPadding(0, 0, 0, 0);
		bodyLayout.addView(view);
		bodyLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Each call builds a new TextView that fills the body with weight 1 and replaces whatever was
	 * there.
	 */
	public void setBodyText(String text) {
		bodyLayout.removeAllViews();
		contentText = new TextView(context);
		contentText.setTextColor(context.getResources().getColor(R.color.base_dialog_content_text));
		
		// The single-argument setTextSize uses scaled pixels, so this text follows the user's font
		// scale.
		contentText.setTextSize(16);
		contentText.setGravity(Gravity.CENTER_VERTICAL);
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.weight = 1;
		bodyLayout.addView(contentText, params);
		contentText.setText(text);
		bodyLayout.setVisibility(View.VISIBLE);
	}
	
	private void styleButton(Button button) {
		// The dimension is already in pixels, so the PX unit keeps it from being scaled a second
		// time.
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dialog_button_text_size));
		button.setTextColor(context.getResources().getColor(R.color.selector_dialog_button_text_default));
	}
	
	public void setOkButton(String text, View.OnClickListener listener) {
		setOkButton(text, listener, -1);
	}
	
	/**
	 * The new button is only added to the row by layoutButtons during show; an older button is
	 * removed first in case an earlier show had placed it.
	 */
	public void setOkButton(String text, View.OnClickListener listener, int top) {
		if(okButton != null) {
			buttonLayout.removeView(okButton);
		}
		okButton = new Button(context);
		styleButton(okButton);
		spaceBar.setVisibility(View.VISIBLE);
		buttonLayout.setVisibility(View.VISIBLE);

		okButton.setText(text);
		okButton.setOnClickListener(listener);
		okButton.setGravity(Gravity.CENTER);
	}
	
	public void setCancelButton(String text, View.OnClickListener listener) {
		setCancelButton(text, listener, -1);
	}
	
	public void setCancelButton(String text, View.OnClickListener listener, int top) {
		if(cancelButton != null) {
			buttonLayout.removeView(cancelButton);
		}
		cancelButton = new Button(context);
		styleButton(cancelButton);
		spaceBar.setVisibility(View.VISIBLE);
		buttonLayout.setVisibility(View.VISIBLE);

		cancelButton.setText(text);
		cancelButton.setOnClickListener(listener);
		cancelButton.setGravity(Gravity.CENTER);
	}
	
	public void setRetryButton(String text, View.OnClickListener listener) {
		setRetryButton(text, listener, -1);
	}
	
	public void setRetryButton(String text, View.OnClickListener listener, int top) {
		if(retryButton != null) {
			buttonLayout.removeView(retryButton);
		}
		retryButton = new Button(context);
		styleButton(retryButton);
		spaceBar.setVisibility(View.VISIBLE);
		buttonLayout.setVisibility(View.VISIBLE);
		
		retryButton.setText(text);
		retryButton.setOnClickListener(listener);
		retryButton.setGravity(Gravity.CENTER);
	}
	
	private void addDivider() {
		// The divider is density pixels wide, truncated: 2 px at density 2.0 and 1 px at density
		// 1.5.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)density, LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		LinearLayout divider = new LinearLayout(context);
		divider.setBackgroundResource(R.color.base_dialog_button_line);
		buttonLayout.addView(divider, params);
	}
	
	private void addButton(Button button) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		params.weight = 1;
		button.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
		buttonLayout.addView(button, params);
	}
	
	// Places cancel, retry and ok buttons from left to right, with dividers and matching backgrounds
	private void layoutButtons() {
		// Clearing the row first lets repeated show calls rebuild it instead of appending
		// duplicates.
		buttonLayout.removeAllViewsInLayout();
		// Backgrounds follow position: with cancel and ok, cancel gets the left shape, a divider
		// follows, and ok gets the right shape. A lone cancel uses the mid shape.
		if(cancelButton != null) {
			addButton(cancelButton);
			if(retryButton == null && okButton == null) {
				cancelButton.setBackgroundResource(R.drawable.selector_button_bg_dialog_default_mid);
			} else {
				cancelButton.setBackgroundResource(R.drawable.selector_button_bg_dialog_default_left);
			}
		}
		// A divider goes before retry only when cancel is present. With retry and ok but no
		// cancel, retry takes the left shape.
		if(retryButton != null) {
			if(cancelButton != null) {
				addDivider();
			}
			if(cancelButton == null && okButton == null) {
				retryButton.setBackgroundResource(R.drawable.selector_button_bg_dialog_default);
			} else if(cancelButton == null){
				retryButton.setBackgroundResource(R.drawable.selector_button_bg_dialog_default_left);
			} else if(okButton == null) {
				retryButton.setBackgroundResource(R.drawable.selector_button_bg_dialog_default_right);
			} else {
				retryButton.setBackgroundResource(R.drawable.selector_button_bg_dialog_default);
			}
			addButton(retryButton);
		}
		// A divider precedes ok whenever cancel or retry was placed, so ok always closes the row
		// on the right.
		if(okButton != null) {
			if(cancelButton == null && retryButton == null) {
				okButton.setBackgroundResource(R.drawable.selector_button_bg_dialog_default);
			} else {
				addDivider();
				okButton.setBackgroundResource(R.drawable.selector_button_bg_dialog_default_right);
			}
			addButton(okButton);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Calls the superclass directly because the override below puts views into the body
		// instead of replacing the whole content.
		super.setContentView(rootView, params);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (backListener != null) {
				backListener.onClick(null);
			} else if(cancelable){
				dismiss();
			}
			// Returning true consumes back even when nothing happens because the dialog is not
			// cancelable.
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			// Search is consumed with no action, so it cannot leave the dialog.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);	
		}
	}
	
	@Override
	public void setTitle(int titleId) {
		// Resolves the string and routes it through the CharSequence overload so the title bar
		// also becomes visible.
		setTitle(context.getResources().getString(titleId));
	}

	@Override
	public void setTitle(CharSequence title) {
		titleLayout.setVisibility(View.VISIBLE);
		titleText.setText(title);
	}

	@Override
	public void setContentView(View view) {
		// Overridden to put the view into the body, keeping the title and button row in place.
		bodyLayout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		bodyLayout.addView(view, params);
		bodyLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void show() {
		// Buttons are laid out before the superclass shows the window, so they appear on the first
		// display.
		layoutButtons();
		super.show();
	}

	@Override
	public void setCancelable(boolean flag) {
		// Stored before forwarding so onKeyDown sees the same value the superclass uses.
		cancelable = flag;
		super.setCancelable(flag);
	}
}
