package org.keycloak.services.x509;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

/**
 * The certificate headers of NGINX ({@code $ssl_client_escaped_cert}: URL-encoded PEM). Keycloak completes the chain
 * from its truststore unless NGINX's verification is trusted; this server has no truststore provider, so the
 * forwarded certificates are the chain either way.
 */
public class NginxProxySslClientCertificateLookup extends AbstractClientCertificateFromHttpHeadersLookup {

    private final boolean trustProxyVerification;
    private final boolean certIsUrlEncoded;

    public NginxProxySslClientCertificateLookup(String sslClientCertHttpHeader, String sslCertChainHttpHeaderPrefix,
            int certificateChainLength, boolean trustProxyVerification, boolean certIsUrlEncoded) {
        super(sslClientCertHttpHeader, sslCertChainHttpHeaderPrefix, certificateChainLength);
        this.trustProxyVerification = trustProxyVerification;
        this.certIsUrlEncoded = certIsUrlEncoded;
    }

    @Override
    protected X509Certificate decodeCertificateFromPem(String pem) throws GeneralSecurityException {
        return super.decodeCertificateFromPem(certIsUrlEncoded ? URLDecoder.decode(pem, StandardCharsets.UTF_8) : pem);
    }
}
