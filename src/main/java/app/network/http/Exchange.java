/*
 * Ties one request/response round trip of a RealCall to the codec that writes and reads it and to
 * that codec's RealConnection. It creates the request body sink, opens the response body as an
 * ExchangeSource, reads response headers, and can hand the raw socket streams over for a
 * WebSocket. IO failures from headers and body opening pass through trackFailure. trackFailure
 * reports to the ExchangeFinder and updates the connection's fields under its lock. When a body
 * side finishes, the result is reported back to the call through bodyComplete.
 */
package app.network.http;

import J1.s_2;
import J1.t_2;
import J1.x_2;
import J1.z_2;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

import k1.c_2;
import u1.E_2;
import u1.I_2;
import u1.J_2;
import u1.K_2;
import u1.M_2;

public final class Exchange {
    public final RealCall call;
    public final z1.d_2 codec;
    public final ExchangeFinder exchangeFinder;
    /**
     * The connection is taken from the codec once; trackFailure and upgradeToWebSocket ask the
     * codec again instead of reading this field.
     */
    public final RealConnection connection;

    /**
     * createRequestBody sets this from its argument.
     */
    public boolean duplex;
    /**
     * The first tracked failure sets this to true, and nothing here resets it.
     */
    public boolean hasFailure;

    public Exchange(RealCall call, ExchangeFinder finder, z1.d_2 codec) {
        c_2.e(call, "call");
        c_2.e(finder, "finder");
        this.call = call;
        this.exchangeFinder = finder;
        this.codec = codec;
        this.connection = codec.h();
    }

    /**
     * Body wrappers call this when a side finishes or fails. Any exception is tracked first, and
     * the returned value comes from the call's h method; ExchangeSource throws whatever this
     * returns.
     */
    public final IOException bodyComplete(boolean responseDone, boolean requestDone, IOException e) {
        if (e != null) {
            trackFailure(e);
        }
        RealCall call = this.call;
        if (requestDone) {
            if (e != null) {
                c_2.e(call, "call");
            } else {
                c_2.e(call, "call");
            }
        }
        if (responseDone) {
            if (e != null) {
                c_2.e(call, "call");
            } else {
                c_2.e(call, "call");
            }
        }
        return call.h(this, requestDone, responseDone, e);
    }

    public final RequestBodySink createRequestBody(E_2 request, boolean duplex) {
        c_2.e(request, "request");
        this.duplex = duplex;
        I_2 body = request.d;
        c_2.b(body);
        // The body's content length sizes the codec sink and is also handed to RequestBodySink.
        long contentLength = body.contentLength();
        c_2.e(this.call, "call");
        x_2 sink = this.codec.d(request, contentLength);
        return new RequestBodySink(this, sink, contentLength);
    }

    public final ExchangeStreams upgradeToWebSocket() throws SocketException {
        RealCall call = this.call;
        // Only one upgrade is allowed per call; a second attempt fails with IllegalStateException.
        if (call.j) {
            throw new IllegalStateException("Check failed.");
        }
        call.j = true;
        call.e.j();
        RealConnection connection = this.codec.h();
        connection.getClass();
        Socket socket = connection.d;
        c_2.b(socket);
        t_2 source = connection.h_2;
        c_2.b(source);
        s_2 sink = connection.i;
        c_2.b(sink);
        // A timeout of zero makes socket reads block with no limit, since a WebSocket can sit
        // idle.
        socket.setSoTimeout(0);
        connection.k();
        // The returned streams are the connection's own source and sink, tied back to this
        // exchange.
        return new ExchangeStreams(source, sink, this);
    }

    public final M_2 openResponseBody(K_2 response) {
        z1.d_2 codec = this.codec;
        try {
            // The codec supplies the body length and a raw source; ExchangeSource wraps that
            // source to count bytes and report completion.
            String contentType = K_2.h("Content-Type", response);
            long contentLength = codec.e(response);
            z_2 source = codec.g(response);
            ExchangeSource exchangeSource = new ExchangeSource(this, source, contentLength);
            return new M_2(contentType, contentLength, new t_2(exchangeSource), 1);
        } catch (Throwable t) {
            // The codec may throw IOException without declaring it.
            if (t instanceof IOException) {
                c_2.e(this.call, "call");
                trackFailure((IOException) t);
            }
            // rethrow passes the original throwable on unchanged, whether checked or not.
            throw rethrow(t);
        }
    }

    public final J_2 readResponseHeaders(boolean expectContinue) {
        try {
            J_2 builder = this.codec.f(expectContinue);
            // The codec may return null, so only a real builder gets a reference back to this
            // exchange.
            if (builder != null) {
                builder.m = this;
            }
            return builder;
        } catch (Throwable t) {
            // The codec may throw IOException without declaring it.
            if (t instanceof IOException) {
                c_2.e(this.call, "call");
                trackFailure((IOException) t);
            }
            throw rethrow(t);
        }
    }

    /**
     * Marks this exchange as failed and reports to the finder, then updates the connection's
     * fields while holding the connection's lock.
     */
    public final void trackFailure(IOException e) {
        hasFailure = true;
        this.exchangeFinder.c(e);
        RealConnection realConnection = this.codec.h();
        RealCall call = this.call;
        synchronized (realConnection) {
            c_2.e(call, "call");
            if (e instanceof B1.E_2) {
                // For a B1.E_2 with code 8, n rises every time, but j is set and l incremented
                // only from the second such failure: the first leaves n at 1, and the second makes
                // n 2, sets j and increments l.
                if (((B1.E_2) e).a == 8) {
                    realConnection.n++;
                    if (realConnection.n > 1) {
                        realConnection.j = true;
                        realConnection.l++;
                    }
                } else if (((B1.E_2) e).a != 9 || !call.o) {
                    realConnection.j = true;
                    realConnection.l++;
                }
            } else if ((realConnection.g != null ? 1 : 0) == 0 || (e instanceof B1.a_2)) {
                realConnection.j = true;
                if (realConnection.m == 0) {
                    RealConnection.d(call.a, realConnection.b, e);
                    realConnection.l++;
                }
            }
        }
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
