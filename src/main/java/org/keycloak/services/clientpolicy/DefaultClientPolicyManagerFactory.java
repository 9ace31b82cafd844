/*
 * Creates a new DefaultClientPolicyManager for every session it is asked for, under the provider
 * id "default". It keeps no state and reads no configuration, so init, postInit and close do
 * nothing.
 */
package org.keycloak.services.clientpolicy;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultClientPolicyManagerFactory implements ClientPolicyManagerFactory {

    public static final String PROVIDER_ID = "default";

    @Override
    public ClientPolicyManager create(KeycloakSession session) {
        return new DefaultClientPolicyManager(session);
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
