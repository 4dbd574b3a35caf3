/*
 * ProxySelector that sends every connection direct: select answers any non-null URI with a
 * one-element list holding Proxy.NO_PROXY, and INSTANCE is the shared copy.
 */
package net.rallaro;

import common.ImageLoader;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException exception) {
    }

    @Override
    public final List select(URI uri) {
        // A null URI throws IllegalArgumentException, as ProxySelector's contract requires.
        if (uri != null) {
            return ImageLoader.singletonList(Proxy.NO_PROXY);
        }
        throw new IllegalArgumentException("uri must not be null");
    }
}
