/*
 * Describes a dialog by its title, its message or a custom view, and by which of the ok, cancel
 * and retry buttons to show. Subclasses override the enabled flags and the click hooks. showDialog
 * builds a MessageDialog from these getters and adds a button only when its text getter returns
 * non-null. It wires each button to a listener that dismisses the dialog and then calls the
 * matching hook. By default only ok is shown, and every hook does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import solmero.com.R;

/**
 * 功    能 弹出对话框，用户自己处理点击事件
 */
public abstract class MessageBox {
	
	private View view;
	
	private String title;
	
	private String message;
	
	private Drawable icon;
	
	private Context context;

    public MessageBox(Context context, Drawable icon, String title, String message) {
    	this.context = context;
    	this.icon = icon;
    	this.title = title;
    	this.message = message;
	}
    
    public static void showDialog(MessageBox msgBox) {
    	final MessageDialog dialog = new MessageDialog(msgBox.getContext());
		dialog.setTitle(msgBox.getTitle());
		// A subclass can supply a custom body by overriding getView; when it returns null, the
		// plain message text is shown instead.
		View dialogView = msgBox.getView();
		if(null == dialogView) {
			dialog.setBodyText(msgBox.getMessage());
		} else {
			dialog.setBodyView(dialogView);
		}
		// A null text means that button is switched off and is not added; enabled texts come from
		// string resources.
		String text = msgBox.getOkText();
		if(text != null) {
			dialog.setOkButton(text, new OkClickListener(dialog, msgBox));
		}
		text = msgBox.getCancelText();
		if(text != null) {
			dialog.setCancelButton(text, new CancelClickListener(dialog, msgBox));
		}
		text = msgBox.getRetryText();
		if(text != null) {
			dialog.setRetryButton(text, new RetryClickListener(dialog, msgBox));
		}
		// MessageDialog.show lays out the buttons set above before the dialog appears.
		dialog.show();
    }
    
    public Context getContext() {
    	return context;
    }
   
    public String getTitle() {
    	return this.title;
    }
    
    public String getMessage() {
    	return this.message;
    }
    
    public View getView() {
    	return view;
    }
    
    public String getOkText() {
    	if(isOkEnabled()) {
    		return context.getString(R.string.messagebox_ok);
    	}
    	return null;
    }
    
    public String getCancelText() {
    	if(isCancelEnabled()) {
    		return context.getString(R.string.messagebox_cancel);
    	}
    	return null;
    }
    
    public String getRetryText() {
    	if(isRetryEnabled()) {
    		return context.getString(R.string.messagebox_retry);
    	}
    	return null;
    }
    
    /**
     * Ok is on by default, while cancel and retry stay off until a subclass overrides their flags.
     */
    public boolean isOkEnabled() {
    	return true;
    }
    
    public boolean isCancelEnabled() {
    	return false;
    }
    
    public boolean isRetryEnabled() {
    	return false;
    }
    
    /**
     * Hooks run after the dialog has already been dismissed by the button listener.
     */
    protected void onOkClicked() {
    	
    }
    
    protected void onCancelClicked() {
    	
    }
    
    protected void onRetryClicked() {
    	
    }

    public void show() {
		showDialog(this);
    }
}
