/*
 * Reads the client certificate chain directly from the TLS session of the current Vert.x request,
 * with no proxy headers involved.
 */
package org.keycloak.services.x509;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import io.vertx.core.http.HttpServerRequest;

import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;

public class DefaultClientCertificateLookup implements X509ClientCertificateLookup {

    @Override
    public X509Certificate[] getCertificateChain() throws GeneralSecurityException {
        HttpServerRequest request = CurrentRequestManager.get().serverRequest().unwrap(HttpServerRequest.class);
        // No Vert.x request, or a request without TLS, yields null rather than an empty array, so
        // callers must check for both.
        SSLSession ssl = request == null ? null : request.sslSession();
        if (ssl == null) {
            return null;
        }
        try {
            Certificate[] certs = ssl.getPeerCertificates();
            // Non-X.509 peer certificates are dropped, and the TLS session's order is kept, with
            // the peer's own certificate first.
            return Arrays.stream(certs).filter(X509Certificate.class::isInstance).map(X509Certificate.class::cast)
                    .toArray(X509Certificate[]::new);
        } catch (SSLPeerUnverifiedException e) {
            // Thrown when the client presented no certificate; it is reported as null, the same as
            // a request without TLS.
            return null;
        }
    }

    @Override
    public void close() {
    }
}
