/*
 * Factory that publishes the saml-secure-client-uris executor. Each call to create returns a new
 * SamlSecureClientUrisExecutor and ignores the session. The init, postInit and close hooks do
 * nothing, and the empty property list means a policy has no settings to give this executor.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SamlSecureClientUrisExecutorFactory implements ClientPolicyExecutorProviderFactory {

    /**
     * Policies name the executor by this string, which getId returns.
     */
    public static final String PROVIDER_ID = "saml-secure-client-uris";

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new SamlSecureClientUrisExecutor();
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
        return "It makes sure that all the URLs of a SAML client (redirect, assertion consumer, logout service URLs) use https.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return List.of();
    }
}
