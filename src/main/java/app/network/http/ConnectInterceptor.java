/*
 * Gives a call its connection within the interceptor chain. It checks three call flags under the
 * call's lock, then asks the call's ExchangeFinder for a codec and wraps that codec in an Exchange
 * stored on the call. It sets the flags and then passes the same request on with the exchange
 * attached. Connect failures are reported to the finder before they propagate, and a call found
 * with flag o set after connecting fails with IOException("Canceled").
 */
package app.network.http;

import java.io.IOException;

import k1.c_2;
import u1.A_2;
import u1.K_2;
import u1.t_2;

public final class ConnectInterceptor implements t_2 {
    /**
     * The class holds no state, so one shared instance serves every call.
     */
    public static final ConnectInterceptor INSTANCE = new ConnectInterceptor();

    @Override
    public final K_2 a(z1.f_2 chain) {
        RealCall call = chain.a;
        call.getClass();
        synchronized (call) {
            if (!call.n) {
                throw new IllegalStateException("released");
            }
            if (call.m) {
                throw new IllegalStateException("Check failed.");
            }
            if (call.l) {
                throw new IllegalStateException("Check failed.");
            }
        }
        ExchangeFinder finder = call.h;
        c_2.b(finder);
        A_2 client = call.a;
        c_2.e(client, "client");
        // Any method other than GET passes true as the finder's last argument.
        boolean isGet = c_2.a(chain.e.b, "GET");
        z1.d_2 codec;
        try {
            codec = finder.a(chain.f, chain.g, chain.h, client.y, client.f, !isGet).j(client, chain);
        } catch (ConnectFailureException e) {
            finder.c(e.connectException);
            throw e;
        } catch (IOException e) {
            finder.c(e);
            throw new ConnectFailureException(e);
        }
        Exchange exchange = new Exchange(call, finder, codec);
        call.k = exchange;
        call.p = exchange;
        // The flags are set under the same lock that guarded the checks at the top.
        synchronized (call) {
            call.l = true;
            call.m = true;
        }
        if (call.o) {
            // IOException is checked and a() declares none, so rethrow throws it undeclared.
            throw rethrow(new IOException("Canceled"));
        }
        // The chain continues as a copy that carries the new exchange and sends the unchanged
        // request.
        z1.f_2 copy = z1.f_2.a(chain, 0, exchange, null, 61);
        return copy.b(chain.e);
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
