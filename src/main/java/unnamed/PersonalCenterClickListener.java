/*
 * Handles a click by starting PersonalCenterActivity from the lucky-money fragment it was built
 * with.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmero.lender.ui.luckymoney.LuckyCandyFragment;
import com.solmero.lender.ui.personalcenter.PersonalCenterActivity;

/**
 * Opens the personal center from the avatar on the lucky-money home.
 */
public class PersonalCenterClickListener implements View.OnClickListener {
    /**
     * Held so the click can reach both the host activity and the fragment's startActivity.
     */
    final LuckyCandyFragment fragment;

    public PersonalCenterClickListener(LuckyCandyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The intent's context is the host activity, but the start goes through the fragment's own
        // startActivity.
        fragment.startActivity(new Intent(fragment.getActivity(), PersonalCenterActivity.class));
    }
}
