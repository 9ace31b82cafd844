/*
 * Registers the dpop-bind-enforcer executor and describes its three switches, all off by default.
 * Unlike the other executors here, it passes the session into each new DPoPBindEnforcerExecutor,
 * which needs it to read the request's DPoP proof. The lifecycle hooks do nothing.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class DPoPBindEnforcerExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "dpop-bind-enforcer";

    /**
     * Keys must match the names DPoPBindEnforcerExecutor passes to option. With all three switches
     * off, the executor still requires a proof on token requests and changes nothing on
     * registration.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("auto-configure", "Auto-configure",
                    "If On, then the client is configured to use DPoP bound tokens when it is created or updated.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false),
            new ProviderConfigProperty("enforce-authorization-code-binding-to-dpop", "Enforce Authorization Code binding to DPoP key",
                    "If On, the authorization request must carry the dpop_jkt parameter and the authorization code is bound to that key.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false),
            new ProviderConfigProperty("allow-only-refresh-token-binding", "Allow only refresh token binding",
                    "If On, only the refresh tokens of public clients are bound to the DPoP key, not the access tokens.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // A new executor for each session, holding that session for its lifetime.
        return new DPoPBindEnforcerExecutor(session);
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
        return "It enforces a client to bind its tokens to a DPoP proof (OAuth 2.0 Demonstrating Proof-of-Possession, RFC 9449).";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
