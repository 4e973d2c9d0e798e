/*
 * Routes the trade-password outcome for plan booking. An entered password calls joinWaitingList
 * again with that key, and cancelling calls updateActivityEmpty.
 */
package unnamed;

import com.solmero.lender.ui.browse.PlansFragment;

public class PlansStateListener implements TradeKeyListener {
    final PlansFragment fragment;

    public PlansStateListener(PlansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancelled() {
        PlansFragment.updateActivityEmpty(fragment, true);
    }

    @Override
    public void onPasswordEntered(String tradeKey) {
        PlansFragment.joinWaitingList(fragment, tradeKey);
    }
}
