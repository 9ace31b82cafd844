/*
 * Registers the client-updater-source-host condition, which checks where a client registration or
 * update request came from. Each session gets a new ClientUpdaterSourceHostsCondition. The factory
 * offers a trusted-hosts list and a negation switch and keeps no other state, as its lifecycle
 * hooks are empty.
 */
package org.keycloak.services.clientpolicy.condition;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;

public class ClientUpdaterSourceHostsConditionFactory implements ClientPolicyConditionProviderFactory {

    /**
     * Shared with the condition's getProviderId; note the singular host in the id.
     */
    public static final String PROVIDER_ID = "client-updater-source-host";

    /**
     * trusted-hosts has no default value. Entries may be host names, IP addresses or *.domain
     * suffix patterns, which the condition compares against the remote address and its resolved
     * host name.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty("trusted-hosts", "Trusted Hosts",
                    "List of hosts, which are trusted. In case that client registration or update request comes from the host or domain specified in this configuration, the condition evaluates to true.",
                    ProviderConfigProperty.MULTIVALUED_STRING_TYPE, null),
            new ProviderConfigProperty("is_negative_logic", "Negative Logic",
                    "If On, the result of the condition is negated: it applies when its check fails.",
                    ProviderConfigProperty.BOOLEAN_TYPE, false));

    @Override
    public ClientPolicyConditionProvider create(KeycloakSession session) {
        return new ClientUpdaterSourceHostsCondition();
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
        return "The condition checks the host or domain of the entity who tries to create or update the client to determine whether the policy is applied.";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
