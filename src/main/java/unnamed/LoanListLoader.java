package unnamed;

/**
 * Something whose call is put off and then run by a posted DeferredCallRunnable.
 */
public interface LoanListLoader {
    /**
     * Runs when the posted runnable fires, not when the call was made.
     */
    void runDeferredCall();
}
