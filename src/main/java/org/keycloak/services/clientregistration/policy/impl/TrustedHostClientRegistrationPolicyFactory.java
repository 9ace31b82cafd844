/*
 * Registers the trusted-hosts policy. It gives the provider id and declares the three options the
 * policy reads: the trusted list and the two switches, with their labels and help texts. It
 * creates one TrustedHostClientRegistrationPolicy per session and component model. The lifecycle
 * methods are empty, so the factory keeps no state beyond its constants.
 */
package org.keycloak.services.clientregistration.policy.impl;

import java.util.List;

import org.keycloak.Config;
import org.keycloak.component.ComponentModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.KeycloakSessionFactory;
import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy;
import org.keycloak.services.clientregistration.policy.ClientRegistrationPolicyFactory;

public class TrustedHostClientRegistrationPolicyFactory implements ClientRegistrationPolicyFactory {

    public static final String PROVIDER_ID = "trusted-hosts";
    /**
     * Same string as the provider id, but used as the config key of the host list; the policy
     * reads it through this constant.
     */
    public static final String TRUSTED_HOSTS = "trusted-hosts";
    /**
     * Switch for the remote address check; the policy also treats a missing value as on, which
     * agrees with the default declared below.
     */
    public static final String HOST_SENDING_REGISTRATION_REQUEST_MUST_MATCH = "host-sending-registration-request-must-match";
    /**
     * Switch for checking the client's root, base, admin and redirect URLs against the same list.
     */
    public static final String CLIENT_URIS_MUST_MATCH = "client-uris-must-match";

    /**
     * Both switches default to true and the list has none, so until hosts are added every request
     * and every client URL is refused.
     */
    private static final List<ProviderConfigProperty> CONFIG_PROPERTIES = List.of(
            new ProviderConfigProperty(TRUSTED_HOSTS, "Trusted Hosts",
                    "List of Hosts, which are trusted and are allowed to invoke Client Registration Service and/or be used as values of Client URIs. You can use hostnames or IP addresses. If you use star at the beginning (for example '*.example.com' ) then whole domain example.com will be trusted.",
                    ProviderConfigProperty.MULTIVALUED_STRING_TYPE, null),
            new ProviderConfigProperty(HOST_SENDING_REGISTRATION_REQUEST_MUST_MATCH, "Host Sending Client Registration Request Must Match",
                    "If on, then any client registration/update request must be sent from some trusted host or domain. If off, the request can come from any host.",
                    ProviderConfigProperty.BOOLEAN_TYPE, true),
            new ProviderConfigProperty(CLIENT_URIS_MUST_MATCH, "Client URIs Must Match",
                    "If on, then all Client URIs (Redirect URIs and others) are allowed just if they match some trusted host or domain.",
                    ProviderConfigProperty.BOOLEAN_TYPE, true));

    @Override
    public ClientRegistrationPolicy create(KeycloakSession session, ComponentModel model) {
        // A new policy per call; it keeps only the session and component model.
        return new TrustedHostClientRegistrationPolicy(session, model);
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
        return "Allows to specify from which hosts is user able to register and which redirect URIs can client use in its configuration";
    }

    @Override
    public List<ProviderConfigProperty> getConfigProperties() {
        return CONFIG_PROPERTIES;
    }
}
