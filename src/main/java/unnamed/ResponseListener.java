package unnamed;

/**
 * Receives a parsed reply; fromCache is true when volley served it from its disk cache.
 */
public interface ResponseListener<T> {
    /**
     * Check fromCache before acting on data that must be current.
     */
    void onResponse(boolean fromCache, T response);
}
