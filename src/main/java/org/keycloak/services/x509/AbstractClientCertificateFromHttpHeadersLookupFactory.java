/*
 * Holds the proxy header settings shared by the header-based lookup factories. init reads three
 * keys from the provider config: the client certificate header name, the chain header prefix and
 * the chain length. Subclasses pass these fields into each lookup they create. getConfigMetadata
 * describes the same three keys for configuration.
 */
package org.keycloak.services.x509;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * Reads the names of the headers in which a TLS-terminating proxy forwards the client certificate and its chain.
 */
public abstract class AbstractClientCertificateFromHttpHeadersLookupFactory implements X509ClientCertificateLookupFactory {

    public static final String CERTIFICATE_CHAIN_LENGTH = "certificateChainLength";
    public static final String HTTP_HEADER_CLIENT_CERT = "sslClientCert";
    public static final String HTTP_HEADER_CERT_CHAIN_PREFIX = "sslCertChainPrefix";
    public static final int CERTIFICATE_CHAIN_LENGTH_DEFAULT = 10;

    /**
     * Also used when the key is absent from the config; the lookup tries this many numbered chain
     * headers.
     */
    protected int certificateChainLength = CERTIFICATE_CHAIN_LENGTH_DEFAULT;
    protected String sslClientCertHttpHeader;
    protected String sslChainHttpHeaderPrefix;

    @Override
    public void init(Config.Scope config) {
        certificateChainLength = config.getInt(CERTIFICATE_CHAIN_LENGTH, CERTIFICATE_CHAIN_LENGTH_DEFAULT);
        // An empty default name means the lookup reads no client certificate until a header is
        // configured.
        sslClientCertHttpHeader = config.get(HTTP_HEADER_CLIENT_CERT, "");
        // A null prefix means the lookup skips its chain loop, so the chain holds only the client
        // certificate.
        sslChainHttpHeaderPrefix = config.get(HTTP_HEADER_CERT_CHAIN_PREFIX, null);
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        return List.of(
                new ProviderConfigProperty(HTTP_HEADER_CLIENT_CERT, "SSL client certificate header",
                        "The name of the HTTP header in which the proxy forwards the client certificate (PEM).",
                        ProviderConfigProperty.STRING_TYPE, null),
                new ProviderConfigProperty(HTTP_HEADER_CERT_CHAIN_PREFIX, "SSL certificate chain header prefix",
                        "The prefix of the HTTP headers in which the proxy forwards the certificates of the chain; the headers are the prefix followed by 0, 1, 2...",
                        ProviderConfigProperty.STRING_TYPE, null),
                new ProviderConfigProperty(CERTIFICATE_CHAIN_LENGTH, "Certificate chain length",
                        "The maximum length of the certificate chain read from the headers.",
                        ProviderConfigProperty.INTEGER_TYPE, CERTIFICATE_CHAIN_LENGTH_DEFAULT));
    }
}
