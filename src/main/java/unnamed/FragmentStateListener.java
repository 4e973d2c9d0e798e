/*
 * Routes the trade-password outcome for a loan purchase. An entered password calls buyLoan again
 * with that key, and cancelling calls updateActivityEmpty. AmountInputListener first calls buyLoan
 * with a null key.
 */
package unnamed;

import com.solmero.lender.ui.browse.DispersiveLoansFragment_NewAPI;

public class FragmentStateListener implements TradeKeyListener {
    final DispersiveLoansFragment_NewAPI fragment;

    public FragmentStateListener(DispersiveLoansFragment_NewAPI fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancelling only hides the loading dialog; no request is sent.
     */
    @Override
    public void onCancelled() {
        DispersiveLoansFragment_NewAPI.updateActivityEmpty(fragment, true);
    }

    @Override
    public void onPasswordEntered(String tradeKey) {
        DispersiveLoansFragment_NewAPI.buyLoan(fragment, tradeKey);
    }
}
