/*
 * Runs after the role animation to close the role activity, returning result code 1001 with the
 * activity's own launch intent.
 */
package unnamed;

import android.content.Intent;

/*package*/ class RoleChooseFinishTask implements Runnable {
    final RoleSelectCallback owner;

    RoleChooseFinishTask(RoleSelectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent resultIntent = owner.activity.getIntent();
        owner.activity.setResult(1001, resultIntent);
        owner.activity.finish();
    }
}
