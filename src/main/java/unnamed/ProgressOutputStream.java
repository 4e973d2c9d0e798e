/*
 * Counts the bytes passed to the underlying stream. After each write it reports the running total
 * and the entity's content length to the listener.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>
 * Output stream that counts written bytes and reports them to a listener.
 * </p>
 */
public class ProgressOutputStream extends FilterOutputStream {
    final ProgressHttpEntity entity;
    private final ProgressListener listener;
    private long bytesWritten;

    ProgressOutputStream(ProgressHttpEntity entity, OutputStream out, ProgressListener listener) {
        super(out);
        this.entity = entity;
        this.listener = listener;
        bytesWritten = 0L;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        // The count rises only after out.write returns, so bytes from a write that throws are
        // never reported.
        bytesWritten++;
        listener.onProgress(entity.contentLength, bytesWritten);
    }

    /**
     * Without this override, FilterOutputStream would split an array into single-byte writes, and
     * the listener would be called once per byte.
     */
    @Override
    public void write(byte[] buffer, int offset, int len) throws IOException {
        out.write(buffer, offset, len);
        bytesWritten += len;
        listener.onProgress(entity.contentLength, bytesWritten);
    }
}
