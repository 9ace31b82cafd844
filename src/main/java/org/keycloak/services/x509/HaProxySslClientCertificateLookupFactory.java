/*
 * Registers the header-based lookup under the id haproxy. Each create call builds a new lookup
 * from the header settings that the base factory read in init.
 */
package org.keycloak.services.x509;

import org.keycloak.models.KeycloakSession;

public class HaProxySslClientCertificateLookupFactory extends AbstractClientCertificateFromHttpHeadersLookupFactory {

    public static final String PROVIDER_ID = "haproxy";

    @Override
    public X509ClientCertificateLookup create(KeycloakSession session) {
        return new HaProxySslClientCertificateLookup(sslClientCertHttpHeader, sslChainHttpHeaderPrefix, certificateChainLength);
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }
}
