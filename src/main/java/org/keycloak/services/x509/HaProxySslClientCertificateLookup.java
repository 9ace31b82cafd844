/*
 * Header-based certificate lookup for HAProxy; it adds nothing to the base class and uses its
 * header reading and PEM decoding unchanged.
 */
package org.keycloak.services.x509;

public class HaProxySslClientCertificateLookup extends AbstractClientCertificateFromHttpHeadersLookup {

    public HaProxySslClientCertificateLookup(String sslClientCertHttpHeader, String sslCertChainHttpHeaderPrefix, int certificateChainLength) {
        super(sslClientCertHttpHeader, sslCertChainHttpHeaderPrefix, certificateChainLength);
    }
}
