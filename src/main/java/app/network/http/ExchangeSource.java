/*
 * Wraps a response body source to count bytes read, enforce the declared content length, and
 * report completion to its Exchange only once. Completion happens at end of stream, when the
 * expected count is reached, on close, or on a read or close failure; an empty body completes at
 * construction.
 */
package app.network.http;

import J1.z_2;

import java.io.IOException;
import java.net.ProtocolException;

import k1.c_2;

public final class ExchangeSource extends J1.m_2 {
    public long bytesReceived;
    public boolean completed;
    /**
     * Starts true and is cleared by the first read, or by completing without an error.
     */
    public boolean challenged;
    public boolean closed;
    public final long expectedContentLength;
    public final Exchange exchange;

    public ExchangeSource(Exchange exchange, z_2 delegate, long expectedContentLength) {
        super(delegate);
        c_2.e(delegate, "delegate");
        this.exchange = exchange;
        this.expectedContentLength = expectedContentLength;
        this.challenged = true;
        // A body of zero length finishes before any read.
        if (expectedContentLength == 0) {
            complete(null);
        }
    }

    public final IOException complete(IOException e) {
        // This guard makes bodyComplete run once; later calls just hand back the exception they
        // were given.
        if (completed) {
            return e;
        }
        completed = true;
        Exchange exchange = this.exchange;
        if (e == null && challenged) {
            challenged = false;
            exchange.getClass();
            c_2.e(exchange.call, "call");
        }
        return exchange.bodyComplete(true, false, e);
    }

    @Override
    public final void close() throws IOException {
        if (closed) {
            return;
        }
        // Closing twice does nothing. A close failure goes through complete, and whatever complete
        // returns is thrown.
        closed = true;
        try {
            super.close();
            complete(null);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public final long read(J1.i_2 sink, long byteCount) {
        c_2.e(sink, "sink");
        if (closed) {
            throw new IllegalStateException("closed");
        }
        try {
            long read = delegate().read(sink, byteCount);
            if (challenged) {
                challenged = false;
                Exchange exchange = this.exchange;
                exchange.getClass();
                c_2.e(exchange.call, "call");
            }
            if (read == -1) {
                complete(null);
                return -1L;
            }
            long received = this.bytesReceived + read;
            long expected = this.expectedContentLength;
            // An expected length of -1 means the length is unknown, so no limit is checked.
            // Example: with 100 expected and 60 already read, a read of 50 gives 110 and throws
            // ProtocolException, which the catch sends through complete.
            if (expected != -1 && received > expected) {
                throw new ProtocolException("expected " + expected + " bytes but received " + received);
            }
            this.bytesReceived = received;
            // Reaching the exact length completes the body without waiting for end of stream.
            if (received == expected) {
                complete(null);
            }
            return read;
        } catch (IOException e) {
            // complete may return a different exception from the one it was given; that returned
            // one is thrown, undeclared.
            throw rethrow(complete(e));
        }
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
