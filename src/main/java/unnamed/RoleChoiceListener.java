package unnamed;

import com.solmero.lender.ui.luckymoney.RoleItem;

/**
 * Receives the outcome of the role choice dialog.
 */
public interface RoleChoiceListener {
	/**
	 * On cancel.
	 */
	void onCancel();
	
	/**
	 * On complete.
	 */
	void onComplete(RoleItem role);
}
