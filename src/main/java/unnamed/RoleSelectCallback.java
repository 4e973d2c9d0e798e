/*
 * Reacts to the completed role choice. It saves the role at once, then closes the activity once
 * the animation time has passed.
 */
package unnamed;

import android.os.Handler;

import com.solmero.lender.ui.luckymoney.RoleChooseActivity;
import com.solmero.lender.ui.luckymoney.RoleItem;

public class RoleSelectCallback implements RoleChoiceListener {
    final RoleChooseActivity activity;

    public RoleSelectCallback(RoleChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(RoleItem role) {
        RoleChooseActivity.invokeSaveRole(activity, role);
        // new Handler() binds to the calling thread's looper, so the finish task runs on that
        // thread.
        Handler handler = new Handler();
        // The delay equals the activity's animation duration, so finishing waits for the animation
        // to end.
        handler.postDelayed(new RoleChooseFinishTask(this), RoleChooseActivity.getAnimDuration(activity));
    }

    @Override
    public void onCancel() {

    }
}
