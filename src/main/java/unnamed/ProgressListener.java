package unnamed;

/**
 * <p>
 * Listener for upload progress.
 * </p>
 */
public interface ProgressListener {
    /**
     * <p>
     * On progress change.
     * </p>
     * 
     * @param totalBytes
     *            The total bytes to write.
     * @param writeCount
     *            The written bytes.
     */
    void onProgress(long totalBytes, long writeCount);
}
