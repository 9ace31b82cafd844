/*
 * Registers, under the id quarkus, a client certificate lookup factory that reads no configuration
 * and holds no state, so init, postInit and close do nothing.
 */
package org.keycloak.quarkus.runtime.integration.web;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.services.x509.X509ClientCertificateLookup;
import org.keycloak.services.x509.X509ClientCertificateLookupFactory;

/**
 * Takes the client certificate chain from the TLS connection that Vert.x accepted.
 */
public class VertxClientCertificateLookupFactory implements X509ClientCertificateLookupFactory {

    public static final String PROVIDER_ID = "quarkus";

    @Override
    public X509ClientCertificateLookup create(KeycloakSession session) {
        // Each call returns a new lookup, and the session is not passed to it.
        return new VertxClientCertificateLookup();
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
