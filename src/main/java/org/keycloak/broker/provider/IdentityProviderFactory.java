package org.keycloak.broker.provider;

import java.util.Map;

import org.keycloak.models.IdentityProviderModel;
import org.keycloak.models.KeycloakSession;
import org.keycloak.provider.ProviderFactory;

public interface IdentityProviderFactory extends ProviderFactory<IdentityProvider> {

    /**
     * The name of the provider type as the admin console lists it.
     */
    String getName();

    /**
     * The provider of a configured identity provider of the realm.
     */
    IdentityProvider<?> create(KeycloakSession session, IdentityProviderModel model);

    /**
     * The configuration read from a discovery document or metadata (importFrom): the config map of the model.
     */
    Map<String, String> parseConfig(KeycloakSession session, String config);

    /**
     * An empty configuration of the provider's type.
     */
    IdentityProviderModel createConfig();
}
