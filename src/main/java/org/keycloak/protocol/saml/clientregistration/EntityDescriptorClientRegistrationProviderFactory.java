/*
 * Stateless factory that gives each Keycloak session a new
 * EntityDescriptorClientRegistrationProvider bound to that session. Because it holds no
 * configuration or resources, init, postInit and close are empty.
 */
package org.keycloak.protocol.saml.clientregistration;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.services.clientregistration.ClientRegistrationProvider;
import org.keycloak.services.clientregistration.ClientRegistrationProviderFactory;

public class EntityDescriptorClientRegistrationProviderFactory implements ClientRegistrationProviderFactory {

    /**
     * Identifier returned by getId. It equals the last path segment named in the provider's class
     * comment.
     */
    public static final String PROVIDER_ID = "saml2-entity-descriptor";

    @Override
    public ClientRegistrationProvider create(KeycloakSession session) {
        // A new provider is built for every call, because each one keeps the session it was
        // created with.
        return new EntityDescriptorClientRegistrationProvider(session);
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
