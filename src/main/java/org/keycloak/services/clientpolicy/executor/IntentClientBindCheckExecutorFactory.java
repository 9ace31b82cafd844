/*
 * Registers IntentClientBindCheckExecutor under intent-client-bind-checker and describes its two
 * string settings. create returns a new executor on each call and passes no session, as the
 * executor reads only its configuration and the request context. The lifecycle hooks do nothing.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class IntentClientBindCheckExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "intent-client-bind-checker";

    /**
     * Neither setting has a default. The keys must match the names the executor reads:
     * intent-client-bind-check-endpoint for the URL it POSTs to, and intent-name for the claim it
     * looks up under id_token in the claims parameter.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("intent-client-bind-check-endpoint", "Intent-Client Bind Check Endpoint",
                    "The URL of the endpoint that checks whether the intent is bound to the client.",
                    ProviderConfigProperty.STRING_TYPE, null),
            new ProviderConfigProperty("intent-name", "Intent Name",
                    "The name of the claim in the claims parameter of the authorization request that holds the intent ID.",
                    ProviderConfigProperty.STRING_TYPE, null));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new IntentClientBindCheckExecutor();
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
        return "It checks that the intent the client passes in the authorization request is bound to the client, by calling an external intent-client bind check endpoint.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
