/*
 * Registers the default password policy manager under id "default" and gives each session its own
 * manager bound to that session. The factory keeps no state, so init, postInit and close do
 * nothing.
 */
package org.keycloak.policy;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class DefaultPasswordPolicyManagerProviderFactory implements PasswordPolicyManagerProviderFactory {

    public static final String PROVIDER_ID = "default";

    @Override
    public PasswordPolicyManagerProvider create(KeycloakSession session) {
        return new DefaultPasswordPolicyManagerProvider(session);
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
