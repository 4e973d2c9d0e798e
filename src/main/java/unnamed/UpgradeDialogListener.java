/*
 * Callbacks UpgradeDialog fires when the user taps its upgrade or cancel button.
 */
package unnamed;

public interface UpgradeDialogListener {
	void onUpgrade();
	void onCancel();
}
