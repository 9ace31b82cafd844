/*
 * Factory for the secure-client-authenticator executor. Create returns a new
 * SecureClientAuthenticatorExecutor per call, and the lifecycle hooks are empty. The two
 * properties declared in the static block describe the keys the executor reads:
 * allowed-client-authenticators as a multi-valued list and default-client-authenticator as a
 * single choice. Both offer the same four method names.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.ArrayList;
import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SecureClientAuthenticatorExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "secure-client-authenticator";

    /**
     * Mutable list filled once in the static initializer, which runs before any
     * getConfigProperties call. The same list object is returned to every caller.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = new ArrayList<>();

    static {
        ProviderConfigProperty allowedClientAuthenticators = new ProviderConfigProperty("allowed-client-authenticators", "Allowed Client Authentication Methods",
                "The client authenticators that the client may use.",
                ProviderConfigProperty.MULTIVALUED_LIST_TYPE, null);
        // The executor does not consult these options; it compares whatever strings are in the
        // configuration.
        allowedClientAuthenticators.setOptions(List.of("client-jwt", "client-secret-jwt", "client-secret", "client-x509"));
        CONFIG_PROPERTIES.add(allowedClientAuthenticators);
        // With no default given, the executor leaves a registration without a method unchanged.
        ProviderConfigProperty defaultClientAuthenticator = new ProviderConfigProperty("default-client-authenticator", "Default Client Authentication Method",
                "The client authenticator set on the client when it is created with none, or with one that is not allowed.",
                ProviderConfigProperty.LIST_TYPE, null);
        defaultClientAuthenticator.setOptions(List.of("client-jwt", "client-secret-jwt", "client-secret", "client-x509"));
        CONFIG_PROPERTIES.add(defaultClientAuthenticator);
    }

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // Each call builds a separate executor, so configuration set up on one instance does not
        // reach another.
        return new SecureClientAuthenticatorExecutor();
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
        return "It makes sure that the client uses one of the allowed client authentication methods.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
