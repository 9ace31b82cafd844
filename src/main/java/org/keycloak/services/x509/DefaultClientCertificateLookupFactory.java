/*
 * Factory for the lookup that reads the TLS connection itself, registered under the id default. It
 * takes no configuration, and each create call returns a new lookup with no state of its own.
 */
package org.keycloak.services.x509;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

/**
 * Takes the client certificate chain from the TLS connection of the request.
 */
public class DefaultClientCertificateLookupFactory implements X509ClientCertificateLookupFactory {

    public static final String PROVIDER_ID = "default";

    @Override
    public X509ClientCertificateLookup create(KeycloakSession session) {
        return new DefaultClientCertificateLookup();
    }

    @Override
    public void init(Config.Scope config) {
    }

    @Override
    public void postInit(KeycloakSessionFactory factory) {
    }

    @Override
    public void close() {
    }

    @Override
    public String getId() {
        return PROVIDER_ID;
    }
}
