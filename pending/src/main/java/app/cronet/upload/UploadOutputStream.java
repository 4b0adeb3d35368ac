package app.cronet.upload;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ProtocolException;

import org.chromium.net.UploadDataProvider;

/**
 * Writable upload body with two terminal states: closed by the caller, or finished, possibly with
 * an error recorded by failWith.
 */
abstract class UploadOutputStream extends OutputStream {

    private boolean finished;
    private boolean closed;

    private IOException error;

    /**
     * Gets the {@link UploadDataProvider} which backs this stream.
     */
    abstract UploadDataProvider getUploadDataProvider();

    abstract void startRequest() throws ProtocolException;

    abstract void finishRequest() throws ProtocolException;

    /**
     * Throws if any error has already occurred.
     */
    protected void checkError() {
        if (null != error) throw sneakyThrow(error);
    }

    /**
     * Throws if the stream is not writable.
     */
    protected void checkWritable() throws IOException {
        // Finished is tested first, so a recorded failure is rethrown ahead of either IOException
        // message.
        if (finished) {
            checkError();
            throw new IOException("Writing after request completed.");
        } else if (closed) {
            throw new IOException("Stream has been closed.");
        }
    }

    /**
     * Indicates that this stream is no longer able to write data.
     */
    @Override
    public void close() {
        closed = true;
    }

    /**
     * Sets the stream into a state where it's finished, but with an error.
     */
    void failWith(IOException exception) {
        // Does not set closed. checkWritable still rethrows this error before anything else.
        error = exception;
        finished = true;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
