/*
 * Shows a dialog where the user names a chosen role. The name must be 2 to 10 characters, and on
 * success it is set on the RoleItem and handed to RoleChoiceListener.onComplete. Cancel reports
 * onCancel, and both paths close the dialog, hiding the keyboard first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solmero.lender.DRApplication;
import com.solmero.lender.common.viewholder.Res;
import com.solmero.lender.common.widget.RoundedImageView;
import com.solmero.lender.ui.luckymoney.RoleItem;

import solmero.com.R;

public class RoleChoiceDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * The name editor.
	 */
    @Res(R.id.etRoleNickName)
    private EditText nameEditText;
    
    /**
     * The avatar.
     */
    @Res(R.id.ivGridAvator)
    private RoundedImageView avatorImageView;
    
    /**
     * The button for ok.
     */
    @Res(R.id.fragmentBtnComplete)
    private Button okButton;
    
    /**
     * The button for cancel.
     */
    @Res(R.id.fragmentBtnClose)
    private Button cancelButton;
    
    /**
     * The choice layout.
     */
    @Res(R.id.choice)
    private LinearLayout choice;
    
    /**
     * The listener.
     */
    private RoleChoiceListener listener;
    
    /**
     * The selected role.
     */
    private RoleItem role;
    
    /**
     * The context.
     */
    private Context context;
    
    public RoleChoiceDialog(Context context,  RoleItem role, RoleChoiceListener listener) {
        super(context, R.style.dialog_common);
        setContentView(R.layout.dialog_choice_role);
        // The @Res fields used below are filled by ViewInjector from the choice view. This call
        // must therefore come after setContentView and before any listener is set on those fields.
        ViewInjector.inject(this, findViewById(R.id.choice));
        this.listener = listener;
        this.role = role;
        this.context = context;
        
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        
        // The shake animation plays once on the choice layout when the dialog is built.
        Animation ha = AnimationUtils.loadAnimation(context, R.anim.shake_y);
        choice.startAnimation(ha);
    }
    
	@Override
	public void dismiss() {
		DeviceInfo.hideKeyboard(context, nameEditText);
		super.dismiss();
	}
	
	@Override
	public void onClick(View v) {
		if (v == okButton) {
			String name = nameEditText.getText().toString();
			// Length counts chars, so an 11-character name is too long and a 1-character name too
			// short; only lengths 2 through 10 pass.
			if (name.length() > 10) {
				Toast.makeText(context, "你输入的名字太长啦！最长为10个字", Toast.LENGTH_SHORT).show();
			} else if (StringUtils.isEmpty(name) || name.length() < 2) {
				Toast.makeText(context, "你输入的名字太短啦！最短为两个字", Toast.LENGTH_SHORT).show();
			} else {
				// The name is set before onComplete so the listener receives the role already
				// renamed.
				role.setName(name);
				listener.onComplete(role);
				dismiss();
			}
		} else if (v == cancelButton) {
			if (listener != null) {
				listener.onCancel();
			}
			dismiss();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Typeface tf = DRApplication.getInstance().loadCustomFont();
		okButton.setTypeface(tf);
		// The window is centered and stretched to the full screen width and height.
		getWindow().setGravity(Gravity.CENTER);
		getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
		// The avatar image comes from the role passed to the constructor.
		avatorImageView.setImageResource(role.convertedImageResouceId());
		avatorImageView.requestFocus();
	}
}
