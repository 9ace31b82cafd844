/*
 * Registers the consent-required executor, and each session gets a new ConsentRequiredExecutor.
 * The one setting offered is the auto-configure switch the executor reads from its JSON
 * configuration. The lifecycle hooks do nothing.
 */
package org.keycloak.services.clientpolicy.executor;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ConsentRequiredExecutorFactory implements ClientPolicyExecutorProviderFactory {

    /**
     * Same id the executor returns from getProviderId.
     */
    public static final String PROVIDER_ID = "consent-required";

    /**
     * auto-configure defaults to false, meaning reject rather than correct; the key must match the
     * name ConsentRequiredExecutor looks up.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("auto-configure", "Auto-configure",
                    "If On, then the client is set to require consent when it is created or updated; if Off, creating or updating a client that does not require consent is rejected.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyExecutorProvider create(KeycloakSession session) {
        return new ConsentRequiredExecutor();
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
        return "When a client is created or updated, this executor makes sure that it requires the consent of the user.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
