package unnamed;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * <p>
 * ByteArrayOutputStream whose buffers come from a byte array pool.
 * </p>
 */
public class PoolingByteArrayStream extends ByteArrayOutputStream {
    /**
     * The pool used to acquire byte[] objects.
     */
    private final ByteArrayPool pool;

    /**
     * Constructs a new stream.
     * 
     * @param pool
     *            the byte array pool to use for storage
     * @param size
     *            the initial size of the internal buffer
     */
    public PoolingByteArrayStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // Starts with at least 256 bytes, so a requested size of 10 still asks the pool for 256.
        buf = this.pool.getBuf(Math.max(size, 256));
    }

    /**
     * Ensures that we have enough space in the current array for the given number of bytes to be written.
     * 
     * @param len
     *            the length of data that needs to fit
     */
    private void ensureCapacity(int len) {
        if (count + len > buf.length) {
            // The buffer grows to twice the needed size. For example, a count of 200 plus a len of
            // 100 with a 256-byte buffer asks for 600. The old buffer goes back to the pool only
            // after its bytes are copied.
            byte[] newBuf = pool.getBuf((count + len) * 2);
            System.arraycopy(buf, 0, newBuf, 0, count);
            pool.returnBuf(buf);
            buf = newBuf;
        }
    }

    /**
     * Closes this output stream and releases any system resources associated with the stream and returns the byte array
     * to the pool.
     */
    @Override
    public void close() throws IOException {
        pool.returnBuf(buf);
        // After close, buf is null, so no further write may be made.
        buf = null;
        super.close();
    }

    /**
     * Returns the buffer to the pool when the stream is finalized.
     */
    @Override
    public void finalize() {
        pool.returnBuf(buf);
    }

    /**
     * Writes a byte to the byte array.
     * 
     * @param oneByte
     *            the byte to write
     */
    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    /**
     * Writes the specified byte {@code Array} to this {@code OutputStream}.
     * 
     * @param buffer
     *            the buffer to be written
     * @param offset
     *            the initial position in {@code buffer}
     * @param len
     *            the number of bytes to be written
     */
    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
