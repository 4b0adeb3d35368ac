package app.cronet.upload;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Blocking InputStream that pulls the upload body from an UploadDataReader in chunks of up to 32
 * KiB. After setError, every read and available call rethrows the stored IOException unchecked.
 */
class UploadInputStream extends InputStream {

    private final UploadDataReader provider;

    private ByteBuffer buffer;
    private boolean closed;
    private IOException error;

    /**
     * Creates an {@link InputStream} which reads from a bound upload body.
     */
    public UploadInputStream(UploadDataReader provider) {
        this.provider = provider;
    }

    /**
     * Refills the buffer if necessary.
     */
    private void fillBuffer() {
        if (closed) {
            if (error != null) throw sneakyThrow(error);
            return;
        } else if (hasBufferedData()) {
            return;
        } else if (null == buffer) {
            // Allocated lazily on the first fill, as a direct buffer of 32 * 1024 = 32768 bytes.
            buffer = ByteBuffer.allocateDirect(32 * 1024);
        }
        // Reset the buffer before reading data into it.
        buffer.clear();
        // The reader fills the buffer during this call. If setError runs meanwhile, the next line
        // rethrows instead of flipping.
        provider.readData(buffer);
        if (error != null) throw sneakyThrow(error);
        // Prepare buffer for being drained in scenario where data was read.
        if (null != buffer) buffer.flip();
    }

    /**
     * @return {@code true} if there is buffered data available, {@code false} otherwise.
     */
    private boolean hasBufferedData() {
        return null != buffer && buffer.hasRemaining();
    }

    @Override
    public int available() {
        if (closed) {
            if (error != null) throw sneakyThrow(error);
            return 0;
        } else {
            if (hasBufferedData()) return buffer.remaining();
            return 0;
        }
    }

    /**
     * Changes this stream into a state where it's finished with an error.
     */
    void setError(IOException error) {
        // Drops any buffered bytes, so later reads throw rather than return them.
        this.error = error;
        closed = true;
        buffer = null;
    }

    @Override
    public int read() {
        fillBuffer();
        // Masking maps a signed byte to 0..255, so a 0xFF byte returns 255 and -1 stays reserved
        // for end of stream.
        if (hasBufferedData()) return buffer.get() & 0xFF;
        else return -1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (off < 0 || len < 0 || (off + len) > b.length) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }
        fillBuffer();
        if (hasBufferedData()) {
            // Limit minus position is what is buffered. A read may return fewer than len bytes
            // without having reached end of stream.
            len = Math.min(buffer.limit() - buffer.position(), len);
            buffer.get(b, off, len);
            return len;
        }
        return -1;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
