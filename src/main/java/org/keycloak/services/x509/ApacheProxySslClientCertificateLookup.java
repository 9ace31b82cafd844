/*
 * Header-based certificate lookup for an Apache proxy; it adds nothing to the base class and uses
 * its header reading and PEM decoding unchanged.
 */
package org.keycloak.services.x509;

public class ApacheProxySslClientCertificateLookup extends AbstractClientCertificateFromHttpHeadersLookup {

    public ApacheProxySslClientCertificateLookup(String sslClientCertHttpHeader, String sslCertChainHttpHeaderPrefix, int certificateChainLength) {
        super(sslClientCertHttpHeader, sslCertChainHttpHeaderPrefix, certificateChainLength);
    }
}
