package org.keycloak.services.x509;

/**
 * Takes the client certificate chain from the HTTP headers a TLS-terminating proxy sets.
 */
public abstract class AbstractClientCertificateFromHttpHeadersLookup implements X509ClientCertificateLookup {

    protected final String sslClientCertHttpHeader;
    protected final String sslCertChainHttpHeaderPrefix;
    protected final int certificateChainLength;

    protected AbstractClientCertificateFromHttpHeadersLookup(String sslClientCertHttpHeader, String sslCertChainHttpHeaderPrefix,
            int certificateChainLength) {
        this.sslClientCertHttpHeader = sslClientCertHttpHeader;
        this.sslCertChainHttpHeaderPrefix = sslCertChainHttpHeaderPrefix;
        this.certificateChainLength = certificateChainLength;
    }

    @Override
    public void close() {
    }
}
