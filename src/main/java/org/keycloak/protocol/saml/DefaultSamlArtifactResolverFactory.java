/*
 * Creates a new DefaultSamlArtifactResolver for each session under the provider ID default. It
 * needs no configuration and holds no state, so init, postInit and close do nothing.
 */
package org.keycloak.protocol.saml;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultSamlArtifactResolverFactory implements ArtifactResolverFactory {

    public static final String PROVIDER_ID = "default";

    @Override
    public ArtifactResolver create(KeycloakSession session) {
        return new DefaultSamlArtifactResolver();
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
