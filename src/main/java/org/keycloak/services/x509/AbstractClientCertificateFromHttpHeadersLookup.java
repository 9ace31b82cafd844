/*
 * Builds the client certificate chain from headers that a TLS-terminating proxy forwards.
 * getCertificateChain reads the client certificate header, then the numbered chain headers. Each
 * header goes through getCertificateFromHttpHeader, which fetches that header of the current
 * request and hands its value to decodeCertificateFromPem. Subclasses pass in the header names and
 * the maximum chain length, and may override decoding for proxies that encode the PEM differently.
 */
package org.keycloak.services.x509;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.jboss.logging.Logger;

import org.keycloak.protocol.oidc.utils.OIDCHttpRequest;

/**
 * Takes the client certificate chain from the HTTP headers a TLS-terminating proxy sets.
 */
public abstract class AbstractClientCertificateFromHttpHeadersLookup implements X509ClientCertificateLookup {

    private static final Logger logger = Logger.getLogger(AbstractClientCertificateFromHttpHeadersLookup.class);

    protected final String sslClientCertHttpHeader;
    protected final String sslCertChainHttpHeaderPrefix;
    protected final int certificateChainLength;

    protected AbstractClientCertificateFromHttpHeadersLookup(String sslClientCertHttpHeader, String sslCertChainHttpHeaderPrefix,
            int certificateChainLength) {
        this.sslClientCertHttpHeader = sslClientCertHttpHeader;
        this.sslCertChainHttpHeaderPrefix = sslCertChainHttpHeaderPrefix;
        this.certificateChainLength = certificateChainLength;
    }

    /**
     * The client certificate (header {@code sslClientCert}), then the certificates of its chain (headers
     * {@code <sslCertChainPrefix>_0}, {@code _1}... up to the chain length).
     */
    @Override
    public X509Certificate[] getCertificateChain() throws GeneralSecurityException {
        List<X509Certificate> chain = new ArrayList<>();
        // A missing client certificate yields an empty array, not null, and the chain headers are
        // then not read at all. Exceptions from this header reach the caller.
        X509Certificate cert = getCertificateFromHttpHeader(sslClientCertHttpHeader);
        if (cert != null) {
            chain.add(cert);
            // With prefix X and length 10, headers X_0 through X_9 are tried. A null prefix, or a
            // length of zero or less, reads none of them. Missing headers are skipped, so a gap in
            // the numbering does not stop the loop.
            for (int i = 0; sslCertChainHttpHeaderPrefix != null && i < certificateChainLength; i++) {
                try {
                    cert = getCertificateFromHttpHeader(String.format("%s_%s", sslCertChainHttpHeaderPrefix, i));
                    if (cert != null) {
                        chain.add(cert);
                    }
                } catch (GeneralSecurityException e) {
                    // A malformed chain certificate is logged and left out, while a malformed
                    // client certificate throws to the caller.
                    logger.warn(e.getMessage(), e);
                }
            }
        }
        return chain.toArray(new X509Certificate[0]);
    }

    protected X509Certificate getCertificateFromHttpHeader(String httpHeader) throws GeneralSecurityException {
        // An unset or empty header name reads nothing; the factory's default for the client
        // certificate header is empty.
        if (httpHeader == null || httpHeader.isEmpty()) {
            return null;
        }
        String value = OIDCHttpRequest.getHttpHeaders().getHeaderString(httpHeader);
        // A blank value or the literal (null) counts as no certificate and never reaches the
        // decoder.
        if (value == null || value.isBlank() || "(null)".equals(value.trim())) {
            return null;
        }
        return decodeCertificateFromPem(value);
    }

    /**
     * The certificate of a PEM value, with or without its BEGIN/END lines.
     */
    protected X509Certificate decodeCertificateFromPem(String pem) throws GeneralSecurityException {
        // Removing the markers and all whitespace leaves only the base64 body, so both single-line
        // and multi-line PEM decode.
        String base64 = pem.replace("-----BEGIN CERTIFICATE-----", "").replace("-----END CERTIFICATE-----", "")
                .replaceAll("\\s", "");
        byte[] der;
        try {
            der = Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            // Invalid base64 is rethrown as GeneralSecurityException, so callers handle it like
            // any other certificate error.
            throw new GeneralSecurityException("Invalid certificate in the proxy header", e);
        }
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    @Override
    public void close() {
    }
}
