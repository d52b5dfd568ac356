package com.sp.helper.http;

import java.net.Socket;

import javax.annotation.Nullable;

import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Route;

/**
 * The sockets and streams of an HTTP, HTTPS, or HTTP/2 connection. May be used for multiple HTTP
 * request/response exchanges. Connections may be direct to the origin server or via a proxy.
 *
 * <p>Typically instances of this class are created, connected and exercised automatically by the
 * HTTP client. Applications may use this class to monitor HTTP connections as members of a
 * {@linkplain ConnectionPool connection pool}.
 *
 * <p>Do not confuse this class with the misnamed {@code HttpURLConnection}, which isn't so much a
 * connection as a single request/response exchange.
 */
public interface Connection {
    /**
     * Returns the route used by this connection.
     */
    Route route();

    /**
     * Returns the socket that this connection uses.
     */
    Socket socket();

    /**
     * Returns the handshake this connection uses, or null if it has not yet been established.
     */
    @Nullable
    Handshake handshake();

    /**
     * Returns the protocol negotiated by this connection.
     */
    Protocol protocol();
}
