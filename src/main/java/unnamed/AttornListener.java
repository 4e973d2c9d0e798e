/*
 * Passes the trade-password prompt's results to SaleFooterHolder: a cancel hides the loading
 * dialog, and an entered password submits the pending sale.
 */
package unnamed;

class AttornListener implements TradeKeyListener {

    final SaleFooterHolder holder;

    AttornListener(SaleFooterHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCancelled() {
        holder.activity.hideLoadingDialog(true);
    }

    @Override
    public void onPasswordEntered(String tradePassword) {
        holder.submitAttorn(tradePassword);
    }


}
