/*
 * Registers the secure-request-object client policy executor. The policy framework finds the
 * factory by PROVIDER_ID, shows CONFIG_PROPERTIES to administrators and calls create to get a
 * SecureRequestObjectExecutor bound to the current session. init, postInit and close do nothing,
 * so the factory keeps no state of its own.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SecureRequestObjectExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "secure-request-object";

    /**
     * Three settings with their defaults: available-period as a string of seconds (3600),
     * verify-nbf on and encryption-required off. List.of makes the list unmodifiable, so one
     * instance is returned by getConfigProperties on every call.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("available-period", "Available Period",
                    "The maximum period in seconds for which the request object is valid (exp - nbf).",
                    ProviderConfigProperty.STRING_TYPE, "3600"),
            new ProviderConfigProperty("verify-nbf", "Verify Not-Before",
                    "If On, the request object must carry the nbf claim.",
                    ProviderConfigProperty.BOOLEAN_TYPE, true),
            new ProviderConfigProperty("encryption-required", "Encryption Required",
                    "If On, the request object must be encrypted.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // A new executor is built on each call and handed the session.
        return new SecureRequestObjectExecutor(session);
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
        return "It makes sure that the authorization request carries a signed request object with the claims it must have.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
