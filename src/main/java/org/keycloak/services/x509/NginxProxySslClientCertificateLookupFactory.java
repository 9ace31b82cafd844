/*
 * Builds NGINX lookups with two settings beyond the base header configuration: whether NGINX's own
 * chain verification is trusted, and whether the forwarded certificate is URL-encoded. init reads
 * both after the base settings, and getConfigMetadata appends both to the base list. Each create
 * call passes all five values to a new lookup.
 */
package org.keycloak.services.x509;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.ProviderConfigProperty;

/**
 * The certificate headers of NGINX: the certificate is URL-encoded PEM, and NGINX may have verified it already.
 */
public class NginxProxySslClientCertificateLookupFactory extends AbstractClientCertificateFromHttpHeadersLookupFactory {

    public static final String PROVIDER_ID = "nginx";

    private boolean trustProxyVerification;
    /**
     * True by default, so the lookup URL-decodes the header value unless the config turns this
     * off.
     */
    private boolean certIsUrlEncoded = true;

    @Override
    public X509ClientCertificateLookup create(KeycloakSession session) {
        return new NginxProxySslClientCertificateLookup(sslClientCertHttpHeader, sslChainHttpHeaderPrefix, certificateChainLength,
                trustProxyVerification, certIsUrlEncoded);
    }

    @Override
    public void init(Config.Scope config) {
        super.init(config);
        // Read after super.init, so the base header settings are already in place. It is false
        // when the key is absent.
        trustProxyVerification = config.getBoolean("trustProxyVerification", false);
        certIsUrlEncoded = config.getBoolean("certIsUrlEncoded", true);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public List<ProviderConfigProperty> getConfigMetadata() {
        // Copied into a mutable list, because the base method returns an immutable List.of that
        // cannot take the two added entries.
        List<ProviderConfigProperty> properties = new ArrayList<>(super.getConfigMetadata());
        properties.add(new ProviderConfigProperty("trustProxyVerification", "Trust proxy verification",
                "Trust the certificate verification done by NGINX instead of verifying the chain again.",
                ProviderConfigProperty.BOOLEAN_TYPE, false));
        properties.add(new ProviderConfigProperty("certIsUrlEncoded", "Certificate is URL-encoded",
                "Whether NGINX URL-encodes the forwarded certificate ($ssl_client_escaped_cert).",
                ProviderConfigProperty.BOOLEAN_TYPE, true));
        return properties;
    }
}
