/*
 * Registers FullScopeDisabledExecutor under the id full-scope-disabled and describes its one
 * setting. The factory keeps no state, so init, postInit and close do nothing, and create builds a
 * fresh executor on each call.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class FullScopeDisabledExecutorFactory implements ClientPolicyExecutorProviderFactory {

    /**
     * The executor's getProviderId returns this same constant, so the factory and its executors
     * report one id.
     */
    public static final String PROVIDER_ID = "full-scope-disabled";

    /**
     * One boolean setting that defaults to false. Its name, auto-configure, must match the key the
     * executor reads with configuration.path, or the setting would never take effect.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("auto-configure", "Auto-configure",
                    "If On, then full scope is disabled on the client when it is created or updated; if Off, creating or updating a client with full scope allowed is rejected.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // No session is passed on, since the executor works only from its configuration and the
        // request context.
        return new FullScopeDisabledExecutor();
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
    public String getHelpText() {
        return "When a client is created or updated, this executor makes sure that the \"Full Scope Allowed\" switch of the client is off.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
