/*
 * Confirm button on the role choice screen. It shows a short toast while no role is selected, and
 * otherwise asks the activity to show its confirm dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.solmero.lender.ui.luckymoney.RoleChooseActivity;

public class RoleChooseConfirmListener implements View.OnClickListener {
    final RoleChooseActivity activity;

    public RoleChooseConfirmListener(RoleChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A null selected role means nothing has been picked yet, so the dialog is not shown.
        if (RoleChooseActivity.getSelectedRole(activity) == null) {
            Toast.makeText(activity, "你还没有选择性别呢！", Toast.LENGTH_SHORT).show();
        } else {
            RoleChooseActivity.invokeShowConfirmDialog(activity);
        }
    }
}
