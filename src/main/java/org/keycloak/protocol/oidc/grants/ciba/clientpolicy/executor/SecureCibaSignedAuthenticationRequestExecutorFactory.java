/*
 * Registers the secure-ciba-signed-authn-req client policy executor and describes its one
 * per-policy setting, available-period. Creation holds no state, and init, postInit and close do
 * nothing.
 */
package org.keycloak.protocol.oidc.grants.ciba.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.services.clientpolicy.executor.ClientPolicyExecutorProvider;
import org.keycloak.services.clientpolicy.executor.ClientPolicyExecutorProviderFactory;

public class SecureCibaSignedAuthenticationRequestExecutorFactory implements ClientPolicyExecutorProviderFactory {

    /**
     * Provider id, also returned by the executor's getProviderId, which keeps the two paired.
     */
    public static final String PROVIDER_ID = "secure-ciba-signed-authn-req";

    /**
     * Built once and shared by every getConfigProperties call; List.of makes it immutable. The
     * setting is a string holding seconds, with a default of 3600, one hour between nbf and exp.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("available-period", "Available Period",
                    "The maximum period in seconds for which the signed authentication request is valid (exp - nbf).",
                    ProviderConfigProperty.STRING_TYPE, "3600"));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // The session is ignored because the executor keeps none.
        return new SecureCibaSignedAuthenticationRequestExecutor();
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
        return "It makes sure that the CIBA authentication request is a signed request object with the claims the FAPI CIBA profile requires.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
