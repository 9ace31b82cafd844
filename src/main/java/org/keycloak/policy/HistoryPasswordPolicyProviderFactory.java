/*
 * Registers the "Not Recently Used" rule under id "passwordHistory" and gives each provider the
 * session it needs to reach credentials and hash providers. The config is an integer defaulting to
 * "3", the same fallback the provider's parseConfig uses. A policy may hold this rule once.
 */
package org.keycloak.policy;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;

public class HistoryPasswordPolicyProviderFactory implements PasswordPolicyProviderFactory {

    public static final String PROVIDER_ID = "passwordHistory";

    @Override
    public PasswordPolicyProvider create(KeycloakSession session) {
        return new HistoryPasswordPolicyProvider(session);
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
        return "Not Recently Used";
    }

    @Override
    public String getConfigType() {
        return PasswordPolicyProvider.INT_CONFIG_TYPE;
    }

    @Override
    public String getDefaultConfigValue() {
        return "3";
    }

    @Override
    public boolean isMultiplSupported() {
        return false;
    }
}
