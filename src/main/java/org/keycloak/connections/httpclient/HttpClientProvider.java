package org.keycloak.connections.httpclient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.keycloak.provider.Provider;

/**
 * The server's client for outgoing HTTP requests (JWKS of identity providers, sector identifiers, request URIs...),
 * configured with the options of the connections-http-client SPI.
 */
public interface HttpClientProvider extends Provider {

    /**
     * Body of a GET request; fails on a status other than 2xx or a body larger than the max consumed response size.
     */
    String getString(String uri) throws IOException;

    /**
     * Body of a GET request as a stream, or null when the status is not 2xx.
     */
    InputStream get(String uri) throws IOException;

    /**
     * POSTs the text (text/plain, UTF-8) and returns the response status.
     */
    int postText(String uri, String text) throws IOException;

    /**
     * POSTs the parameters as an application/x-www-form-urlencoded form and returns the response status.
     */
    int postForm(String uri, Map<String, String> form) throws IOException;

    long getMaxConsumedResponseSize();
}
