/*
 * Registers SamlAvoidRedirectBindingExecutor under saml-avoid-redirect with one boolean setting.
 * The factory holds no state, so its lifecycle hooks are empty and create builds a new executor on
 * each call.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class SamlAvoidRedirectBindingExecutorFactory implements ClientPolicyExecutorProviderFactory {

    public static final String PROVIDER_ID = "saml-avoid-redirect";

    /**
     * auto-configure defaults to false, so by default the executor rejects a SAML client without
     * force POST binding instead of turning it on.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("auto-configure", "Auto-configure",
                    "If On, then the client is configured to use the POST binding when it is created or updated.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        // No session is passed, since the executor needs only its configuration and the request
        // context.
        return new SamlAvoidRedirectBindingExecutor();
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
        return "It makes sure that a SAML client does not use the redirect binding: the POST binding is used instead.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
