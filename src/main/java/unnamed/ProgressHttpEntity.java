/*
 * Wraps an HTTP entity so that writing its body goes through a ProgressOutputStream. That stream
 * reports the bytes written, against the content length given here, to the progress listener.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * <p>
 * Entity wrapper that reports write progress to a listener.
 * </p>
 */
public class ProgressHttpEntity extends HttpEntityWrapper {
    final long contentLength;
    private final ProgressListener progressListener;

    public ProgressHttpEntity(HttpEntity wrappedEntity, long contentLength, ProgressListener progressListener) {
        super(wrappedEntity);
        this.contentLength = contentLength;
        this.progressListener = progressListener;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // A stream that already counts is used as it is, not wrapped again, so no byte is counted
        // twice. Each new wrapper starts counting from zero, so a repeated write reports from zero
        // again.
        OutputStream pout = !(outstream instanceof ProgressOutputStream) ? new ProgressOutputStream(this, outstream, progressListener) : outstream;
        wrappedEntity.writeTo(pout);
    }
}
