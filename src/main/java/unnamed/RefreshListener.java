package unnamed;

/**
 * The same pull-to-refresh callback as RefreshCallback.
 */
public interface RefreshListener extends RefreshCallback {
}
