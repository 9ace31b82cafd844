package org.keycloak.authentication;

import java.util.List;
import java.util.Set;

import org.keycloak.provider.ProviderConfigProperty;
import org.keycloak.provider.ProviderFactory;

public interface ClientAuthenticatorFactory extends ProviderFactory<ClientAuthenticator>, ConfigurableAuthenticatorFactory {

    /**
     * The options set on each client that uses this authenticator.
     */
    List<ProviderConfigProperty> getConfigPropertiesPerClient();

    /**
     * The client authentication methods this authenticator implements for a login protocol, as its metadata names
     * them (e.g. {@code client_secret_basic} for {@code openid-connect}).
     */
    Set<String> getProtocolAuthenticatorMethods(String loginProtocol);

    default boolean supportsSecret() {
        return false;
    }
}
