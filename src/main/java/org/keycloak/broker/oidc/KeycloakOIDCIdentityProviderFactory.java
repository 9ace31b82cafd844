/*
 * Registers the keycloak-oidc identity provider type. It builds a KeycloakOIDCIdentityProvider
 * over the model's settings, wrapped in an OIDCIdentityProviderConfig, and uses the same config
 * class as the plain oidc factory.
 */
package org.keycloak.broker.oidc;

import java.util.Map;

import org.keycloak.broker.provider.AbstractIdentityProviderFactory;
import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;

public class KeycloakOIDCIdentityProviderFactory extends AbstractIdentityProviderFactory {

    public static final String PROVIDER_ID = "keycloak-oidc";

    @Override
    public String getId() {
        return PROVIDER_ID;
    }

    @Override
    public String getName() {
        return "Keycloak OpenID Connect";
    }

    @Override
    public KeycloakOIDCIdentityProvider create(KeycloakSession session, IdentityProviderModel model) {
        return new KeycloakOIDCIdentityProvider(session, new OIDCIdentityProviderConfig(model));
    }

    @Override
    public OIDCIdentityProviderConfig createConfig() {
        return new OIDCIdentityProviderConfig();
    }

    @Override
    public Map<String, String> parseConfig(KeycloakSession session, String config) {
        // Reuses the oidc factory's discovery document parser, so both provider types fill the
        // same config keys from imported metadata.
        return OIDCIdentityProviderFactory.parseOIDCConfig(session, config);
    }
}
