package org.keycloak.services.x509;

public class NginxProxySslClientCertificateLookup extends AbstractClientCertificateFromHttpHeadersLookup {

    private final boolean trustProxyVerification;
    private final boolean certIsUrlEncoded;

    public NginxProxySslClientCertificateLookup(String sslClientCertHttpHeader, String sslCertChainHttpHeaderPrefix,
            int certificateChainLength, boolean trustProxyVerification, boolean certIsUrlEncoded) {
        super(sslClientCertHttpHeader, sslCertChainHttpHeaderPrefix, certificateChainLength);
        this.trustProxyVerification = trustProxyVerification;
        this.certIsUrlEncoded = certIsUrlEncoded;
    }
}
