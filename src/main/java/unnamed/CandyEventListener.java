package unnamed;

/**
 * Events of the piggy-bank dialog (PigSavingsDialog) reported to its host.
 */
public interface CandyEventListener {
    /**
     * Called on every dismissal; saved is true only when an amount was dropped into the pot.
     */
    void onCheckFinished(boolean saved);

    /** The pot itself was tapped. */
    void onRetry();

    /** The dialog was closed with its close button. */
    void onTimeout();

    /** The amount the user saved, reported before the dialog is dismissed. */
    void setCandyId(long amount);
}
