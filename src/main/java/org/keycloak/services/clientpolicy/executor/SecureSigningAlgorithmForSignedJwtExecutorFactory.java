/*
 * Registers the secure-signature-algorithm-signed-jwt executor with one boolean setting, off by
 * default. Each create returns a new SecureSigningAlgorithmForSignedJwtExecutor without using the
 * session, and the empty lifecycle methods leave the factory without state.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SecureSigningAlgorithmForSignedJwtExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "secure-signature-algorithm-signed-jwt";

    /**
     * The key must equal the one the executor reads through configuration.path. With the default
     * off, clients that authenticate without an assertion still pass.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("require-client-assertion", "Require client assertion",
                    "If On, the client must authenticate with a signed JWT.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new SecureSigningAlgorithmForSignedJwtExecutor();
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
        return "It makes sure that the signed JWT the client authenticates with (private_key_jwt, client_secret_jwt) uses a secure signature algorithm.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
