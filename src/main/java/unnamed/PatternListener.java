package unnamed;

import java.util.List;

/**
 * Represents a listener that receives updates about the lock pattern view.
 */
public interface PatternListener {

    /**
     * Invoked when a pattern has been started.
     */
    void onPatternStart();

    /**
     * Invoked when the pattern is cleared.
     */
    void onPatternCleared();

    /**
     * Invoked when the user extends the pattern currently being drawn.
     *
     * @param pattern The pattern with newly added cell.
     */
    void onPatternCellAdded(List<PatternCell> pattern);

    /**
     * Invoked when a pattern is detected.
     *
     * @param pattern The pattern.
     */
    void onPatternDetected(List<PatternCell> pattern);
}
