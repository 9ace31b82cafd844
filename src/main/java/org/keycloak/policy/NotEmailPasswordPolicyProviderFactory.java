/*
 * Registers the not-email rule under id "notEmail". The provider it creates is stateless, so the
 * session is not passed on. The rule has no config type or default value, which fits the
 * provider's parseConfig returning null, and a policy may hold this rule once.
 */
package org.keycloak.policy;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class NotEmailPasswordPolicyProviderFactory implements PasswordPolicyProviderFactory {

    public static final String PROVIDER_ID = "notEmail";

    @Override
    public PasswordPolicyProvider create(KeycloakSession session) {
        return new NotEmailPasswordPolicyProvider();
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

    @Override
    public String getDisplayName() {
        return "Not Email";
    }

    @Override
    public String getConfigType() {
        return null;
    }

    @Override
    public String getDefaultConfigValue() {
        return null;
    }

    @Override
    public boolean isMultiplSupported() {
        return false;
    }
}
