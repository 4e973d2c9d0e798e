/*
 * Runnable that, when run, calls runDeferredCall on the LoanListLoader it was built with.
 */
package unnamed;

class DeferredCallRunnable implements Runnable {
    final LoanListLoader owner;

    DeferredCallRunnable(LoanListLoader loanListLoader) {
        this.owner = loanListLoader;
    }

    @Override
    public void run() {
        this.owner.runDeferredCall();
    }
}
