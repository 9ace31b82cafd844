/*
 * Registers the header-based lookup under the id apache. Each create call builds a new lookup from
 * the header names and chain length that the base factory read in init.
 */
package org.keycloak.services.x509;

import org.keycloak.models.KeycloakSession;

public class ApacheProxySslClientCertificateLookupFactory extends AbstractClientCertificateFromHttpHeadersLookupFactory {

    public static final String PROVIDER_ID = "apache";

    @Override
    public X509ClientCertificateLookup create(KeycloakSession session) {
        return new ApacheProxySslClientCertificateLookup(sslClientCertHttpHeader, sslChainHttpHeaderPrefix, certificateChainLength);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }
}
